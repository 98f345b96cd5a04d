/*
 * Handles interstitial ad events. Once the ad loads, it closes the adapter's dialog and shows the
 * ad. When the ad is closed or fails, it either starts fallbackIntent or places fallbackFragment
 * in the fragmentview container. Both routes run the same steps in the same order. Displayed,
 * clicked and impression events are only logged.
 */
package unnamed;

import android.content.Intent;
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
 * Like the fragment variant, but with startIntent set it starts fallbackIntent instead of going
 * back.
 */
public class IntentFallbackAdListener implements InterstitialAdListener {
    public final DietPlanDayAdapter dayAdapter;
    public final Intent fallbackIntent;
    public final Fragment fallbackFragment;
    public final Boolean startIntent;
    public final DietPlanFragment contextFragment;
    public final InterstitialAd interstitialAd;
    /**
     * The dialog comes from dayAdapter, the activity from contextFragment; both must be set.
     */
    public IntentFallbackAdListener(DietPlanDayAdapter dayAdapter, Boolean startIntent, DietPlanFragment contextFragment, Intent fallbackIntent, Fragment fallbackFragment, InterstitialAd interstitialAd) {
        this.dayAdapter = dayAdapter;
        this.fallbackIntent = fallbackIntent;
        this.fallbackFragment = fallbackFragment;
        this.startIntent = startIntent;
        this.contextFragment = contextFragment;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("error", "onInterstitialDisplayed");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closes the adapter's dialog only while it is still showing, so this is harmless if
        // onAdLoaded already closed it.
        if (dayAdapter.dialog != null && dayAdapter.dialog.isShowing()) {
            dayAdapter.dialog.dismiss();
        }
        // A screen left while the ad loaded has no activity to go on from.
        if (contextFragment.getActivity() == null) {
            return;
        }
        if (startIntent) {
            // Opens the fallback screen as a new activity; the current activity stays beneath it
            // and no fragment back stack entry is made.
            contextFragment.getActivity().startActivity(fallbackIntent);
        } else {
            FragmentManager fm = contextFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Replaces the fragmentview content and adds the step to the back stack, so Back
            // restores the previous fragment.
            ft.replace(R.id.fragmentview, fallbackFragment, "Test Fragment");
            ft.addToBackStack(null);
            // Allowing state loss stops the commit from throwing when the ad event comes after the
            // activity saved its state.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (dayAdapter.dialog != null && dayAdapter.dialog.isShowing()) {
            dayAdapter.dialog.dismiss();
        }
        // Error takes the same route as dismissal, so the user still reaches the next screen.
        if (contextFragment.getActivity() == null) {
            return;
        }
        if (startIntent) {
            contextFragment.getActivity().startActivity(fallbackIntent);
        } else {
            FragmentManager fm = contextFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentview, fallbackFragment, "Test Fragment");
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The dialog is closed before the ad is shown on top.
        if (dayAdapter.dialog != null && dayAdapter.dialog.isShowing()) {
            dayAdapter.dialog.dismiss();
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
