/*
 * Reacts to one interstitial ad's lifecycle: when it loads, it shows that ad, and when it is
 * dismissed or fails, it may go on to the pending intent. The owner's progressDialog is state
 * shared by the load, dismiss and error callbacks, which each close it. Display, click and
 * impression events change no state and are only logged.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Every outcome closes the owner's progress dialog. The intent starts only when startIntent is
 * true, after a dismissal or a failure.
 */
public class InterstitialCallback implements InterstitialAdListener {
    public final Context context;
    public final Intent intent;
    public final Boolean startIntent;
    public final InstructionsAdapter owner;
    public final InterstitialAd interstitialAd;

    public InterstitialCallback(InstructionsAdapter owner, Boolean startIntent, Context context, Intent intent, InterstitialAd interstitialAd) {
        this.owner = owner;
        this.startIntent = startIntent;
        this.context = context;
        this.intent = intent;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("error", "onInterstitialDisplayed");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Checks for null and for showing first, so a dialog that onAdLoaded already closed is not
        // dismissed again.
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        // startIntent must not be null, because it is unboxed here.
        if (startIntent) context.startActivity(intent);


    }

    @Override
    public void onError(Ad ad, AdError adError) {

        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        //ad was not able to load, take the alternate action
        if (startIntent) context.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //hide progress dialog and show ad
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        // Shows the interstitialAd field held by this callback rather than the ad argument.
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
