package com.pelralio.dailyfitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    Workout_activity activity;

    /** The rows SplashActivity.populateDatabase writes: one settings row, 30 days, two exercises of Day 1. */
    @Before
    public void fill() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        SQLiteDatabase w = db.getWritableDatabase();
        ContentValues s = new ContentValues();
        s.put("key_voice", "on");
        s.put("key_progress_value", "0.01");
        s.put("key_p_value", "0");
        w.insert("table_setting", null, s);
        for (int i = 1; i <= 30; i++) {
            ContentValues d = new ContentValues();
            d.put("workout_day_id", "Day " + i);
            d.put("workout_day_value", "false");
            w.insert("table_day_ex", null, d);
        }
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
        AdHelper.interstitialCounter = 1;
        DayDetailFragment.firstRun = true;
        DayDetailFragment.exercisePosition = 0;
        Workout_activity.screenState = "tab";
    }

    String str(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    void launch() {
        activity = Robolectric.buildActivity(Workout_activity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    void clickDay(int position) {
        findGrid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    RecyclerView findGrid() {
        activity.viewPager.setCurrentItem(1);
        idle();
        WorkoutDaysFragment2 plan = (WorkoutDaysFragment2) ((Workout_activity.TabAdapter) activity.viewPager.getAdapter()).getItem(1);
        return plan.rv_days;
    }

    String dayValue(String day) {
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
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Color.BLACK, activity.workoutPlanTab.getCurrentTextColor());
        assertEquals(Color.parseColor("#9b9b9b"), activity.instructionTab.getCurrentTextColor());
        click(R.id.back_rel);
        assertTrue(activity.isFinishing());
    }
}
