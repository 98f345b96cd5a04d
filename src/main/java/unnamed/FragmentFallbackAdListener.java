/*
 * Drives the host fragment's screen change around an interstitial ad. Once the ad loads, it closes
 * the host's dialog and shows the ad. When the ad is closed or fails, the user moves on the same
 * way. Displayed, clicked and impression events are only logged.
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
 * Interstitial listener: shows the ad once loaded; on dismissal or error it either goes back
 * (goBack) or swaps in fallbackFragment.
 */
public class FragmentFallbackAdListener implements InterstitialAdListener {
    public final Fragment fallbackFragment;
    public final HeightResetFragment host;
    public final Boolean goBack;
    public final InterstitialAd interstitialAd;
    public FragmentFallbackAdListener(HeightResetFragment host, Boolean goBack, Fragment fallbackFragment, InterstitialAd interstitialAd) {
        this.host = host;
        this.goBack = goBack;
        this.fallbackFragment = fallbackFragment;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("error", "onInterstitialDisplayed");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closes the host's dialog if it is still up; checking isShowing first makes a repeat call
        // harmless.
        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
        // A screen left while the ad loaded has no activity to go on from; one only stopped still
        // navigates, shown when the user comes back.
        if (host.getActivity() == null) {
            return;
        }
        if (goBack) {
            // Set before onBackPressed so the static flag is already true while the back
            // navigation runs.
            HeightResetFragment.backPressed = true;
            host.getActivity().onBackPressed();
        } else {
            FragmentManager fm = host.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Puts fallbackFragment into the fragmentview container and records the step on the
            // back stack, so Back returns to the host.
            ft.replace(R.id.fragmentview, fallbackFragment, "Test Fragment");
            ft.addToBackStack(null);
            // Allowing state loss keeps a commit that arrives after the activity saved its state
            // from throwing.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {


        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
        // Error takes the same route as dismissal, so a failed ad never blocks the user.
        if (host.getActivity() == null) {
            return;
        }
        if (goBack) {
            HeightResetFragment.backPressed = true;
            host.getActivity().onBackPressed();
        } else {
            FragmentManager fm = host.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentview, fallbackFragment, "Test Fragment");
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The dialog is closed before the ad appears over the screen.
        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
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
