/*
 * Runs a workout day's timed session: onCreateView loads the exercises whose dayId matches
 * WorkoutPlanFragment.workoutTag, picks the first whose oneDayValue is "false", and starts either
 * a 10-second rest countdown or that exercise's countdown. The rest countdown's finish starts the
 * exercise countdown, whose finish either records the day and opens ResultsFragment or opens
 * ExAfterRestFragment. The last seconds are spoken through TextToSpeech when the sound setting is
 * "on". Timers, running flags, the tick player and the exercise list are static, so they outlive
 * one view; the info panel and the video link cancel the timers, and closing the panel or
 * returning from the video restarts them from the last whole second seen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.Common_Classes.HoloCircularProgressBar;
import com.pelralio.dailyfitness.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;
import java.util.Locale;

public class DayDetailFragment extends Fragment implements TextToSpeech.OnInitListener {
    /**
     * Static list of the current day's exercises; onCreateView clears and refills it, and the
     * timer callbacks index it with exercisePosition.
     */
    public static ArrayList<Exercise> exercises = new ArrayList<>();
    public TextView headerText, skipText;
    public RelativeLayout backLayout, gifLayout, restLayout, infoBackLayout, infoCloseLayout;
    public static RelativeLayout infoLayout;
    public ImageView exerciseImage, dayImage, soundImage, infoImage, videoImage, workoutImage;
    public static HoloCircularProgressBar secondsProgress;
    public TextView readyText, timerText, infoExerciseText, infoDayText, detailText, stepsText, exerciseNameText, progressText;
    public static MediaPlayer tickPlayer;
    public ProgressBar rangeProgress;
    /**
     * Index into exercises of the exercise being run, set in onCreateView to the first one not yet
     * done.
     */
    public static int exercisePosition = 0;
    public static CountDownTimer exerciseTimer, restTimer;
    /**
     * The running flags become true on a timer's tick and false on its finish or in onDestroyView;
     * cancelling a timer leaves them as they are, which is how closeInfo and onResume know what to
     * restart.
     */
    public static boolean restRunning = false, exerciseRunning = false, firstRun = true;
    public static String soundSetting;
    /**
     * exerciseSecondsLeft and restSecondsLeft hold the whole seconds left at the last tick and are
     * the resume points; soundRowId is the settings row that the sound toggle updates.
     */
    public int soundRowId, currentId, exerciseSecondsLeft, restSecondsLeft;
    public TextToSpeech tts;
    /**
     * Set by the video click and cleared in onResume, which then restarts the countdowns.
     */
    public boolean pausedForVideo = false;


    public DayDetailFragment() {

    }


    /**
     * Takes milliseconds. A running rest countdown is cancelled first so the two never tick
     * together. The start task is posted only when no exercise countdown is marked running, so a
     * resume after a pause doesn't post it again.
     */
    public void startExerciseTimer(int time_milli) {
        int seconds = time_milli / 1000;
        if (restRunning) {
            restTimer.cancel();
        }
        secondsProgress.setProgress(0);
        if (!exerciseRunning) {
            new Handler().postDelayed(new ExerciseStartTask(this), 3000);
        }

        // Callers must cancel a running exerciseTimer first, since this replaces the static field
        // without cancelling it.
        exerciseTimer = new CountDownTimer(time_milli, 1000) {

            public void onTick(long millisUntilFinished) {
                String secs = ("" + millisUntilFinished / 1000);
                Log.e("seconds_remaining:", String.valueOf(secs));
                exerciseRunning = true;
                // The bar counts up: rangeProgress max is the exercise's total seconds, so with
                // max 30 and 18 seconds left it shows 12.
                rangeProgress.setProgress(rangeProgress.getMax() - Integer.valueOf(secs));
                progressText.setText("" + secs + "s");
                exerciseSecondsLeft = (int) millisUntilFinished / 1000;
                // Counts are spoken only once fewer than four whole seconds remain.
                if (exerciseSecondsLeft < 4) {
                    speak("" + exerciseSecondsLeft);
                }
            }

            public void onFinish() {
                exerciseRunning = false;
                tickPlayer.stop();
                progressText.setText("0s");
                rangeProgress.setProgress(rangeProgress.getMax());
                // True only for the last exercise of the list.
                if (exercises.size() == exercisePosition + 1) {
                    // go to workout results fragment
                    final String workout_day_tag = WorkoutPlanFragment.workoutTag;
                    FitnessDatabaseHelper db = new FitnessDatabaseHelper(getContext());
                    // The day is marked with the literal "true" and the current exercise with the
                    // true_txt string.
                    db.updateWorkoutDayValue(workout_day_tag, "true");
                    Log.e("value", String.valueOf(true));
                    db.updateOneDayValue(currentId, getString(R.string.true_txt));
                    Log.e("value", String.valueOf(true));
                    Fragment fragment = new ResultsFragment();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragmentview, fragment, "Test Fragment");
                    ft.addToBackStack(null);
                    // The countdown also ends while the app is in the background; the next
                    // screen is then shown on return.
                    ft.commitAllowingStateLoss();
                    // After the results screen is committed, each exercise of the day is set to
                    // the false_txt string.
                    for (int i = 0; i < exercises.size(); i++) {
                        db.updateOneDayValue(exercises.get(i).id, getString(R.string.false_txt));
                        Log.e("value", String.valueOf(true));
                    }

                } else {
                    // The countdown can finish after the fragment has left its activity, when
                    // getActivity returns null; the transaction is skipped then.
                    if (getActivity() != null) {
                        Fragment fragment = new ExAfterRestFragment();
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.fragmentview, fragment, "Test Fragment");
                        ft.addToBackStack(null);
                        ft.commitAllowingStateLoss();
                    }
                }
            }
        }.start();
    }

    /**
     * Takes seconds, unlike startExerciseTimer. On a fresh start it speaks readyText after 500 ms
     * and posts ExerciseAnnouncer 1500 ms after that; when a rest countdown is already marked
     * running, as on a resume, that announcement is skipped.
     */
    public void startRestTimer(int time_seconds) {
        if (!restRunning) {
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {

                public void run() {
                    speak(readyText.getText().toString());
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new ExerciseAnnouncer(DayDetailFragment.this), 1500);
                }
            }, 500);
        }

        restTimer = new CountDownTimer(time_seconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                restRunning = true;
                String secs = ("" + millisUntilFinished / 1000);
                Log.e("seconds_remaining:", String.valueOf(secs));
                // The ring grows by 0.1 on each tick, starting from whatever value it already
                // shows.
                secondsProgress.setProgress((float) (secondsProgress.getProgress() + 0.1));
                timerText.setText(String.valueOf(secs));
                restSecondsLeft = (int) millisUntilFinished / 1000;
                // Only counts below four are spoken, taken from the text just set.
                if (restSecondsLeft < 4) {
                    speak(timerText.getText().toString());
                }
            }

            // Rest ends by swapping the rest layout for the exercise layout and starting the
            // current exercise with its repeatDetail seconds.
            public void onFinish() {
                restRunning = false;
                secondsProgress.setProgress(0);
                timerText.setText("0");
                restLayout.setVisibility(View.GONE);
                gifLayout.setVisibility(View.VISIBLE);
                startExerciseFromText(exercises.get(exercisePosition).repeatDetail);
            }
        }.start();
    }

    /**
     * Drawables are looked up by the exercise's imageName at run time, so the resource is found
     * only through that string. Both the info panel and the rest screen are filled from the
     * current exercise, and the rest ring is reset.
     */
    public void updateExerciseViews() {
        int userImageResource = getContext().getResources().getIdentifier(exercises.get(exercisePosition).imageName, "drawable", getContext().getPackageName());
        Picasso.get().load(userImageResource).into(workoutImage, null);
        Picasso.get().load(userImageResource).into(exerciseImage, null);
        infoExerciseText.setText(exercises.get(exercisePosition).header);
        infoDayText.setText(exercises.get(exercisePosition).dayId);
        detailText.setText(exercises.get(exercisePosition).stepsDetail);
        exerciseNameText.setText(exercises.get(exercisePosition).header);
        secondsProgress.setProgress(0);
        timerText.setText("0");
    }


    /**
     * Pauses the session to open the exercise's video: timers are cancelled but their running
     * flags kept, pausedForVideo makes onResume restart them, and the YouTube app URI is tried
     * before the web address, which is used when no app handles the first.
     */
    View.OnClickListener videoOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tickPlayer.stop();
            pausedForVideo = true;
            timerText.setText("0");
            if (restRunning) {
                restTimer.cancel();
            }
            if (exerciseRunning) {
                exerciseTimer.cancel();
            }
            secondsProgress.setProgress(0);
            Context context = getContext();
            String id = exercises.get(exercisePosition).video;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + id));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                context.startActivity(webIntent);
            }
        }
    };

    /**
     * The repeatDetail text must be a whole number of seconds; "30" sets the bar's max to 30 and
     * runs a 30000 ms countdown. The max is set first because onTick computes the bar from it, and
     * a non-numeric text throws NumberFormatException.
     */
    public void startExerciseFromText(String time_seconds) {
        rangeProgress.setMax(Integer.parseInt(time_seconds));
        startExerciseTimer(Integer.parseInt(time_seconds) * 1000);
    }

    /**
     * Replays the tick sound after a one-second gap, but only while the sound setting is "on" and
     * this screen still shows with this player; switching it off ends the loop.
     */
    MediaPlayer.OnCompletionListener mp3Completed = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(final MediaPlayer player) {
            try {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && player == tickPlayer && soundSetting.equals("on")) {
                            player.start();
                        }
                    }
                }, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    @SuppressLint("WrongConstant")
    public void hideInfoPanel() {
        Animation aniSlide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_animation);
        infoLayout.startAnimation(aniSlide);
        aniSlide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                infoLayout.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Cancels the timers but keeps their running flags, so closeInfo can restart them; the panel
     * is filled with the current exercise before it slides up.
     */
    View.OnClickListener openInfoPanel = new View.OnClickListener() {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            if (restRunning) {
                restTimer.cancel();
            }
            if (exerciseRunning) {
                exerciseTimer.cancel();
            }
            updateExerciseViews();
            infoLayout.setVisibility(View.VISIBLE);
            Animation aniSlide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_animation);
            infoLayout.startAnimation(aniSlide);
            aniSlide.setAnimationListener(new InfoPanelAnimationListener(DayDetailFragment.this));
        }
    };
    /**
     * Skipping rest needs no cancel here: startExerciseTimer cancels the rest countdown while
     * restRunning is true.
     */
    View.OnClickListener skipRest = new View.OnClickListener() {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            restLayout.setVisibility(View.GONE);
            gifLayout.setVisibility(View.VISIBLE);
            startExerciseFromText(exercises.get(exercisePosition).repeatDetail);

        }
    };
    /**
     * Resumes the exercise from the last whole second seen by a tick. With 12.7 s left, the last
     * tick stored 12, so it restarts with 12000 ms. A rest countdown restarts likewise.
     */
    View.OnClickListener closeInfo = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            hideInfoPanel();
            if (restRunning) {
                startRestTimer(restSecondsLeft);
            }
            if (exerciseRunning) {
                startExerciseTimer(exerciseSecondsLeft * 1000);
            }
        }
    };
    /**
     * Only hides the panel; unlike closeInfo it restarts no countdown.
     */
    View.OnClickListener infoCloseClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            hideInfoPanel();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_detail, container, false);
        AdHelper.loadBanner((LinearLayout) view.findViewById(R.id.ll_ad_search), getActivity());

        // TextToSpeech reports its readiness later through onInit on this fragment.
        tts = new TextToSpeech(getContext(), this);
        // The previous view's tick player is released when a new one replaces it.
        if (tickPlayer != null) {
            tickPlayer.release();
        }
        tickPlayer = MediaPlayer.create(getContext(), R.raw.td_tick);
        ViewPager vpWeek = (ViewPager) view.findViewById(R.id.vp_w_day);
        headerText = (TextView) view.findViewById(R.id.ex_name_txt);
        backLayout = (RelativeLayout) view.findViewById(R.id.back_rel);
        gifLayout = (RelativeLayout) view.findViewById(R.id.gif_rel);
        soundImage = (ImageView) view.findViewById(R.id.sound_img);
        infoImage = (ImageView) view.findViewById(R.id.info_img);
        videoImage = (ImageView) view.findViewById(R.id.video_img);
        dayImage = (ImageView) view.findViewById(R.id.ex_day_img);
        detailText = (TextView) view.findViewById(R.id.detail_txt);
        stepsText = (TextView) view.findViewById(R.id.steps_txt);
        infoLayout = (RelativeLayout) view.findViewById(R.id.info_rel);
        infoCloseLayout = (RelativeLayout) view.findViewById(R.id.info_close_rel);
        infoExerciseText = (TextView) view.findViewById(R.id.info_day_ex_txt);
        infoDayText = (TextView) view.findViewById(R.id.info_day_txt);
        progressText = (TextView) view.findViewById(R.id.progress_txt);
        workoutImage = (ImageView) view.findViewById(R.id.w_img);
        infoBackLayout = (RelativeLayout) view.findViewById(R.id.info_back_rel);
        rangeProgress = (ProgressBar) view.findViewById(R.id.pb_range);

        restLayout = (RelativeLayout) view.findViewById(R.id.first_10_rel);
        readyText = (TextView) view.findViewById(R.id.ready_to_go_10_txt);
        exerciseNameText = (TextView) view.findViewById(R.id.ex_name_10_txt);
        timerText = (TextView) view.findViewById(R.id.timer_10_txt);
        skipText = (TextView) view.findViewById(R.id.skip_10_txt);
        exerciseImage = (ImageView) view.findViewById(R.id.ex_10_img);
        secondsProgress = (HoloCircularProgressBar) view.findViewById(R.id.sec_10_pb);

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULAR-BOLD.TTF");
        readyText.setTypeface(font);
        exerciseNameText.setTypeface(font);
        timerText.setTypeface(font);

        Typeface semiBoldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/REGULARI-SEMIBOLD.TTF");
        infoDayText.setTypeface(semiBoldFont);

        font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Font-REGULAR.TTF");
        headerText.setTypeface(font);
        detailText.setTypeface(font);

        stepsText.setTypeface(semiBoldFont);
        infoExerciseText.setTypeface(semiBoldFont);
        progressText.setTypeface(semiBoldFont);
        skipText.setTypeface(semiBoldFont);

        // The list is static, so it is emptied before the day's exercises are added again.
        exercises.clear();
        FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
        List<CalculatorRecord> settingList = dbHelper.getSettings();
        // The last settings row read sets soundSetting and soundRowId.
        for (CalculatorRecord s : settingList) {
            soundSetting = s.voice;
            soundRowId = s.id;
        }
        if (soundSetting.equals("on")) {
            soundImage.setImageResource(R.drawable.sound_1);
        } else {
            soundImage.setImageResource(R.drawable.sound_off);
        }

        List<Exercise> exerciseList = dbHelper.getExercises();
        for (Exercise e : exerciseList) {
            String tag = e.dayId;
            // Keeps only the exercises of the workout chosen in WorkoutPlanFragment.
            if (tag.equals(WorkoutPlanFragment.workoutTag)) {
                exercises.add(e);
            }
        }

        // Picks the first exercise still marked "false" and stops there; when none is,
        // exercisePosition keeps its earlier static value and currentId stays 0 on a new instance.
        for (int i = 0; i < exercises.size(); i++) {
            if (exercises.get(i).oneDayValue.equals("false")) {
                currentId = exercises.get(i).id;
                exercisePosition = i;
                int userImageResource = getContext().getResources().getIdentifier(exercises.get(exercisePosition).imageName, "drawable", getContext().getPackageName());
                int userImageResource_1 = getContext().getResources().getIdentifier(exercises.get(exercisePosition).imageName + "_1", "drawable", getContext().getPackageName());
                // A two-frame looping animation alternates the imageName drawable and its
                // imageName_1 variant, 1500 ms each.
                AnimationDrawable exerciseDrawable = new AnimationDrawable();
                Drawable dr = getContext().getResources().getDrawable(userImageResource);
                exerciseDrawable.addFrame(dr, 1500);
                Drawable dr1 = getContext().getResources().getDrawable(userImageResource_1);
                exerciseDrawable.addFrame(dr1, 1500);
                exerciseDrawable.setOneShot(false);
                dayImage.setBackgroundDrawable(exerciseDrawable);

                //start the animation
                exerciseDrawable.start();
                // The header shows a 1-based position, such as "3/8  " followed by the header for
                // index 2 of eight exercises.
                headerText.setText((exercisePosition + 1) + "/" + exercises.size() + "  " + exercises.get(exercisePosition).header);
                updateExerciseViews();
                Log.e("pos", String.valueOf(exercisePosition));
                break;
            }

        }
        // A 10-second rest screen comes first for the first exercise or while firstRun is true;
        // otherwise the exercise countdown starts at once.
        if (exercisePosition == 0 || firstRun) {
            restLayout.setVisibility(View.VISIBLE);
            gifLayout.setVisibility(View.GONE);
            startRestTimer(10);
        } else {
            restLayout.setVisibility(View.GONE);
            gifLayout.setVisibility(View.VISIBLE);
            startExerciseFromText(exercises.get(exercisePosition).repeatDetail);

        }

        secondsProgress.setProgressColor(Color.parseColor("#F84D4D"));
        secondsProgress.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));

        // Toggles between "on" and "off" in both the database row and the static soundSetting;
        // speak and the tick loop read that field on each call, so the change applies at once.
        soundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FitnessDatabaseHelper dbHelper = new FitnessDatabaseHelper(getContext());
                if (soundSetting.equals("on")) {
                    dbHelper.updateVoice(soundRowId, "off");
                    soundSetting = "off";
                    soundImage.setImageResource(R.drawable.sound_off);
                } else {
                    dbHelper.updateVoice(soundRowId, "on");
                    soundSetting = "on";
                    soundImage.setImageResource(R.drawable.sound_1);
                }
            }
        });
        infoBackLayout.setOnClickListener(infoCloseClick);
        infoCloseLayout.setOnClickListener(closeInfo);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        videoImage.setOnClickListener(videoOnClick);

        infoImage.setOnClickListener(openInfoPanel);
        skipText.setOnClickListener(skipRest);
        // Attaching the completion listener lets the tick sound repeat through mp3Completed.
        tickPlayer.setOnCompletionListener(mp3Completed);

        return view;

    }

    @Override
    public void onInit(int status) {

        // Failures are only logged: a missing language or a failed start is reported, but the
        // session goes on.
        if (status == TextToSpeech.SUCCESS) {
            int lang = tts.setLanguage(Locale.US);

            if (lang == TextToSpeech.LANG_MISSING_DATA
                    || lang == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * QUEUE_FLUSH drops anything still queued, so each new count replaces an unfinished one.
     */
    public void speak(String txt) {
        if (soundSetting.equals("on")) {
            tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onResume() {
        // Sets the activity's static screenState on every resume, before the video check.
        Workout_activity.screenState = "w_days_all_detail";
        if (pausedForVideo) {
            pausedForVideo = false;
            // The video click stopped the player, which must be prepared again before it plays.
            try {
                tickPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Countdowns restart from the last whole seconds recorded by their ticks, as in
            // closeInfo.
            if (restRunning) {
                startRestTimer(restSecondsLeft);
            }
            if (exerciseRunning) {
                startExerciseTimer(exerciseSecondsLeft * 1000);
            }
            if (soundSetting.equals("on")) {
                tickPlayer.start();
            }
        }
        super.onResume();
    }

    /**
     * Leaving the screen ends its countdowns and its speech engine; a new view starts them again.
     */
    @Override
    public void onDestroyView() {
        if (restRunning) {
            restTimer.cancel();
        }
        if (exerciseRunning) {
            exerciseTimer.cancel();
        }
        // Clearing the flags makes the next view's timers start fresh, so the rest announcement
        // and the exercise start task are posted again.
        restRunning = exerciseRunning = false;
        tts.shutdown();
        super.onDestroyView();
    }


}
