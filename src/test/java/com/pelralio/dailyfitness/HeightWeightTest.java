/*
 * Robolectric tests of the height and weight report screens and the form that edits them, reached
 * through MainActivity's home tiles and through the standalone report and form activities. Each
 * test starts from one seeded settings row. Helpers switch that row's units, open a tile's screen
 * after backing out to home, read or click views on a fragment or an activity, and read back what
 * the form saved. AdHelper's static counter is set per test to force or avoid the navigation that
 * waits for an interstitial. The main looper is idled after each action so posted fragment work
 * finishes before anything is asserted.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelralio.dailyfitness.Activities_Classes.Height_Reset_Activity;
import com.pelralio.dailyfitness.Activities_Classes.Hight_Calculation_Activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class HeightWeightTest {
    /**
     * Database helper over the same application the screens use, so rows written here are the ones
     * the screens read.
     */
    private FitnessDatabaseHelper db;
    /**
     * Created lazily by open and reused by all its later calls within one test, so back navigation
     * and the ad counter carry over between steps.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive the activity's lifecycle, for example stopping it while an ad is
     * loading.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // the settings row as SplashActivity.populateDatabase writes it, with a stored date
        db = new FitnessDatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues v = new ContentValues();
        // Name and value pairs for every setting. Units start as cm and kg, so the first screens
        // show the stored numbers unconverted.
        String[][] row = {{"notification", "false"}, {"language", "english"}, {"voice", "on"},
                {"height", "170"}, {"f_height", "60"}, {"m_height", "60"}, {"weight", "70"},
                {"gender", "female"}, {"bod", "1/1/2000"}, {"progress_value", "0.01"},
                {"weight_unit", "kg"}, {"height_unit", "cm"}, {"p_value", "0"}};
        // Each name gets the key_ prefix to form its column. The inserted row is the table's only
        // row, and the update calls below address it as id 1.
        for (String[] c : row) v.put("key_" + c[0], c[1]);
        db.getWritableDatabase().insert("table_setting", null, v);
        // These are statics, so values left by an earlier test would otherwise carry into this
        // one. A counter of 1 keeps the first navigations clear of the ad.
        AdHelper.interstitialCounter = 1;
        HeightResetFragment.backPressed = false;
        WeightResetFragment.backPressed = false;
        // the home screen asks for storage when it is missing; these tests are not about that
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Only the display units change. Stored heights stay in centimetres and weights in kilograms,
     * which is what the conversion assertions rely on.
     */
    private void units(String height, String weight) {
        db.updateHeightUnit(1, height);
        db.updateWeightUnit(1, weight);
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as pending fragment transactions and
        // dialog dismissals, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen with its tile on the home screen, going back to the home screen first. */
    private Fragment open(int tile) {
        // Builds and resumes MainActivity only on the first call, so one test never ends up with
        // two activities or two ad counters in play.
        if (main == null) main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Presses back until home is shown, and never presses back on home itself, because that
        // would open the exit prompt.
        while (!(shown() instanceof Home_Fragment)) {
            main.onBackPressed();
            idle();
        }
        main.findViewById(tile).performClick();
        idle();
        // Returns whatever the tile put into fragmentview. A tile that starts an activity instead
        // leaves home here.
        return shown();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
    }

    /**
     * A Fragment is read through its view, which must already be created, and anything else is
     * cast to an activity and read through its decor view, so a wrong type throws
     * ClassCastException.
     */
    private static String text(Object screen, int id) {
        android.view.View root = screen instanceof Fragment ? ((Fragment) screen).getView()
                : ((AppCompatActivity) screen).getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Object screen, int id) {
        android.view.View root = screen instanceof Fragment ? ((Fragment) screen).getView()
                : ((AppCompatActivity) screen).getWindow().getDecorView();
        // Idles after the click so the screen the click opens is already shown when the caller
        // inspects it.
        root.findViewById(id).performClick();
        idle();
    }

    private void assertWorkoutOpenedOnce() {
        // Taking the next started intent removes it from the queue, so the null check below proves
        // the workout was started only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Workout_activity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void heightReportShowsHeightThenResetOpensFormAndStartOpensWorkout() {
        Fragment report = open(R.id.height_rel);
        // The row holds 170 with cm units, so the number is shown as stored.
        assertEquals("Height : 170 cm", text(report, R.id.height_txt));
        assertEquals("Very tall", text(report, R.id.height_type_txt));
        assertEquals("Your height is well above the average.", text(report, R.id.decsaription_txt));

        click(report, R.id.reset_txt);
        assertTrue(shown() instanceof HeightCalFragment);
        // setUp leaves the counter at 1, and the test expects the tile tap and the reset tap to
        // each add one, giving 3.
        assertEquals(3, AdHelper.interstitialCounter);
        main.onBackPressed();
        idle();
        // Back must return to the same report instance rather than to a rebuilt one.
        assertSame(report, shown());

        click(report, R.id.start_rel);
        // Start opens an activity, so the report stays in fragmentview and the reset screen is not
        // pushed.
        assertFalse(shown() instanceof HeightResetFragment);
        assertWorkoutOpenedOnce();
        assertFalse(HeightResetFragment.backPressed);
    }

    @Test
    public void heightBandsAndInches() {
        // One height per band, with 142 and 143 on either side of the lowest band edge. A height
        // of 0 is expected to show no category at all.
        int[] cm = {142, 143, 148, 158, 163, 0};
        String[] type = {"Short", "Below average", "Normal", "Above average", "Very tall", ""};
        for (int i = 0; i < cm.length; i++) {
            db.updateHeight(1, String.valueOf(cm[i]));
            // The stored height changes between iterations, and each iteration reopens the screen
            // through home so it reads the new value.
            assertEquals("at " + cm[i], type[i], text(open(R.id.height_rel), R.id.height_type_txt));
        }
        units("in", "kg");
        db.updateHeight(1, "160");
        // 160 cm is 62.99 inches, so the report is expected to drop the fraction rather than round
        // it up to 63.
        assertEquals("Height : 62 in", text(open(R.id.height_rel), R.id.height_txt));
    }

    @Test
    public void seventhNavigationWaitsForTheAdThenNavigates() {
        Fragment report = open(R.id.height_rel);
        // Forcing the counter to 7 makes the next navigation the one that loads an interstitial.
        AdHelper.interstitialCounter = 7;
        click(report, R.id.start_rel); // the stand-in ad answers "no fill"
        // The expected 1 means the counter restarts once the ad is requested, even though no ad is
        // shown.
        assertEquals(1, AdHelper.interstitialCounter);
        // The latest dialog is the progress dialog shown during loading, and the failed load must
        // close it as well as navigate.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertWorkoutOpenedOnce();

        Fragment weight = open(R.id.weight_rel);
        AdHelper.interstitialCounter = 7;
        click(weight, R.id.reset_txt);
        assertTrue(shown() instanceof HeightCalFragment);
        assertEquals(2, AdHelper.interstitialCounter); // the failed ad counts as one navigation

        // For each tile, the activity is stopped before the looper runs, so the ad answers while
        // the screen is hidden. On resume, the delayed navigation is still expected to happen.
        for (int tile : new int[]{R.id.weight_rel, R.id.height_rel}) { // left while the ad loads
            Fragment screen = open(tile);
            AdHelper.interstitialCounter = 7;
            // Clicks directly without idling, so the ad request is still pending when the
            // lifecycle moves to stopped.
            screen.getView().findViewById(R.id.reset_txt).performClick();
            controller.pause().stop();
            idle();
            controller.restart().start().resume();
            assertTrue(shown() instanceof HeightCalFragment);
        }
    }

    @Test
    public void weightReportShowsWeightThenResetOpensFormAndStartOpensWorkout() {
        // 70 kg is 154.3 lbs, which is shown as 154.
        units("cm", "lbs");
        Fragment report = open(R.id.weight_rel);
        assertEquals("Weight : 154 lbs", text(report, R.id.weight_txt));
        // the category reads the stored kilograms
        assertEquals("Overweight", text(report, R.id.weight_type_txt));
        assertEquals("Your weight is well above the healthy range.", text(report, R.id.decsaription_txt));

        click(report, R.id.reset_txt);
        assertTrue(shown() instanceof HeightCalFragment);
        main.onBackPressed();
        idle();
        click(report, R.id.start_rel);
        assertWorkoutOpenedOnce();
        assertFalse(WeightResetFragment.backPressed);
    }

    /**
     * DatePickerDialog months are zero-based, so a month argument of 2 is later shown as 3 on the
     * form.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int image(Object screen, int id) {
        android.view.View root = screen instanceof Fragment ? ((Fragment) screen).getView()
                : ((AppCompatActivity) screen).getWindow().getDecorView();
        // Compares resource ids through the drawable's shadow, because the drawables themselves
        // cannot be compared for equality.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void formShowsInchesAndPoundsAndSavesCentimetresAndKilograms() {
        units("in", "lbs");
        click(open(R.id.height_rel), R.id.reset_txt);
        Fragment form = shown();
        // Expected as rounded conversions: 170 cm is 66.9 in, shown as 67, and 60 cm is 23.6 in,
        // shown as 24, whereas the report's inches drop the fraction.
        assertEquals("67", text(form, R.id.height_et));
        assertEquals("24", text(form, R.id.f_height_et));
        assertEquals("24", text(form, R.id.m_height_et));
        assertEquals("154", text(form, R.id.weight_et));
        assertEquals("lbs", text(form, R.id.kg_txt));
        assertEquals("1/1/2000", text(form, R.id.dob_date_txt));
        assertEquals(R.drawable.enable_woman, image(form, R.id.female_img));
        assertEquals(R.drawable.disable_man, image(form, R.id.male_img));

        // Picking male swaps both images, so exactly one gender appears enabled at a time.
        click(form, R.id.male_img);
        assertEquals(R.drawable.enable_man, image(form, R.id.male_img));
        assertEquals(R.drawable.disable_woman, image(form, R.id.female_img));
        click(form, R.id.selectdate);
        pickDate(2001, 2, 5);
        assertEquals("5/3/2001", text(form, R.id.dob_date_txt));
        // The day and month come first, separated by spaced slashes, and the year is shown on its
        // own line.
        assertEquals("5  /  3", text(form, R.id.txtddmm));
        assertEquals("2001", text(form, R.id.txtyear));
        ((EditText) form.getView().findViewById(R.id.m_height_et)).setText("62");
        ((EditText) form.getView().findViewById(R.id.f_height_et)).setText(""); // left empty

        // Saving converts the edited inches back to centimetres: 62 in is 157.48 cm, stored as
        // 157. Unchanged fields keep their stored values instead of being converted twice.
        click(form, R.id.llcalculate);
        assertTrue(shown() instanceof Home_Fragment);
        CalculatorRecord r = db.getSettings().get(0);
        assertEquals("170", r.height);  // 67 in, unchanged
        // An empty field leaves the stored value as it was rather than writing an empty or zero
        // height.
        assertEquals("60", r.fHeight);  // kept
        assertEquals("157", r.mHeight); // 62 in
        assertEquals("70", r.weight);   // 154 lbs, unchanged
        assertEquals("male", r.gender);
        assertEquals("5/3/2001", r.bod);
    }

    @Test
    public void heightReportActivityShowsHeightAndOpensTheFormActivity() {
        // The standalone report activity is expected to show the same text as the fragment for the
        // same row.
        Height_Reset_Activity report = Robolectric.setupActivity(Height_Reset_Activity.class);
        assertEquals("Height : 170 cm", text(report, R.id.height_txt));
        assertEquals("Very tall", text(report, R.id.height_type_txt));
        click(report, R.id.reset_txt);
        assertEquals(Hight_Calculation_Activity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        click(report, R.id.start_rel);
        // In this activity, start is expected to finish the screen.
        assertTrue(report.isFinishing());
    }

    @Test
    public void formActivitySavesAndShowsHomeInItsOwnLayout() {
        // The form activity reads the cm row directly, so the fields show 170 and 70 with cm
        // labels.
        Hight_Calculation_Activity form = Robolectric.setupActivity(Hight_Calculation_Activity.class);
        assertEquals("170", text(form, R.id.height_et));
        assertEquals("70", text(form, R.id.weight_et));
        assertEquals("cm", text(form, R.id.height_cm_txt));
        ((EditText) form.findViewById(R.id.height_et)).setText("175");
        ((EditText) form.findViewById(R.id.weight_et)).setText("72");
        click(form, R.id.cal_rel);
        // Dismissing the picker without confirming must leave the stored date of birth in place.
        ShadowDialog.getLatestDialog().dismiss(); // closed without picking: the stored date stays
        idle();

        click(form, R.id.llcalculate);
        // The activity has its own fragmentview, and saving is expected to place Home_Fragment
        // there rather than closing the activity.
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.fragmentview) instanceof Home_Fragment);
        CalculatorRecord r = db.getSettings().get(0);
        assertEquals("175", r.height);
        assertEquals("72", r.weight);
        assertEquals("60", r.mHeight);
        assertEquals("female", r.gender);
        assertEquals("1/1/2000", r.bod);
    }

    @Test
    public void formActivityKeepsUnchangedInchesAndPoundsAndSavesWithoutASettingsRow() {
        units("in", "lbs");
        Hight_Calculation_Activity form = Robolectric.setupActivity(Hight_Calculation_Activity.class);
        // 170 cm is displayed as 67 in. Saving without edits must store 170 again, not 67
        // converted back to 170.18 or to any other drifted value.
        assertEquals("67", text(form, R.id.height_et));
        click(form, R.id.llcalculate);
        CalculatorRecord r = db.getSettings().get(0);
        assertEquals("170", r.height);
        assertEquals("70", r.weight);

        // With the table empty, the update matches no row, and the save must still reach home
        // without throwing.
        db.getWritableDatabase().delete("table_setting", null, null);
        form = Robolectric.setupActivity(Hight_Calculation_Activity.class);
        ((EditText) form.findViewById(R.id.height_et)).setText("175");
        click(form, R.id.llcalculate);
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.fragmentview) instanceof Home_Fragment);
    }
}
