package unnamed;

import android.view.View;

import java.util.ArrayList;

public class DayClickListener implements View.OnClickListener {

    public final DayListAdapter parent;
    public final int position;
    public DayClickListener(DayListAdapter p, int i) {
        parent = p;
        position = i;
    }

    @Override
    public void onClick(View view) {

        int dayId = parent.items.get(position).id;
        ArrayList<DayItem> days = WorkoutPlanFragment.days;
        int day = position;

        // Positions 4, 9, 14, 19, 24 and 29 (every fifth day) open RestDayFragment instead of
        // DayExercisesFragment. Both paths first set the shared workout tag.
        if (day != 4 && day != 9 && day != 14 && day != 19 && day != 24 && day != 29) {
            WorkoutPlanFragment.workoutTag = parent.items.get(day).tag;
            DayExercisesFragment fragment = new DayExercisesFragment();
            parent.fragment.getActivity().getSupportFragmentManager();
            parent.loadFragment(parent.fragment, fragment, false);
        } else {
            WorkoutPlanFragment.workoutTag = parent.items.get(day).tag;
            RestDayFragment fragment = new RestDayFragment();
            parent.fragment.getActivity().getSupportFragmentManager();
            parent.loadFragment(parent.fragment, fragment, false);
        }
    }
}
