/*
 * Rest screen shown between exercises: it previews the next exercise from DayDetailFragment's
 * static list and counts down a 20 second rest on a circular progress bar. A tick sound plays
 * while the static sound setting is "on". When the countdown ends, or skip is pressed, it marks
 * the finished exercise done in the database, sets Workout_activity.screenState to "tab" and goes
 * back. The +10 button restarts the countdown from the seconds left plus ten. countDownTimer and
 * tickPlayer are static, so they outlive this instance and are shared with the next one.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.Common_Classes.HoloCircularProgressBar;
import com.pelralio.dailyfitness.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ExAfterRestFragment extends Fragment {
    public HoloCircularProgressBar progressBar;
    public static CountDownTimer countDownTimer;
    public static MediaPlayer tickPlayer;
    public TextView headerText;
    public TextView detailText;
    public TextView timerText;
    public TextView skipText, noExerciseText, addSecondsText;
    public ArrayList<Exercise> exercises = new ArrayList<>();
    /**
     * Index of the exercise previewed here, one past DayDetailFragment.exercisePosition.
     */
    public int currentIndex;
    /**
     * Id of the exercise just finished, which onFinish and skip mark done.
     */
    public int exerciseId;
    /**
     * Length in seconds of the running countdown: 20 at first, then remainingSeconds + 10 after
     * each +10 press.
     */
    public int maxProgress;
    public RelativeLayout skipLayout, add10Layout;
    public ImageView exerciseImage;
    /**
     * Created in onCreateView and used by the countdown's onFinish.
     */
    public FitnessDatabaseHelper dbHelper;
    /**
     * The seconds remaining at the last tick. The +10 button builds
     * on it.
     */
    public int remainingSeconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_ex_after_rest, container, false);
        dbHelper = new FitnessDatabaseHelper(getContext());
        FrameLayout adContainerView = baseView.findViewById(R.id.fl_adplaceholder);
        // The previous rest screen's tick player is released when a new one replaces it.
        if (tickPlayer != null) {
            tickPlayer.release();
        }
        tickPlayer = MediaPlayer.create(getContext(), R.raw.td_tick);
        exerciseImage = baseView.findViewById(R.id.right_ex_img);
        headerText = baseView.findViewById(R.id.right_header_txt);
        detailText = baseView.findViewById(R.id.right_header_detail_txt);
        skipText = baseView.findViewById(R.id.skip_txt);
        timerText = baseView.findViewById(R.id.timer_value_txt);
        noExerciseText = baseView.findViewById(R.id.no_ex_txt);
        addSecondsText = baseView.findViewById(R.id.add_sec_txt);
        add10Layout = baseView.findViewById(R.id.rel_10);
        skipLayout = baseView.findViewById(R.id.skip_rel);
        progressBar = baseView.findViewById(R.id.holoCircularPB);
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        skipText.setTypeface(regularFont);
        headerText.setTypeface(regularFont);
        detailText.setTypeface(regularFont);
        noExerciseText.setTypeface(regularFont);
        Typeface timeFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULAR-BOLD.TTF");
        timerText.setTypeface(timeFont);
        addSecondsText.setTypeface(timeFont);
        progressBar.setProgressColor(Color.parseColor("#ffffff"));
        progressBar.setProgressBackgroundColor(Color.parseColor("#66000000"));
        exercises = DayDetailFragment.exercises;
        // The preview is the exercise after the finished one. With exercisePosition 2 and 10
        // exercises, index 3 is shown and the counter reads "4/10". exercisePosition + 1 must be
        // below the list size, or get throws IndexOutOfBoundsException.
        currentIndex = DayDetailFragment.exercisePosition + 1;
        // Finds a drawable id from the exercise's image name; getIdentifier gives 0 for a name it
        // does not know.
        int resId = getActivity().getResources().getIdentifier(exercises.get(currentIndex).imageName, "drawable", getActivity().getPackageName());
        RequestCreator request = Picasso.get().load(resId);
        request.resize(200, 200);
        request.into(exerciseImage, null);
        detailText.setText(exercises.get(currentIndex).detail);
        headerText.setText(exercises.get(currentIndex).header);
        // Unlike the preview, the id comes from the finished exercise's own position.
        exerciseId = exercises.get(DayDetailFragment.exercisePosition).id;
        noExerciseText.setText((currentIndex + 1) + "/" + exercises.size());
        maxProgress = 20;
        startTimer(20);
        // Replays the tick one second after each playback ends while sound is "on" and this screen
        // is still shown, so it repeats until the screen is left.
        tickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer player) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isAdded ends the replay once the fragment has left its activity. The
                            // setting is read again on each pass, so switching sound off stops the
                            // loop.
                            if (isAdded() && DayDetailFragment.soundSetting.equals("on")) {
                                player.start();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip does the same completion steps as onFinish: reset firstRun, end the
                // countdown, mark the exercise done, switch state to "tab", go back.
                DayDetailFragment.firstRun = false;
                countDownTimer.cancel();
                FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
                // Skip uses its own helper instance, and it stores the true_txt string resource
                // rather than a boolean.
                dbHelper.updateOneDayValue(exerciseId, getString(R.string.true_txt));
                Log.e("value", String.valueOf(true));
                Workout_activity.screenState = "tab";
                getActivity().onBackPressed();
                // The timer was cancelled above, so onFinish does not also run for this rest.
                tickPlayer.stop();
            }
        });
        add10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old timer is cancelled first so that two countdowns do not advance the same
                // bar.
                countDownTimer.cancel();
                // Progress restarts from 0 because the step size, 1/durationSeconds, changes with
                // the new length.
                progressBar.setProgress(0);
                int previousMaxTime = maxProgress;
                // With 7 seconds left, the new run lasts 17 seconds and its first tick shows 16.
                maxProgress = remainingSeconds + 10;
                Log.e("max_progress", String.valueOf(maxProgress));
                startTimer(maxProgress);
            }
        });
        return baseView;
    }

    /**
     * Starts the tick when sound is "on" and begins a new countdown of durationSeconds. It
     * overwrites the static countDownTimer reference, so only the latest timer can be cancelled
     * through it.
     */
    public void startTimer(final int durationSeconds) {
        if (DayDetailFragment.soundSetting.equals("on")) {
            tickPlayer.start();
        }
        // Progress grows by 1/durationSeconds per tick, so a 20 s run adds 0.05 each tick. The
        // first tick comes just under durationSeconds seconds out, so the shown count starts at
        // durationSeconds - 1, here 19.
        countDownTimer = new CountDownTimer((durationSeconds * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds_remaining = millisUntilFinished / 1000;
                Log.e("seconds_remaining:", String.valueOf(seconds_remaining));
                double c = 1.0 / durationSeconds;
                progressBar.setProgress((float) (progressBar.getProgress() + c));
                timerText.setText(String.valueOf(seconds_remaining));
                // Stored so the +10 button can extend from the time actually left.
                remainingSeconds = (int) (seconds_remaining);
                Log.e("p_second", String.valueOf(progressBar.getProgress()));
            }

            public void onFinish() {
                // Resets the bar and shows 0 before the completion steps.
                progressBar.setProgress(0);
                timerText.setText("0");
                tickPlayer.stop();
                // The timer can finish after the fragment is detached, and getActivity is null
                // then. getString and onBackPressed need an attached fragment, so the completion
                // steps run only while it is attached.
                if (getActivity() != null) {
                    DayDetailFragment.firstRun = false;
                    dbHelper.updateOneDayValue(exerciseId, getString(R.string.true_txt));
                    Log.e("value", String.valueOf(true));
                    Workout_activity.screenState = "tab";
                    getActivity().onBackPressed();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onResume() {
        // Set on each resume so the activity knows this rest screen is in front; finishing or
        // skipping changes it to "tab".
        Workout_activity.screenState = "ex_reset_time";
        super.onResume();
    }

}
