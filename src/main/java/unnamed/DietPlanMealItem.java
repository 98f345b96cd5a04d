/*
 * Plain holder filled by FitnessDatabaseHelper.getDietPlanMeals; DietPlanDetailFragment copies
 * each text field into its matching view.
 */
package unnamed;

/**
 * One row of table_rep: the day label and two lines each for morning meal, light meal, lunch and
 * dinner.
 */
public class DietPlanMealItem {
    public int id;
    public String dayId;
    public String morningMeal0;
    public String morningMeal1;
    public String lightMeal0;
    public String lightMeal1;
    public String lunch0;
    public String lunch1;
    public String dinner0;
    public String dinner1;
}
