/*
 * Shows one workout day's exercises and leads on to the exercise player. onCreateView loads the
 * banner and creates the interstitial id store. It then filters every exercise from
 * FitnessDatabaseHelper by the tag WorkoutPlanFragment set, fills the static workouts list with
 * the matches and hands that list to WorkoutAdapter. The Start text sends a new DayDetailFragment
 * through showInterstitial. That method uses the counter in AdHelper to choose between navigating
 * at once and showing a wait dialog while an interstitial loads; in the second case
 * WorkoutStartAdListener handles what follows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the exercises whose tag matches WorkoutPlanFragment.workoutTag; Start opens
 * DayDetailFragment, sometimes behind an interstitial ad.
 */
public class DayExercisesFragment extends Fragment {


    public RelativeLayout backLayout;
    public RecyclerView daysRecycler;
    public TextView dayNoText;
    public TextView startText;
    public InterstitialIdStore idStore;
    /**
     * Static, so every instance shares it; onCreateView clears it and refills it.
     */
    public static ArrayList<Exercise> workouts = new ArrayList<>();
    /**
     * Assigned only on the ad branch, so it stays null until the first interstitial round.
     */
    public AlertDialog progressDialog;

    /**
     * Routes navigation through the shared counter. With the counter at 7, it resets the counter,
     * shows a non-cancellable wait dialog and loads an interstitial. That ad's listener receives
     * this fragment, finishAfter, the target and the ad. Otherwise it dismisses any leftover
     * dialog, adds one to the counter and, when finishAfter is false, replaces the fragmentview
     * container with the target. Example: a call at 6 navigates directly and leaves 7, so the next
     * call takes the ad branch.
     */
    @SuppressLint("WrongConstant")
    public void showInterstitial(final Context context, final Fragment fragment, final Boolean finishAfter) {
        // every seventh call shows an interstitial, the others navigate directly
        if (AdHelper.interstitialCounter == 7) {

            // The counter goes back to 1, so six direct navigations follow before it reaches 7
            // again.
            AdHelper.interstitialCounter = 1;


            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.progressdialog, null);
            builder.setView(dialogView);


            progressDialog = builder.create();
            // Back presses and outside touches cannot close it; only an explicit dismiss does.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The context must be an Activity or this cast throws. A finishing activity gets no
            // dialog, since showing one there can fail.
            if (!((Activity) context).isFinishing()) {
                //show dialog
                try {


                    // The transparent window background leaves only the inflated progress layout
                    // visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                } catch (Exception e) {
                    // A failure to show is only logged, and the ad load below still runs.
                    e.printStackTrace();
                }
            }

            final InterstitialAd interstitialAd = new InterstitialAd(context, idStore.getInterstitialId());
            interstitialAd.setAdListener(new WorkoutStartAdListener(this, finishAfter, fragment,interstitialAd));
            // On this branch the navigation to the target is left to the listener.
            interstitialAd.loadAd();

        } else {
            // Clears a dialog left over from an earlier ad round before navigating.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
            AdHelper.interstitialCounter = AdHelper.interstitialCounter + 1;
            // Unboxing throws on a null flag. When the flag is true, this branch navigates
            // nowhere.
            if (!finishAfter) {

                // getActivity returns null once the fragment is detached, so this must run while
                // it is attached.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentview, fragment, "Test Fragment");
                // Pressing back returns to this list.
                transaction.addToBackStack(null);
                transaction.commit();

            }

        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_w_day, container, false);
        LinearLayout adContainer = (LinearLayout) v.findViewById(R.id.ll_ad_search);


        // Runs on every onCreateView, so coming back from the back stack requests a fresh banner.
        AdHelper.loadBanner(adContainer,getActivity());

        // This must exist before showInterstitial runs, because that method reads the interstitial
        // id from it.
        idStore = new InterstitialIdStore(getActivity());



        backLayout = (RelativeLayout) v.findViewById(R.id.back_rel);
        dayNoText = (TextView) v.findViewById(R.id.day_no_txt);
        startText = (TextView) v.findViewById(R.id.txtstart);

        daysRecycler = (RecyclerView) v.findViewById(R.id.rv_days_detail);
        daysRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Without clearing, a recreated view would append duplicates to the static list.
        workouts.clear();
        FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(getContext());
        // All exercises are read, then filtered here in memory by their day tag.
        List<Exercise> exercises = fitnessDatabaseHelper.getExercises();
        for (Exercise exercise : exercises) {
            String workoutTag = exercise.dayId;
            // A null tag throws here. The header ends up showing the tag of the last match; with
            // no match it keeps the layout's text.
            if (workoutTag.equals(WorkoutPlanFragment.workoutTag)) {
                workouts.add(exercise);
                dayNoText.setText(workoutTag);
            }
        }
        // The adapter receives this fragment alongside the shared static list.
        daysRecycler.setAdapter(new WorkoutAdapter(workouts, DayExercisesFragment.this));

        // createFromAsset throws when the font file is missing from assets.
        Typeface myTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        dayNoText.setTypeface(myTypeFace);



        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves through the activity's own back handling, the same path as the system
                // back key.
                getActivity().onBackPressed();
            }
        });


        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new DayDetailFragment is built on every tap, with no arguments.
                DayDetailFragment dayDetailFragment = new DayDetailFragment();
                // Passing false means this fragment is replaced and kept on the back stack, unless
                // the ad branch runs.
                showInterstitial(getActivity(), dayDetailFragment, false);
            }
        });


        return v;
    }

    @Override
    public void onResume() {
        // Marks this screen as the current one for Workout_activity on every resume.
        Workout_activity.screenState = "w_days_all";
        super.onResume();
    }
}
