/*
 * Shows the stored height and its category inside MainActivity and offers reset and start actions.
 * onCreateView loads the banner, creates the interstitial id store and fills the texts from every
 * settings row. Both navigating actions go through showAdThenNavigate, which shares AdHelper's
 * counter with the other screens. On the direct branch, start sets backPressed before going back.
 * On the ad branch, FragmentFallbackAdListener instead receives this fragment, the direction flag
 * and the target.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

import java.util.List;

/**
 * Height report inside MainActivity, the fragment twin of Height_Reset_Activity: the stored height,
 * its category and description. Reset opens HeightCalFragment; start goes back, and MainActivity
 * then opens the workout once. Both go through the shared ad counter.
 */
public class HeightResetFragment extends Fragment {
    /**
     * Set when start goes back; MainActivity clears it and opens Workout_activity.
     */
    public static boolean backPressed;
    /**
     * Assigned only on the ad branch, so it is null until the first ad round.
     */
    public AlertDialog dialog;
    /**
     * Created in onCreateView. The ad branch of showAdThenNavigate reads it, so that method must
     * not run before the view exists.
     */
    public InterstitialIdStore adConfig;
    public RelativeLayout startLayout, backLayout;
    public TextView resetText, descriptionText, heightTypeText, heightText;

    public HeightResetFragment() {
    }

    /**
     * With backNavigation true, the direct branch never uses the fragment argument, which is why
     * start passes null. A null backNavigation throws when it is unboxed there. Example: a call at
     * 3 moves the counter to 4 and navigates at once; a call at 7 resets it to 1 and waits for the
     * ad.
     */
    @SuppressLint("WrongConstant")
    public void showAdThenNavigate(Context activity, Fragment fragment, Boolean backNavigation) {
        // Every seventh navigation waits for an interstitial; FragmentFallbackAdListener then
        // navigates.
        if (AdHelper.interstitialCounter == 7) {
            AdHelper.interstitialCounter = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressdialog, null));
            dialog = builder.create();
            // Neither a back press nor an outside touch cancels it, since setCancelable(false)
            // blocks both.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            InterstitialAd interstitialAd = new InterstitialAd(activity, adConfig.getInterstitialId());
            interstitialAd.setAdListener(new FragmentFallbackAdListener(this, backNavigation, fragment, interstitialAd));
            interstitialAd.loadAd();
        } else {
            AdHelper.interstitialCounter++;
            if (backNavigation) {
                // Set before onBackPressed, so the flag is already true when MainActivity handles
                // the return.
                backPressed = true;
                getActivity().onBackPressed();
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
                // Back returns to this report.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_height_reset, container, false);
        AdHelper.loadBanner((LinearLayout) view.findViewById(R.id.ll_ad_search), getActivity());
        adConfig = new InterstitialIdStore(getActivity());
        startLayout = view.findViewById(R.id.start_rel);
        backLayout = view.findViewById(R.id.back_rel);
        resetText = view.findViewById(R.id.reset_txt);
        descriptionText = view.findViewById(R.id.decsaription_txt);
        heightTypeText = view.findViewById(R.id.height_type_txt);
        heightText = view.findViewById(R.id.height_txt);

        // Heights are stored in cm; the bands are those of Height_Reset_Activity.
        List<CalculatorRecord> records = new FitnessDatabaseHelper(getContext()).getSettings();
        // Every row rewrites the same views, so the last row decides what shows.
        for (CalculatorRecord record : records) {
            // parseInt throws on empty or non-numeric text, and a decimal such as "170.5" throws
            // too.
            int hValue = Integer.parseInt(record.height);
            if (record.heightUnit.equals("cm")) {
                heightText.setText(getString(R.string.height_txt) + " : " + record.height + " " + getString(R.string.cm));
            } else {
                // Converted to inches and truncated: 170 cm gives 66.93, shown as 66.
                heightText.setText(getString(R.string.height_txt) + " : " + (int) (float) (hValue * 0.393701) + " " + getString(R.string.in));
            }
            // Bands in whole centimetres are 1 to 142 short, 143 to 147 below average, 148 to 157
            // normal, 158 to 162 above average, and 163 and up extra long. So 150 falls in normal.
            // Zero or a negative value matches nothing and leaves the texts as the layout set
            // them.
            if (hValue > 0 && hValue < 143) {
                heightTypeText.setText(getString(R.string.h_short));
                descriptionText.setText(getString(R.string.h_short_detail));
            } else if (hValue > 142 && hValue < 148) {
                heightTypeText.setText(getString(R.string.h_below_average));
                descriptionText.setText(getString(R.string.h_b_a_detail));
            } else if (hValue > 147 && hValue < 158) {
                heightTypeText.setText(getString(R.string.h_normal));
                descriptionText.setText(getString(R.string.h_norma_detail));
            } else if (hValue > 157 && hValue < 163) {
                heightTypeText.setText(getString(R.string.h_above_average));
                descriptionText.setText(getString(R.string.h_above_average_detail));
            } else if (hValue > 162) {
                heightTypeText.setText(getString(R.string.h_extra_long_height));
                descriptionText.setText(getString(R.string.h_extra_long_height_detail));
            }
        }

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new HeightCalFragment on each tap, pushed on the back stack above this report.
                showAdThenNavigate(getActivity(), new HeightCalFragment(), false);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back here skips the counter and does not set backPressed, unlike start.
                getActivity().onBackPressed();
            }
        });
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null target is never used: with backNavigation true, the direct branch only
                // presses back.
                showAdThenNavigate(getActivity(), null, true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Records this fragment as the current screen on every resume.
        MainActivity.currentScreen = "height_reset";
        super.onResume();
    }
}
