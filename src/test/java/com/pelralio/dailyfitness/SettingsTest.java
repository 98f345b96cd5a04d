/*
 * Drives the settings screen inside MainActivity. It covers the unit and voice radio panels that
 * write to the settings table, back-press handling, the change-language and rate links, and the
 * reminders list reached through the shared interstitial counter. setUp builds the activity,
 * inserts the one settings row the screen expects, and opens the settings menu, so every test
 * starts on the settings fragment. The click helper idles the main looper so that fragment
 * transactions and posted work finish before each assertion. Reminders are added through the real
 * time picker and read back from the database helper.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.dailyfitness.Activities_Classes.Change_laguage_activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.AdHelper;
import unnamed.CalculatorRecord;
import unnamed.FitnessDatabaseHelper;
import unnamed.ReminderHostFragment;
import unnamed.ReminderItem;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;
    private ActivityController<MainActivity> controller;
    private FitnessDatabaseHelper db;

    @Before
    public void setUp() {
        // The counter is static and survives between tests, so it is reset to 1 here. That lets a
        // plain reminders click open the list directly, whereas 7 shows the ad wait dialog.
        AdHelper.interstitialCounter = 1;
        // setup() takes the activity through create, start and resume before the row is inserted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        db = new FitnessDatabaseHelper(activity);
        ContentValues row = new ContentValues(); // the settings row SplashActivity writes
        row.put("key_voice", "off");
        row.put("key_weight_unit", "lbs");
        row.put("key_height_unit", "cm");
        db.getWritableDatabase().insert("table_setting", null, row);
        click(R.id.menu_rel); // Home's settings menu
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private CalculatorRecord settings() {
        // setUp inserts exactly one settings row, so the first row is the one the screen edits.
        return db.getSettings().get(0);
    }

    @Test
    public void showsStoredSettingsAndSavesEachRadioAtOnce() {
        assertTrue(((RadioButton) view(R.id.radiobtn_lbs)).isChecked());
        assertTrue(((RadioButton) view(R.id.radiobtn_cm)).isChecked());
        assertTrue(((RadioButton) view(R.id.radiobtn_off)).isChecked());

        click(R.id.units_rel);
        assertEquals(View.VISIBLE, view(R.id.unit_change_rel).getVisibility());
        // Each radio writes its value as soon as it is clicked, before OK is pressed.
        click(R.id.radiobtn_kg);
        assertEquals("kg", settings().weightUnit);
        click(R.id.radiobtn_in);
        assertEquals("in", settings().heightUnit);
        click(R.id.radiobtn_lbs);
        click(R.id.radiobtn_cm);
        assertEquals("lbs", settings().weightUnit);
        assertEquals("cm", settings().heightUnit);
        // OK only hides the panel; the values are already stored.
        click(R.id.ok_txt);
        assertEquals(View.GONE, view(R.id.unit_change_rel).getVisibility());

        click(R.id.sound_rel);
        assertEquals(View.VISIBLE, view(R.id.voice_change_rel).getVisibility());
        click(R.id.radiobtn_on);
        assertEquals("on", settings().voice);
        click(R.id.radiobtn_off);
        assertEquals("off", settings().voice);
        click(R.id.ok_voice_txt);
        assertEquals(View.GONE, view(R.id.voice_change_rel).getVisibility());
    }

    @Test
    public void backHidesAnOpenPanelBeforeLeaving() {
        click(R.id.units_rel);
        // A back press with a panel open hides the panel and stays in settings.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, view(R.id.unit_change_rel).getVisibility());
        click(R.id.sound_rel);
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, view(R.id.voice_change_rel).getVisibility());
        assertTrue(shown() instanceof SettingsFragment);

        // Back with no panel open leaves the settings fragment.
        activity.onBackPressed();
        idle();
        assertFalse(shown() instanceof SettingsFragment);
    }

    @Test
    public void changeLanguageOpensTheLanguageScreenAndRateTheStorePage() {
        // The row's first child holds its label text.
        assertEquals("Change language", ((TextView) ((android.view.ViewGroup) view(R.id.changelang)).getChildAt(0)).getText().toString());
        click(R.id.changelang);
        assertEquals(Change_laguage_activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.rate_txt);
        // Rate opens the app's own store page through a market URI.
        assertEquals("market://details?id=com.pelralio.dailyfitness",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void remindersOpenThroughTheSharedCounterAndTheSeventhAfterTheAd() {
        int count = AdHelper.interstitialCounter;
        click(R.id.reminder_rel);
        assertTrue(shown() instanceof ReminderHostFragment);
        // Opening reminders raises the shared counter by one and records "reminder" as the current
        // screen.
        assertEquals(count + 1, AdHelper.interstitialCounter);
        assertEquals("reminder", MainActivity.currentScreen);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof SettingsFragment);

        // At 7, the click resets the counter to 1 and shows a wait dialog instead of switching
        // fragments.
        AdHelper.interstitialCounter = 7;
        view(R.id.reminder_rel).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals(1, AdHelper.interstitialCounter);
        assertTrue(shown() instanceof SettingsFragment);
        // The activity is stopped before the ad load ends. After restart and resume, the wait
        // dialog is gone and reminders has replaced settings, so the switch is not lost while the
        // activity was stopped.
        controller.pause().stop(); // left while the ad loads
        idle(); // the stand-in ad reports no fill
        controller.restart().start().resume();
        assertFalse(wait.isShowing());
        assertTrue(shown() instanceof ReminderHostFragment);
    }

    private void addReminder(int hour, int minute) {
        click(R.id.add_reminder_txt);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker itself. The reminder is stored only when the positive
        // button confirms it.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private RecyclerView remindersList(int height) {
        RecyclerView list = (RecyclerView) view(R.id.rv_reminder);
        // Measuring and laying out at a fixed height makes the list bind the rows that fit, so row
        // views and view holders can be looked up. A short height leaves later rows unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
        return list;
    }

    private RecyclerView openReminders() {
        click(R.id.reminder_rel);
        addReminder(7, 30);
        return remindersList(2000);
    }

    private ReminderItem reminder() {
        return db.getReminders().get(0);
    }

    @Test
    public void addsAReminderAtThePickedTimeOnForEveryDay() {
        RecyclerView list = openReminders();
        List<ReminderItem> all = db.getReminders();
        assertEquals(1, all.size());
        ReminderItem r = all.get(0);
        // A new reminder stores a zero-padded time, "on", and the string "true" for each of the
        // seven days.
        assertEquals("07:30", r.time);
        assertEquals("on", r.onOff);
        for (String day : new String[]{r.sunValue, r.monValue, r.tueValue, r.wedValue, r.thuValue, r.friValue, r.satValue}) {
            assertEquals("true", day);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.time_txt)).getText().toString());
    }

    @Test
    public void aRowTogglesItsDaysSwitchesAndDeletes() {
        RecyclerView list = openReminders();
        View row = list.getChildAt(0);
        int[] cells = {R.id.txt_li_01, R.id.txt_li_02, R.id.txt_li_03, R.id.txt_li_04, R.id.txt_li_05, R.id.txt_li_06, R.id.txt_li_07};
        int[] labels = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6, R.id.txt_7};
        // After clicking cell i, days 0..i read "false" and the later ones still read "true". Each
        // turned-off day's label turns grey (#807E7E).
        for (int i = 0; i < 7; i++) {
            row.findViewById(cells[i]).performClick();
            ReminderItem r = reminder();
            String[] days = {r.sunValue, r.monValue, r.tueValue, r.wedValue, r.thuValue, r.friValue, r.satValue};
            for (int d = 0; d < 7; d++) {
                assertEquals("day " + d + " after click " + i, d <= i ? "false" : "true", days[d]);
            }
            assertEquals(Color.parseColor("#807E7E"), ((TextView) row.findViewById(labels[i])).getCurrentTextColor());
        }
        // Clicking Sunday again turns it back to "true" and its label white.
        row.findViewById(R.id.txt_li_01).performClick();
        assertEquals("true", reminder().sunValue);
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.txt_1)).getCurrentTextColor());

        // The switch flips onOff between "off" and "on" in the stored row.
        row.findViewById(R.id.tb_remider).performClick();
        assertEquals("off", reminder().onOff);
        row.findViewById(R.id.tb_remider).performClick();
        assertEquals("on", reminder().onOff);

        // Delete removes both the database row and the adapter item.
        row.findViewById(R.id.delete_img).performClick();
        assertEquals(0, db.getReminders().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void switchedOffRemindersStayOffWhenTheListScrolls() {
        click(R.id.reminder_rel);
        for (int hour = 5; hour <= 12; hour++) {
            addReminder(hour, 0);
        }
        // Rows are added 05:00 to 12:00, and the checks below assume the stored order matches.
        RecyclerView list = remindersList(700); // shorter than the eight rows
        for (int p = 0; p < 8; p += 2) { // 05:00, 07:00, 09:00, 11:00 off
            // Scrolling to p and laying out again binds row p, so its holder can be found and its
            // switch clicked.
            list.scrollToPosition(p);
            remindersList(700);
            list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tb_remider).performClick();
        }
        for (int i = 0; i < 2; i++) {
            // Scrolling to the end and back twice recycles rows and rebinds them to other
            // positions.
            list.scrollBy(0, 100000);
            list.scrollBy(0, -100000);
        }
        // Fewer than eight children confirms that rows were really recycled.
        assertTrue(list.getChildCount() < 8);
        List<ReminderItem> all = db.getReminders();
        for (int p = 0; p < 8; p++) {
            // Rebinding must not flip a reminder. Even positions stay "off" and odd ones "on", and
            // the time names any row that fails.
            assertEquals(all.get(p).time, p % 2 == 0 ? "off" : "on", all.get(p).onOff);
        }
    }
}
