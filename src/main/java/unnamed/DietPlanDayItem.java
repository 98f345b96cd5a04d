/*
 * Plain holder that FitnessDatabaseHelper fills and DietPlanDayAdapter binds.
 */
package unnamed;

/**
 * One row of table_diet_plan_day: the day label and whether it is done ("true"/"false").
 */
public class DietPlanDayItem {
    public int id;
    public String dayId;
    public String value;
}
