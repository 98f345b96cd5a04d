/*
 * Robolectric tests of the workout screen, driven as a user would drive it. Before each test, fill
 * writes one settings row, 30 unfinished days and two Day 1 exercises, and resets the static
 * fields the fragments share, since those outlive each activity. launch then opens
 * Workout_activity from Home's workout tile. click and idle run the resulting main-thread work,
 * while wait moves the emulated clock so countdowns, speech and tick players progress without real
 * time passing. Outcomes are read back from views, the fragment in fragmentview, the database
 * rows, and the shadows of dialogs, speech and media players.
 */
package com.pelralio.dailyfitness;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.Common_Classes.HoloCircularProgressBar;
import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    Context context = RuntimeEnvironment.getApplication();
    FitnessDatabaseHelper db = new FitnessDatabaseHelper(context);
    /**
     * Set by launch; recreate builds a new activity, so a test that recreates must reassign it.
     */
    Workout_activity activity;
    ActivityController<Workout_activity> controller;

    /** The rows SplashActivity.populateDatabase writes: one settings row, 30 days, two exercises of Day 1. */
    @Before
    public void fill() {
        // Robolectric does not start the manifest's providers; Picasso gets its context from this one
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Every media source reports a 50 ms duration and no preparation delay, so the fragments'
        // tick players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        SQLiteDatabase w = db.getWritableDatabase();
        ContentValues s = new ContentValues();
        s.put("key_voice", "on");
        s.put("key_progress_value", "0.01");
        s.put("key_p_value", "0");
        w.insert("table_setting", null, s);
        // Ids run from Day 1 to Day 30, all false; adapter position p is Day p+1, so clickDay(4)
        // opens Day 5.
        for (int i = 1; i <= 30; i++) {
            ContentValues d = new ContentValues();
            d.put("workout_day_id", "Day " + i);
            d.put("workout_day_value", "false");
            w.insert("table_day_ex", null, d);
        }
        // Both rows belong to Day 1 and take their texts from the w_d_h_n, w_d_n, w_d_n_video and
        // w_d_n_sec string resources; r_detail becomes X 11 and X 12.
        for (int n = 1; n <= 2; n++) {
            ContentValues e = new ContentValues();
            e.put("id_day_no", "Day 1");
            e.put("steps_header", str("w_d_h_" + n));
            e.put("r_detail", "X 1" + n);
            e.put("ex_img", n == 1 ? "spot_jumping" : "frog_jumping");
            e.put("steps_detail", str("w_d_" + n));
            e.put("one_day_value", "false");
            e.put("key_video", str("w_d_" + n + "_video"));
            e.put("key_repeat_de", str("w_d_" + n + "_sec"));
            w.insert("table_ex", null, e);
        }
        // Statics keep their values across tests, so each is reset here. The start button shows an
        // interstitial when the counter is 7 and sets it back to 1. The session's first-run,
        // position and running flags start cleared.
        AdHelper.interstitialCounter = 1;
        DayDetailFragment.firstRun = true;
        DayDetailFragment.exercisePosition = 0;
        DayDetailFragment.restRunning = DayDetailFragment.exerciseRunning = false;
        Workout_activity.screenState = "tab";
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException.
     */
    String str(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** As a user starts it: Home's workout tile. */
    void launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.workout_rel).performClick();
        // The intent started by the tile click is passed on, so the activity sees the extras Home
        // gave it; setup runs create through resume and makes the activity visible.
        controller = Robolectric.buildActivity(Workout_activity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Runs only the tasks already due on the paused main looper; anything scheduled for later
     * stays queued, so timed steps need wait.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the emulated clock by whole seconds, running each delayed task, such as a countdown
     * tick, when its time is reached.
     */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only rows
     * the grid has bound can be clicked.
     */
    void clickDay(int position) {
        findGrid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Moving to tab 1 lets the plan fragment's grid attach and lay out before the adapter hands
     * back that fragment.
     */
    RecyclerView findGrid() {
        activity.viewPager.setCurrentItem(1);
        idle();
        WorkoutPlanFragment plan = (WorkoutPlanFragment) ((Workout_activity.TabAdapter) activity.viewPager.getAdapter()).getItem(1);
        return plan.rv_days;
    }

    String dayValue(String day) {
        // moveToFirst is false for an unknown day id, and getString would then throw.
        android.database.Cursor c = db.getReadableDatabase().rawQuery("SELECT workout_day_value FROM table_day_ex WHERE workout_day_id = ?", new String[]{day});
        c.moveToFirst();
        return c.getString(0);
    }

    @Test
    public void tabsRecolourAndBackIconLeaves() {
        launch();
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Instructions", activity.instructionTab.getText().toString());
        assertEquals(Color.BLACK, activity.instructionTab.getCurrentTextColor());
        InstructionsFragment instructions = (InstructionsFragment) ((Workout_activity.TabAdapter) activity.viewPager.getAdapter()).getItem(0);
        assertEquals(10, instructions.daysRecyclerView.getAdapter().getItemCount());
        // Selecting tab 1 moves the pager and swaps the label colours: the chosen label turns
        // black and the other #9b9b9b.
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Color.BLACK, activity.workoutPlanTab.getCurrentTextColor());
        assertEquals(Color.parseColor("#9b9b9b"), activity.instructionTab.getCurrentTextColor());
        click(R.id.back_rel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void planShowsDaysLeftPercentAndRingAndResetClearsAll() {
        // With 4 of 30 days done, the plan reads 30 − 4 = 26 left; the ring's 0.01 matches the
        // key_progress_value that fill stored, not 4/30.
        for (int i = 1; i <= 4; i++) db.updateWorkoutDayValue("Day " + i, "true");
        launch();
        RecyclerView grid = findGrid();
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals("26 Days Left", text(R.id.day_left_txt));
        assertEquals("14%", text(R.id.p_value_txt));
        assertEquals(0.01f, ((HoloCircularProgressBar) activity.findViewById(R.id.holoCircularProgressBar)).getProgress(), 1e-4);
        click(R.id.refresh_img);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Reset Progress?", shadowOf(dialog).getMessage().toString());
        // The negative button confirms the reset: all 30 days go back to false, and the labels
        // return to 30 Days Left and 0%.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        for (int i = 1; i <= 30; i++) assertEquals("false", dayValue("Day " + i));
        assertEquals("30 Days Left", text(R.id.day_left_txt));
        assertEquals("0%", text(R.id.p_value_txt));
    }

    @Test
    public void restDayFinishMarksItDone() {
        launch();
        // Position 4 is Day 5, which opens the rest-day screen; its finish button marks the day
        // done and closes the activity.
        clickDay(4);
        assertTrue(top() instanceof RestDayFragment);
        click(R.id.finish_rel);
        assertEquals("true", dayValue("Day 5"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dayListsItsExercisesAndStartOpensSessionEverySeventhBehindAnAd() {
        launch();
        clickDay(0);
        assertTrue(top() instanceof DayExercisesFragment);
        assertEquals("Day 1", text(R.id.day_no_txt));
        RecyclerView rows = activity.findViewById(R.id.rv_days_detail);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.increase_img).performClick();
        assertEquals("00:31", ((TextView) row.findViewById(R.id.counter_txt)).getText().toString());
        // At 7 the start button takes the interstitial path. Here the load always reports no fill,
        // and afterwards the counter is back at 1 and the session fragment is shown.
        AdHelper.interstitialCounter = 7;
        activity.findViewById(R.id.txtstart).performClick();
        controller.pause().stop(); // left while the ad loads
        idle();
        controller.restart().start().resume();
        assertEquals(1, AdHelper.interstitialCounter);
        assertTrue(top() instanceof DayDetailFragment);
    }

    /** A whole Day 1, as a user does it: get ready, two exercises with a rest between, results. */
    @Test
    public void sessionRunsTheDayToItsResults() {
        launch();
        clickDay(0);
        click(R.id.txtstart);
        assertTrue(top() instanceof DayDetailFragment);
        // first_10_rel is the get-ready panel; 3 + 8 s of clock time must cover its countdown even
        // though the info panel paused it in between.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_10_rel).getVisibility());
        wait(3);
        click(R.id.info_img); // the info panel pauses the rest, resume goes on with it
        click(R.id.info_close_rel);
        wait(8);
        assertEquals(View.GONE, activity.findViewById(R.id.first_10_rel).getVisibility());
        // The shadow records every spoken text; both the ready cue and the first exercise's header
        // must have been said.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getSpokenTextList().contains("Ready to go!"));
        assertTrue(shadowOf(tts).getSpokenTextList().contains(str("w_d_h_1")));
        wait(10);
        // Held here because tickPlayer is static and later points at the next exercise's player.
        MediaPlayer firstTick = DayDetailFragment.tickPlayer;
        shadowOf(firstTick).setInvalidStateBehavior(EMULATE); // start() after stop() fails, as on a device
        String left = text(R.id.progress_txt);
        // the info panel pauses the countdown, closing it resumes
        click(R.id.info_img);
        assertEquals(View.VISIBLE, DayDetailFragment.infoLayout.getVisibility());
        wait(5);
        assertEquals(left, text(R.id.progress_txt));
        click(R.id.info_close_rel);
        wait(1);
        assertEquals(View.GONE, DayDetailFragment.infoLayout.getVisibility());
        assertNotEquals(left, text(R.id.progress_txt));
        // 22 more seconds end the first exercise; by then the rest screen is on top and the speech
        // engine has been shut down.
        wait(22);
        assertTrue(top() instanceof ExAfterRestFragment);
        assertTrue(shadowOf(tts).isShutdown());
        // The rest screen names the exercise that comes after it: 2/2, with its header.
        assertEquals("2/2", text(R.id.no_ex_txt));
        assertEquals(str("w_d_h_2"), text(R.id.right_header_txt));
        click(R.id.rel_10);
        wait(1);
        assertTrue(Integer.parseInt(text(R.id.timer_value_txt)) > 20);
        // Skipping the rest marks exercise 1 done in table_ex. When the day ends, every exercise
        // flag returns to false and the day itself is marked instead.
        click(R.id.skip_rel);
        assertEquals("true", db.getExercises().get(0).oneDayValue);
        assertTrue(top() instanceof DayDetailFragment);
        assertEquals("2/2  " + str("w_d_h_2"), text(R.id.ex_name_txt));
        shadowOf(DayDetailFragment.tickPlayer).setInvalidStateBehavior(EMULATE);
        // 31 s covers the last exercise, after which the results show Day 1 and screenState
        // becomes finish.
        wait(31);
        assertTrue(top() instanceof ResultsFragment);
        assertEquals("Day 1", text(R.id.result_day_txt));
        assertEquals("true", dayValue("Day 1"));
        for (Exercise e : db.getExercises()) assertEquals("false", e.oneDayValue);
        assertEquals("finish", Workout_activity.screenState);
        wait(60); // the first exercise's tick was released by the next view, the last one stopped
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstTick).getState());
        ShadowMediaPlayer.State state = shadowOf(DayDetailFragment.tickPlayer).getState();
        // Either state is accepted: the player stopped, or EMULATE moved it to ERROR on an invalid
        // call.
        assertTrue(state.name(), state == ShadowMediaPlayer.State.STOPPED || state == ShadowMediaPlayer.State.ERROR);
        // Back from the results shows Home's fragment inside the same activity.
        activity.onBackPressed();
        idle();
        assertTrue(top() instanceof Home_Fragment);
    }

    @Test
    public void soundIconSavesVoiceAndVideoFallsBackToWeb() {
        launch();
        clickDay(0);
        click(R.id.txtstart);
        // Each tap flips the voice setting and stores it at once, as the reads from table_setting
        // show.
        click(R.id.sound_img);
        assertEquals("off", db.getSettings().get(0).voice);
        click(R.id.sound_img);
        assertEquals("on", db.getSettings().get(0).voice);
        // no app handles the app scheme; the web address is opened instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.youtube.com/watch?v=exercise01"));
        // An empty ResolveInfo makes the web intent resolvable. With checkActivities(true),
        // starting an intent that resolves to nothing throws ActivityNotFoundException, so only
        // the web fallback succeeds.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(DayDetailFragment.tickPlayer).setInvalidStateBehavior(EMULATE);
        click(R.id.video_img);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        controller.pause().stop().restart().resume(); // back from the video, the tick plays again
        assertTrue(DayDetailFragment.tickPlayer.isPlaying());
    }

    @Test
    public void eachRestScreenReleasesTheLastOnesTickAndSkipEndsItsCountdown() {
        SQLiteDatabase w = db.getWritableDatabase();
        // Copies the first Day 1 row to the end so the day has three exercises. It also cuts the
        // second exercise's time to 5, so that exercise ends within the 6 s waited after the first
        // rest is skipped.
        w.execSQL("INSERT INTO table_ex (id_day_no, steps_header, r_detail, ex_img, steps_detail, one_day_value, key_video,"
                + " key_repeat_de) SELECT id_day_no, steps_header, r_detail, ex_img, steps_detail, one_day_value, key_video,"
                + " key_repeat_de FROM table_ex WHERE id_day_no = 'Day 1' LIMIT 1");
        w.execSQL("UPDATE table_ex SET key_repeat_de = '5' WHERE steps_header = ?", new Object[]{str("w_d_h_2")});
        launch();
        clickDay(0);
        click(R.id.txtstart);
        click(R.id.skip_10_txt);
        wait(31);
        // Kept because the next rest replaces the static field, and that rest must release this
        // player, leaving it in END.
        MediaPlayer firstRestTick = ExAfterRestFragment.tickPlayer;
        click(R.id.skip_rel);
        wait(6);
        assertEquals("3/3", text(R.id.no_ex_txt));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstRestTick).getState());
        shadowOf(ExAfterRestFragment.tickPlayer).setInvalidStateBehavior(EMULATE);
        wait(15); // past the end of the skipped rest's 20 s, this rest's tick still plays
        ShadowMediaPlayer.State state = shadowOf(ExAfterRestFragment.tickPlayer).getState();
        assertTrue(state.name(), state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    public void leavingOrRecreatingTheLastExerciseStillEndsInTheResults() {
        launch();
        clickDay(0);
        click(R.id.txtstart);
        click(R.id.skip_10_txt);
        wait(31);
        click(R.id.skip_rel);
        wait(5);
        // Five seconds into the last exercise the activity is rebuilt; activity is reassigned
        // because the old instance is gone.
        activity = controller.recreate().get();
        wait(5);
        controller.pause().stop(); // the results are shown on return
        wait(31);
        controller.restart().start().resume();
        assertTrue(top() instanceof ResultsFragment);
    }

    @Test
    public void backDuringRestAsksToQuit() {
        launch();
        clickDay(0);
        click(R.id.txtstart);
        click(R.id.skip_10_txt);
        wait(31);
        assertTrue(top() instanceof ExAfterRestFragment);
        // On the rest screen, back asks for confirmation instead of leaving; the dialog is left
        // unanswered.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure want to quit this workout?", shadowOf(dialog).getMessage().toString());
    }
}
