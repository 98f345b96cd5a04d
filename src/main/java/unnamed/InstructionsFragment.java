/*
 * Builds a three-column grid of ten fixed exercises, each with a drawable, a title string and a
 * description string. It hands the list to InstructionsAdapter with the host activity as context.
 * The adapter's click handling casts that context to Activity, and getActivity() satisfies the
 * cast.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.R;

import java.util.ArrayList;

/**
 * Workout_activity's first tab: the exercise instructions grid, built as Instructions_activity
 * builds it.
 */
public class InstructionsFragment extends Fragment {
    public RecyclerView daysRecyclerView;
    /**
     * The list is a field that outlives view recreation, which is why onCreateView clears it
     * before refilling it.
     */
    public ArrayList<WorkoutItem> exerciseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_instructions, container, false);
        daysRecyclerView = v.findViewById(R.id.rv_days);
        daysRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Without the clear, every recreation of the view would append the ten items again, giving
        // 20, then 30 cells.
        exerciseList.clear();
        exerciseList.add(new WorkoutItem(R.drawable.spot_jumping, getString(R.string.w_d_1), getString(R.string.w_d_h_1)));
        exerciseList.add(new WorkoutItem(R.drawable.frog_jumping, getString(R.string.w_d_2), getString(R.string.w_d_h_2)));
        exerciseList.add(new WorkoutItem(R.drawable.rope_jumping, getString(R.string.w_d_3), getString(R.string.w_d_h_3)));
        exerciseList.add(new WorkoutItem(R.drawable.hanging_exercise, getString(R.string.w_d_4), getString(R.string.w_d_h_4)));
        exerciseList.add(new WorkoutItem(R.drawable.seated_toe_touch, getString(R.string.w_d_5), getString(R.string.w_d_h_5)));
        exerciseList.add(new WorkoutItem(R.drawable.cobra_stretch, getString(R.string.w_d_6), getString(R.string.w_d_h_6)));
        exerciseList.add(new WorkoutItem(R.drawable.cat_and_cow_stretch, getString(R.string.w_d_7), getString(R.string.w_d_h_7)));
        exerciseList.add(new WorkoutItem(R.drawable.table_top, getString(R.string.w_d_8), getString(R.string.w_d_h_8)));
        exerciseList.add(new WorkoutItem(R.drawable.triangle_pose, getString(R.string.w_d_9), getString(R.string.w_d_h_9)));
        exerciseList.add(new WorkoutItem(R.drawable.downward_facing_dog_pose, getString(R.string.w_d_10), getString(R.string.w_d_h_10)));
        // The order of the add calls fixes each exercise's adapter position, which is sent as the
        // "pos" extra; reordering those lines changes the position each exercise reports.
        daysRecyclerView.setAdapter(new InstructionsAdapter(exerciseList, getActivity()));
        return v;
    }
}
