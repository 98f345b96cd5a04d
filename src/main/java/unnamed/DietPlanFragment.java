/*
 * Builds the diet plan's day list. onCreateView reads the days through FitnessDatabaseHelper and
 * passes them, with this fragment, to DietPlanDayAdapter, which uses the fragment for strings and
 * navigation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

/**
 * The diet plan: the 30 days of table_diet_plan_day, each shown with whether it is done. The list
 * is read again whenever the view is made, so a day marked done on its meals screen shows as done
 * on the way back. A tap on a day is handled by DietPlanDayAdapter.
 */
public class DietPlanFragment extends Fragment {
    public RecyclerView dietDaysList;

    public DietPlanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diet_plan, container, false);
        dietDaysList = (RecyclerView) view.findViewById(R.id.rv_diet_days);
        // A LinearLayoutManager given only a context lays the rows out vertically.
        dietDaysList.setLayoutManager(new LinearLayoutManager(getContext()));
        FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
        // Replacing this fragment destroys its view, so popping back runs this line again and
        // picks up the updated status.
        dietDaysList.setAdapter(new DietPlanDayAdapter(dbHelper.getDietPlanDays(), this));
        return view;
    }

    @Override
    public void onResume() {
        // Records this fragment as the current screen on every resume.
        MainActivity.currentScreen = "diet_plan_f";
        super.onResume();
    }
}
