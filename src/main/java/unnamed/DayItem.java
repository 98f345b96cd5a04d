/*
 * Plain holder for one workout day, as DayListAdapter binds it.
 */
package unnamed;

/**
 * One row of table_day_ex: the day number, its label ("Day 1" .. "Day 30", the tag its exercises
 * carry) and whether it is done ("true"/"false").
 */
public class DayItem {
    public int id;
    public String tag;
    /**
     * DayListAdapter treats only the exact text "true" as done.
     */
    public String status;

    public DayItem() {
    }

    public DayItem(int id, String tag, String status) {
        this.id = id;
        this.tag = tag;
        this.status = status;
    }
}
