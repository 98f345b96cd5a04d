/*
 * Runnable that moves from SplashActivity to MainActivity, using the activity held by an
 * AdsResponseListener.
 */
package unnamed;

import android.content.Intent;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.SplashActivity;

/** Opens the home screen once the ads configuration is stored, and ends the splash screen. */
public class NextActivityRunnable implements Runnable {
    public final SplashActivity.AdsResponseListener listener;

    public NextActivityRunnable(SplashActivity.AdsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
        // Calling finish() after startActivity removes the splash screen from the back stack, so
        // pressing back in MainActivity does not return to it.
        listener.activity.finish();
    }
}
