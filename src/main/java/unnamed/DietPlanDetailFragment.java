/*
 * Shows one diet day and lets the user mark it done. onCreateView reads the day label from its
 * arguments, looks up that day's meal rows through FitnessDatabaseHelper and writes them into
 * eight text views. The button writes "true" back for the same label, the value DietPlanDayAdapter
 * checks when the day list is bound again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.R;

/**
 * One day of the diet plan: its table_rep row, two lines each for morning meal, light meal,
 * lunch and dinner, and a button that marks the day done in table_diet_plan_day. The day label
 * comes in the argument "day".
 */
public class DietPlanDetailFragment extends Fragment {
    public String dayId;
    public Button markDoneButton;

    public DietPlanDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diet_plan_detail, container, false);
        // getArguments returns null for a fragment made without a bundle, and this line then
        // throws; DietPlanDayAdapter always sets one.
        dayId = getArguments().getString("day");
        ((TextView) view.findViewById(R.id.diet_day_title_txt)).setText(dayId);
        // Declared final so the click listener can reuse this helper.
        final FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
        // Each row overwrites the same views, so the last row for the label wins; with no row, the
        // layout's own text stays.
        for (DietPlanMealItem meals : dbHelper.getDietPlanMeals(dayId)) {
            ((TextView) view.findViewById(R.id.morning_meal_0_txt)).setText(meals.morningMeal0);
            ((TextView) view.findViewById(R.id.morning_meal_1_txt)).setText(meals.morningMeal1);
            ((TextView) view.findViewById(R.id.light_meal_0_txt)).setText(meals.lightMeal0);
            ((TextView) view.findViewById(R.id.light_meal_1_txt)).setText(meals.lightMeal1);
            ((TextView) view.findViewById(R.id.lunch_0_txt)).setText(meals.lunch0);
            ((TextView) view.findViewById(R.id.lunch_1_txt)).setText(meals.lunch1);
            ((TextView) view.findViewById(R.id.dinner_0_txt)).setText(meals.dinner0);
            ((TextView) view.findViewById(R.id.dinner_1_txt)).setText(meals.dinner1);
        }
        markDoneButton = (Button) view.findViewById(R.id.mark_done_btn);
        markDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the literal "true" that DietPlanDayAdapter compares with; tapping again
                // writes the same value.
                dbHelper.updateDietPlanDayValue(dayId, "true");
                // Only the button text changes here; the day list shows the new status once its
                // view is made again.
                markDoneButton.setText(getString(R.string.diet_done));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Records this fragment as the current screen on every resume.
        MainActivity.currentScreen = "diet_plan_detail_f";
        super.onResume();
    }
}
