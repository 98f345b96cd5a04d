/*
 * Holds the fragment and, when run, speaks its current exercise label.
 */
package unnamed;

/**
 * Posted by DayDetailFragment.startRestTimer after "ready to go" is spoken: speaks the name of the
 * exercise that follows the rest.
 */
public class ExerciseAnnouncer implements Runnable {
    public final DayDetailFragment fragment;

    public ExerciseAnnouncer(DayDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The label is read when the task runs, not when it is posted, so it names whatever the
        // text view shows at that moment.
        fragment.speak(fragment.exerciseNameText.getText().toString());
    }
}
