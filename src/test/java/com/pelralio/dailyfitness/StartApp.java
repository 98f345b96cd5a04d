/*
 * Walks the app screen by screen under Robolectric, printing the visible text of each. Every pass
 * builds the activity named by the current intent, and on the first screen it optionally taps the
 * chosen button and then the dialog's button. It then waits for the activity to start another, and
 * that started intent drives the next pass. The loop ends after five screens, when nothing was
 * started, or after the first screen when start.choose is unset.
 */
package com.pelralio.dailyfitness;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (its host here): launches the launcher activity that the
 * manifest declares and prints the screen it reached. With -Dstart.choose=relenglish (or
 * relhindi) it taps that language, answers yes, and follows each screen the app opens in turn,
 * printing each. Run with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String choice = System.getProperty("start.choose");
        for (int step = 0; intent != null && intent.getComponent() != null && step < 5; step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            if (step == 0 && choice != null) {
                // getIdentifier gives 0 for an unknown id name, so a mistyped start.choose makes
                // findViewById return null and the click throw.
                activity.findViewById(activity.getResources().getIdentifier(choice, "id", activity.getPackageName())).performClick();
                ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            // the app's own threads (network) answer within a few seconds
            for (int waited = 0; waited < 100 && (intent = shadowOf(activity).getNextStartedActivity()) == null; waited++) {
                // Up to 100 rounds of 50 ms, about 5 s in all: idleFor runs the main-thread tasks
                // that fall due as the emulated clock advances, and the real sleep lets background
                // threads post their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            if (choice == null) {
                break;
            }
        }
    }

    /**
     * Depth-first over the view tree; a view that is not VISIBLE is skipped together with all its
     * children, and Buttons print too since they are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
