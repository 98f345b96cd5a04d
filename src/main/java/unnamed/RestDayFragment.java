/*
 * Builds the end-of-workout screen. It loads a banner into ll_ad_search through AdHelper, applies
 * two asset fonts to the three text views, and wires two buttons. Back closes the host activity
 * without writing anything. Finish first writes "true" for the day named by the static
 * WorkoutPlanFragment.workoutTag, then closes the activity.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelralio.dailyfitness.R;

/**
 * Screen shown at the end of a workout. Finish marks the day done, and back leaves without saving.
 */
public class RestDayFragment extends Fragment {

    public TextView workoutText;
    public TextView rest1Text;
    public TextView rest2Text;
    public RelativeLayout backButton;
    public ImageView finishButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reset, container, false);

        LinearLayout adLayout;
        adLayout = rootView.findViewById(R.id.ll_ad_search);
        // The banner is requested with the host activity as context, before the rest of the view
        // is set up.
        AdHelper.loadBanner(adLayout, getActivity());

        FrameLayout frameLayout =  rootView.findViewById(R.id.fl_adplaceholder);

        finishButton = rootView.findViewById(R.id.finish_rel);
        backButton = rootView.findViewById(R.id.back_rel);

        workoutText = rootView.findViewById(R.id.workout_txt);
        rest1Text = rootView.findViewById(R.id.rest_1_txt);
        rest2Text = rootView.findViewById(R.id.rest_2_txt);
        // createFromAsset throws if either font file is missing from assets.
        Typeface semiBoldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        workoutText.setTypeface(semiBoldFont);
        rest1Text.setTypeface(regularFont);
        rest2Text.setTypeface(regularFont);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends the whole hosting activity, not just this fragment, so both
                // buttons leave the workout screen.
                getActivity().finish();
            }
        });
        // The day is stored as the string "true" under WorkoutPlanFragment.workoutTag, and only
        // after that is the activity closed.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper is made on each click from the fragment's context; workoutTag is
                // static, so its value at click time decides which day is marked.
                FitnessDatabaseHelper fitnessDatabaseHelper = new FitnessDatabaseHelper(getContext());
                fitnessDatabaseHelper.updateWorkoutDayValue(WorkoutPlanFragment.workoutTag,"true");

                // Logs the constant true under the tag "value" at error level; it says nothing
                // about whether the update took effect.
                Log.e("value", String.valueOf(true));
                getActivity().finish();
            }
        });

        return rootView;
    }
}
