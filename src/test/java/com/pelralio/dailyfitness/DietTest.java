/*
 * End-to-end Robolectric tests of the diet plan screens reached from MainActivity. Setup writes 30
 * day rows with Day 2 done, plus one table_rep row for Day 3 with two meals per slot, taken from
 * the day3_* strings. Then it taps the home food tile. The tests check the day list and its Done
 * labels, the interstitial wait on the seventh tap, and the meal screen with its mark-done button.
 * They also check the way back to the list and Diet_Plan_Activity's layout.
 * AdHelper.interstitialCounter is static, so the tests set it before tapping.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.Diet_Plan_Activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AdHelper;
import unnamed.FitnessDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DietTest {
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void openDietPlanFromHome() {
        // setup runs create, start and resume, so the home screen can be tapped at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // the rows SplashActivity's populateDatabase writes: 30 days (here Day 2 already done)
        // and a table_rep row of meals for Day 3
        SQLiteDatabase db = new FitnessDatabaseHelper(activity).getWritableDatabase();
        for (int i = 1; i <= 30; i++) {
            ContentValues day = new ContentValues();
            day.put("diet_plan_day_id", "Day " + i);
            // Only Day 2 is "true", so only the row at index 1 should read Done.
            day.put("diet_plan_day_value", i == 2 ? "true" : "false");
            db.insert("table_diet_plan_day", null, day);
        }
        ContentValues meals = new ContentValues();
        meals.put("id_rep_day_no", activity.getString(R.string.h_day3));
        String[] keys = {"morning_meal", "light_meal", "lunch", "dinner"};
        String[] names = {"m", "li", "l", "d"};
        for (int k = 0; k < 4; k++) {
            for (int n = 0; n < 2; n++) {
                // For example, k = 1 and n = 0 looks up day3_li_0 and stores it under
                // key_light_meal_0.
                int id = activity.getResources().getIdentifier("day3_" + names[k] + "_" + n, "string", activity.getPackageName());
                meals.put("key_" + keys[k] + "_" + n, activity.getString(id));
            }
        }
        db.insert("table_rep", null, meals);
        // Reset so every test starts from a known count; the home tile tap below raises it to 2.
        AdHelper.interstitialCounter = 1;
        activity.findViewById(R.id.food_rel).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView days = activity.findViewById(R.id.rv_diet_days);
        // The list is measured and laid out by hand, because without a layout
        // findViewHolderForAdapterPosition returns null for every row.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 5000);
        return days.findViewHolderForAdapterPosition(position);
    }

    private String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheThirtyDaysAndShowsWhichAreDone() {
        assertEquals("diet_plan_f", MainActivity.currentScreen);
        RecyclerView days = activity.findViewById(R.id.rv_diet_days);
        assertEquals(30, days.getAdapter().getItemCount());
        assertEquals("Day 1", text(row(0), R.id.diet_day_txt));
        // A day not done shows an empty status rather than a label.
        assertEquals("", text(row(0), R.id.diet_day_status_txt));
        assertEquals("Day 2", text(row(1), R.id.diet_day_txt));
        assertEquals("Done", text(row(1), R.id.diet_day_status_txt));
    }

    @Test
    public void seventhTapWaitsForTheInterstitialThenOpensMealsWhenItFails() {
        // At 7, the next tap goes through the interstitial wait, and the counter goes back to 1.
        AdHelper.interstitialCounter = 7;
        row(2).itemView.performClick();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wait.isShowing());
        assertEquals(1, AdHelper.interstitialCounter);
        idle(); // the stand-in reports no fill
        // The failed load closes the wait dialog and still opens Day 3's meals.
        assertFalse(wait.isShowing());
        assertEquals("Day 3", text(R.id.diet_day_title_txt));

        activity.onBackPressed();
        idle();
        AdHelper.interstitialCounter = 7;
        row(2).itemView.performClick();
        // The tap is made first and the activity is recreated before the ad answers; after idling,
        // the new activity must still show the day list.
        activity = controller.recreate().get(); // the list is gone when the ad answers
        idle();
        assertNotNull(activity.findViewById(R.id.rv_diet_days));
    }

    @Test
    public void tapOpensTheDaysMealsAndMarkingItDoneShowsInTheListAfterBack() {
        row(2).itemView.performClick();
        idle();
        assertEquals(3, AdHelper.interstitialCounter); // home's tile made it 2
        assertEquals("diet_plan_detail_f", MainActivity.currentScreen);
        assertEquals("Day 3", text(R.id.diet_day_title_txt));
        assertEquals(activity.getString(R.string.day3_m_0), text(R.id.morning_meal_0_txt));
        assertEquals(activity.getString(R.string.day3_li_1), text(R.id.light_meal_1_txt));
        assertEquals(activity.getString(R.string.day3_l_0), text(R.id.lunch_0_txt));
        assertEquals(activity.getString(R.string.day3_d_1), text(R.id.dinner_1_txt));
        // The label changes at once, without idling the looper.
        activity.findViewById(R.id.mark_done_btn).performClick();
        assertEquals("Done", text(R.id.mark_done_btn));
        activity.onBackPressed();
        idle();
        assertEquals("diet_plan_f", MainActivity.currentScreen);
        // After back, Day 3 shows Done while Day 4 stays empty.
        assertEquals("Done", text(row(2), R.id.diet_day_status_txt));
        assertEquals("", text(row(3), R.id.diet_day_status_txt));
    }

    @Test
    public void dietPlanActivityShowsItsLayout() {
        Diet_Plan_Activity plan = Robolectric.setupActivity(Diet_Plan_Activity.class);
        // The first child of the content frame is the layout's root, and that root's first child
        // is the title text view.
        ViewGroup root = (ViewGroup) ((ViewGroup) plan.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(plan.getString(R.string.diet_plan), ((TextView) root.getChildAt(0)).getText());
    }
}
