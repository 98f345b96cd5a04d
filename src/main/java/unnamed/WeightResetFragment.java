/*
 * Shows the weight stored in the settings table, converted to pounds when the unit is not kg,
 * together with a category and description picked from the stored number. Reset and start both go
 * through showAdThenNavigate. It counts navigations in the shared AdHelper.interstitialCounter;
 * when the count reaches 7, it loads an interstitial behind a progress dialog and navigates only
 * once the ad is dismissed or fails, and other calls navigate at once. Reset opens a new
 * HeightCalFragment, while start and the back button return through the activity's back press.
 * adConfig is created in onCreateView, which must run before any ad is requested.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

import java.util.List;

public class WeightResetFragment extends Fragment {
    public RelativeLayout startLayout, backButtonLayout;
    public TextView weightTypeText, descriptionText, weightText;
    public TextView resetText;
    public int weightValue;
    public String weightUnit, weightString;
    /**
     * Static and shared: set just before this fragment triggers a back press through
     * showAdThenNavigate; the plain back button leaves it unchanged.
     */
    public static boolean backPressed;
    /**
     * Created in onCreateView; the ad path reads its interstitial id.
     */
    public InterstitialIdStore adConfig;
    /**
     * Kept as a field so the ad callbacks and later calls can dismiss it.
     */
    public AlertDialog progressDialog ;

    public WeightResetFragment() {
    }

    /**
     * Navigates to fragment, or backward when fragment is null or backNavigation is true. Counter
     * trace: after a reset to 1, six direct calls raise it from 1 to 7, so the seventh call shows
     * an ad. A failed ad bumps it to 2, so the next ad comes one call sooner.
     */
    @SuppressLint("WrongConstant")
    public void showAdThenNavigate(final Context activity, final Fragment fragment, final Boolean backNavigation) {
        // An interstitial ad is shown when the navigation counter reaches 7
        if (AdHelper.interstitialCounter == 7) {
            // Reset before loading, so a call arriving while this ad loads sees 1 and navigates
            // directly instead of loading a second ad.
            AdHelper.interstitialCounter = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressdialog, null));
            progressDialog = builder.create();
            // Neither back nor an outside touch can close the dialog, so it stays up until
            // onAdLoaded or onError dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // A failure in styling or showing the dialog is only printed; the ad still loads.
            try {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final InterstitialAd interstitialAd = new InterstitialAd(activity, adConfig.getInterstitialId());
            interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    // A screen left while the ad loaded has no activity to go on from; one only
                    // stopped still navigates, shown when the user comes back.
                    if (getActivity() == null) {
                        return;
                    }
                    // Here the direction comes from whether fragment is null, not from
                    // backNavigation; both callers pass matching pairs (null with true, a fragment
                    // with false).
                    if(fragment == null){
                        backPressed = backNavigation;
                        getActivity().onBackPressed();
                    }else {
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
                        transaction.addToBackStack(null);
                        // The dismissal callback can arrive after the activity has saved its
                        // state; commitAllowingStateLoss commits anyway rather than throwing.
                        transaction.commitAllowingStateLoss();
                    }
                }

                public void onError(Ad ad, AdError adError) {
                    // A failed load advances the counter from 1 to 2 before navigating on as if no
                    // ad were due.
                    AdHelper.interstitialCounter++;
                    if (getActivity() == null) {
                        return;
                    }
                    if(fragment == null){
                        backPressed = backNavigation;
                        getActivity().onBackPressed();
                    }else {
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
                        transaction.addToBackStack(null);
                        transaction.commitAllowingStateLoss();
                    }
                    if (progressDialog!=null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                public void onAdLoaded(Ad ad) {

                    // Both branches show the ad; a dialog that is still up is dismissed first.
                    if (progressDialog!=null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        interstitialAd.show();
                    }
                    else{
                        interstitialAd.show();
                    }
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } else {
            // Clears a dialog left over from an earlier ad call.
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AdHelper.interstitialCounter++;
            // backNavigation is unboxed here, so a null value throws NullPointerException.
            if(backNavigation){
                backPressed = true;
                getActivity().onBackPressed();
            }else {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
                transaction.addToBackStack(null);
                // Unlike the ad callbacks, this path uses commit(), which throws if the activity
                // has already saved its state.
                transaction.commit();
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_weight, container, false);
        LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_search);
        AdHelper.loadBanner(adLayout,getActivity());
        // Must be set before showAdThenNavigate takes the ad path, which reads it.
        adConfig = new InterstitialIdStore(getActivity());
        startLayout = (RelativeLayout) view.findViewById(R.id.start_rel);
        backButtonLayout = (RelativeLayout) view.findViewById(R.id.back_rel);
        resetText = (TextView) view.findViewById(R.id.reset_txt);
        TextView dayNoText = (TextView) view.findViewById(R.id.day_no_txt);
        descriptionText = (TextView) view.findViewById(R.id.decsaription_txt);
        weightTypeText = (TextView) view.findViewById(R.id.weight_type_txt);
        weightText = (TextView) view.findViewById(R.id.weight_txt);
        FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
        List<CalculatorRecord> records = dbHelper.getSettings();
        // Each settings record overwrites the fields and texts, so the last one wins. An empty
        // list leaves the layout's default texts and weightValue at 0.
        for (CalculatorRecord record : records) {
            weightString = record.weight;
            weightUnit = record.weightUnit;
            // A stored weight that is not an integer string throws NumberFormatException here.
            weightValue = Integer.parseInt(weightString);
            // Any unit other than "kg" is shown as pounds, converted from the stored number and
            // truncated: 70 gives 70 × 2.20462 = 154.32, shown as 154.
            if (!weightUnit.equals("kg")) {
                weightText.setText(getString(R.string.weight) + " : " + String.valueOf((int) (float) ((double) (float) weightValue * 2.20462)) + " " + getString(R.string.lbs));
            } else {
                weightText.setText(getString(R.string.weight) + " : " + weightString + " " + getString(R.string.kg));
            }

            // Categories use the stored number, not the converted one, in bands 1–25, 26–35,
            // 36–50, 51–69 and 70 up. A value of 0 or less matches none and leaves the texts as
            // they were. For example, 50 falls in the third band and 69 in the fourth.
            int finalWeight = Integer.parseInt(weightString);
            if (finalWeight > 0 && finalWeight < 26) {
                weightTypeText.setText(getString(R.string.w_short));
                descriptionText.setText(getString(R.string.w_short_detail));
            } else if (finalWeight > 25 && finalWeight < 36) {
                weightTypeText.setText(getString(R.string.w_below_average));
                descriptionText.setText(getString(R.string.w_b_a_detail));
            } else if (finalWeight > 35 && finalWeight < 51) {
                weightTypeText.setText(getString(R.string.w_normal));
                descriptionText.setText(getString(R.string.w_norma_detail));
            } else if (finalWeight > 50 && finalWeight < 70) {
                weightTypeText.setText(getString(R.string.w_above_average));
                descriptionText.setText(getString(R.string.w_above_average_detail));
            } else if (finalWeight > 69) {
                weightTypeText.setText(getString(R.string.w_extra_long_height));
                descriptionText.setText(getString(R.string.w_extra_long_height_detail));
            }
            Log.e("Weight", weightString);
        }
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset passes a new HeightCalFragment with backNavigation false, so it is pushed
                // onto the back stack.
                showAdThenNavigate(getActivity(),new HeightCalFragment(),false);
            }
        });
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back skips the ad counter and leaves backPressed unchanged.
                getActivity().onBackPressed();
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start goes back (null fragment, true) and counts toward the next interstitial.
                showAdThenNavigate(getActivity(),null, true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The static marker is set before super.onResume on every resume, so it names this screen
        // each time it returns to the foreground.
        MainActivity.currentScreen = "weight_reset";
        super.onResume();
    }
}
