/*
 * Receives the interstitial callbacks for the workout start. onAdLoaded only calls show.
 * onInterstitialDismissed and onError both run next, which closes the host's progressDialog if it
 * is showing. When finishAfter is false and the host still has an activity, next also swaps in
 * nextFragment on the back stack. Unlike SettingsInterstitialListener, the load callback here
 * leaves the dialog open, so only next closes it.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelralio.dailyfitness.R;

/**
 * The interstitial in front of DayExercisesFragment's Start: shows the ad once loaded; after it is
 * closed or fails to load, the wait dialog goes and the next fragment opens (with finishAfter set
 * nothing opens, as in showInterstitial).
 */
public class WorkoutStartAdListener implements InterstitialAdListener {
    public final DayExercisesFragment host;
    /**
     * Must be non-null, since next unboxes it.
     */
    public final Boolean finishAfter;
    public final Fragment nextFragment;
    public final InterstitialAd interstitialAd;

    public WorkoutStartAdListener(DayExercisesFragment host, Boolean finishAfter, Fragment nextFragment, InterstitialAd interstitialAd) {
        this.host = host;
        this.finishAfter = finishAfter;
        this.nextFragment = nextFragment;
        this.interstitialAd = interstitialAd;
    }

    public void next() {
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }
        // A screen left while the ad loaded has no activity to go on from; one only stopped still
        // navigates, shown when the user comes back.
        if (!finishAfter && host.getActivity() != null) {
            FragmentManager fm = host.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentview, nextFragment, "Test Fragment");
            ft.addToBackStack(null);
            // commitAllowingStateLoss still commits after the activity has saved its state, where
            // a plain commit would throw; the back stack entry lets back return to the host.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        next();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only a successful load arrives here; a failed one goes to onError, so next still runs.
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        next();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("error", "onInterstitialDisplayed");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("click error", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("click Impression", "onLoggingImpression");
    }
}
