/*
 * Handles a click on one row of a day list: it stores that row's tag in
 * WorkoutPlanFragment.workoutTag and has the adapter replace its fragment with a day exercises
 * screen or a rest day screen.
 */
package unnamed;

import android.view.View;

public class DayClickListener implements View.OnClickListener {

    public final DayListAdapter parent;
    public final int position;
    public DayClickListener(DayListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Positions 4, 9, 14, 19, 24 and 29 (every fifth day) open RestDayFragment instead of
        // DayExercisesFragment. Both paths first set the shared workout tag.
        if (position != 4 && position != 9 && position != 14 && position != 19 && position != 24 && position != 29) {
            // The tag is written before the fragment loads; DayDetailFragment, for one, filters
            // its exercises by this static value.
            WorkoutPlanFragment.workoutTag = parent.items.get(position).tag;
            DayExercisesFragment fragment = new DayExercisesFragment();
            parent.loadFragment(parent.fragment, fragment, false);
        } else {
            WorkoutPlanFragment.workoutTag = parent.items.get(position).tag;
            RestDayFragment fragment = new RestDayFragment();
            parent.loadFragment(parent.fragment, fragment, false);
        }
    }
}
