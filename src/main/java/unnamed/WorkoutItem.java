/*
 * A mutable holder: the constructor sets the three public fields, which callers may reassign; it
 * has no behaviour.
 */
package unnamed;

/**
 * One exercise of the instructions screens: its drawable, its details text (w_d_N) and its title
 * (w_d_h_N).
 */
public class WorkoutItem {
    public int image;
    public String detail;
    public String title;

    public WorkoutItem(int image, String detail, String title) {
        this.image = image;
        this.detail = detail;
        this.title = title;
    }
}
