/*
 * Plain holder for one exercise row, which DayExercisesFragment filters by dayId.
 */
package unnamed;

/**
 * One row of table_ex, as FitnessDatabaseHelper.getExercises reads it.
 */
public class Exercise {
    public int id;
    /**
     * Compared with WorkoutPlanFragment.workoutTag; a null here throws there.
     */
    public String dayId;
    public String header;
    public String detail;
    public String imageName;
    public String stepsDetail;
    public String oneDayValue;
    public String video;
    public String repeatDetail;
}
