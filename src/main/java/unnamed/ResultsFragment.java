/*
 * Fills two text views from static state held elsewhere. The day label comes from
 * WorkoutPlanFragment.workoutTag and the exercise count from DayDetailFragment.exercises. Both
 * must be set before this view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.R;

/**
 * Shown after a day's last exercise: the completed day and how many exercises it had.
 */
public class ResultsFragment extends Fragment {
    public TextView dayText, exercisesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_results, container, false);
        dayText = v.findViewById(R.id.result_day_txt);
        exercisesText = v.findViewById(R.id.result_ex_txt);
        dayText.setText(WorkoutPlanFragment.workoutTag);
        // The count is the list size when the view is created; for example, a day with 10 entries
        // shows the exercises_done string formatted with 10.
        exercisesText.setText(getString(R.string.exercises_done, DayDetailFragment.exercises.size()));
        return v;
    }

    @Override
    public void onResume() {
        // Workout_activity's back handles this state.
        Workout_activity.screenState = "finish";
        super.onResume();
    }
}
