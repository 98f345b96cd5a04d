/*
 * Drives the com.facebook.ads interstitial opened from the settings screen. onAdLoaded closes
 * SettingsFragment's progressDialog and shows the ad at once. Closing the ad and any error both
 * lead into navigate. onAdLoaded and navigate share that dialog and close it only while it is
 * showing, so a second call finds it closed and skips it. The display, click and impression
 * callbacks only write to the log.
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
 * Interstitial listener of the settings screen: shows the ad once loaded; on dismissal or error it
 * closes the wait dialog and, unless fromInterstitial is set, swaps in the target fragment.
 */
public class SettingsInterstitialListener implements InterstitialAdListener {
    public final SettingsFragment settings;
    /**
     * Must be non-null; the callbacks unbox it.
     */
    public final Boolean fromInterstitial;
    public final Fragment targetFragment;
    public final InterstitialAd interstitialAd;

    public SettingsInterstitialListener(SettingsFragment settings, Boolean fromInterstitial, Fragment targetFragment, InterstitialAd interstitialAd) {
        this.settings = settings;
        this.fromInterstitial = fromInterstitial;
        this.targetFragment = targetFragment;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("error", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the ad is one of the two ways to navigation; the other is onError.
        navigate();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load never calls onAdLoaded, so this is where the dialog goes and the screen
        // still moves on.
        navigate();
    }

    /**
     * Runs from both the dismissal and the error callback, so the same dialog check and
     * fromInterstitial test decide the outcome in both cases.
     */
    public void navigate() {
        if (settings.progressDialog != null && settings.progressDialog.isShowing()) {
            settings.progressDialog.dismiss();
        }
        // A screen left while the ad loaded has no activity to go on from; one only stopped still
        // navigates, shown when the user comes back.
        if (!fromInterstitial && settings.getActivity() != null) {
            FragmentManager fm = settings.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace swaps whatever sits in R.id.fragmentview for targetFragment, and the back
            // stack entry lets back return to the settings screen.
            ft.replace(R.id.fragmentview, targetFragment, "Test Fragment");
            ft.addToBackStack(null);
            // commitAllowingStateLoss still commits after the activity has saved its state, which
            // can happen while the ad covers it; a plain commit would throw IllegalStateException
            // then.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (settings.progressDialog != null && settings.progressDialog.isShowing()) {
            settings.progressDialog.dismiss();
        }
        // The dialog is closed first so it does not stay open over the ad; show runs straight from
        // the load callback.
        interstitialAd.show();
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
