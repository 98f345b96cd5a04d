/*
 * Reads DayDetailFragment's static voice setting and tick player when run.
 */
package unnamed;

/**
 * Posted by DayDetailFragment.startExerciseTimer when an exercise countdown begins: starts the
 * tick sound while the voice setting is "on" (its completion listener repeats it).
 */
public class ExerciseStartTask implements Runnable {
    /**
     * The fragment argument is not stored, because run uses only statics.
     */
    public ExerciseStartTask(DayDetailFragment fragment) {
    }

    @Override
    public void run() {
        // A null soundSetting throws here.
        if (DayDetailFragment.soundSetting.equals("on")) {
            DayDetailFragment.tickPlayer.start();
        }
    }
}
