/*
 * Exercises the language choice flow under Robolectric: the first-run picker, the later start that
 * skips it, the change-language screen, and a stored Hindi choice reaching the home screen's text.
 * The tests share the "lan_session" preferences through the application. There, "lng" holds the
 * chosen code, which the assertions show is "1" for English and "2" for Hindi, and "isselect"
 * marks that a choice was made. Dialogs are read as the latest one shown, so each check must
 * follow the click that opened it.
 */
package com.pelralio.dailyfitness;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.pelralio.dailyfitness.Activities_Classes.Change_laguage_activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.Select_language_Activity;
import com.pelralio.dailyfitness.Activities_Classes.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import unnamed.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * The activities started in a test get this same application, so they read and write the
     * preferences that prefs() inspects.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void backToEnglish() {
        AdHelper.setLocale(app, "en_US");
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name has to match the one the language screens
        // read, or choose() would seed a store they ignore.
        return app.getSharedPreferences("lan_session", 0);
    }

    private void choose(String lng) {
        // Both keys are written, and commit() stores them synchronously, so an activity created on
        // the next line already sees the choice as made.
        prefs().edit().putString("lng", lng).putBoolean("isselect", true).commit();
    }

    private static AlertDialog dialog() {
        // This is the most recently shown dialog, so after a second click it is the new dialog,
        // not the first one.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps a dialog button; the dialog hands the click on through the main looper. */
    private static void tap(int button) {
        dialog().getButton(button).performClick();
        // The click listener runs from the main looper, so without idling, the preference and
        // started-activity checks would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensSplash(Activity activity) {
        // getNextStartedActivity pops the oldest queued intent, so this check also consumes it.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunAsksThenSavesTheChoiceAndGoesOnToSplash() {
        Select_language_Activity activity = Robolectric.setupActivity(Select_language_Activity.class);
        activity.findViewById(R.id.relenglish).performClick();
        assertEquals("Do you want to use English ?", shadowOf(dialog()).getMessage().toString());
        tap(BUTTON_POSITIVE); // "no"
        assertFalse(dialog().isShowing());
        // Declining must write no "lng" key and start nothing, which leaves the picker open for
        // another choice.
        assertFalse(prefs().contains("lng"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.relhindi).performClick();
        assertEquals("Do you want to use Hindi language ?", shadowOf(dialog()).getMessage().toString());
        tap(BUTTON_NEGATIVE); // "yes"
        assertEquals("2", prefs().getString("lng", null));
        assertTrue(prefs().getBoolean("isselect", false));
        assertOpensSplash(activity);
    }

    @Test
    public void laterStartSkipsTheLanguageScreen() {
        choose("1");
        assertOpensSplash(Robolectric.setupActivity(Select_language_Activity.class));
    }

    @Test
    public void changeLanguageKeepsTheOneInUseAndSwitchesToTheOther() {
        choose("1");
        Change_laguage_activity activity = Robolectric.setupActivity(Change_laguage_activity.class);
        activity.findViewById(R.id.relenglish).performClick();
        // Tapping the language already in use only shows a notice. Its single button starts
        // nothing.
        assertEquals("English is already selected", shadowOf(dialog()).getMessage().toString());
        tap(BUTTON_NEGATIVE); // OK
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.relhindi).performClick();
        assertEquals("Do you want to change the language from English to Hindi now ?", shadowOf(dialog()).getMessage().toString());
        tap(BUTTON_NEGATIVE); // "yes"
        assertEquals("2", prefs().getString("lng", null));
        assertOpensSplash(activity);

        // A fresh screen now reads Hindi as the language in use. Only its back icon is checked
        // here, and it must finish the activity.
        Change_laguage_activity again = Robolectric.setupActivity(Change_laguage_activity.class);
        again.findViewById(R.id.ic_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void chosenHindiIsAppliedBeforeTheScreensShow() {
        choose("2");
        // Splash runs before home, as in a normal launch. The Hindi label is then searched for
        // across home's whole decor view, so it matches only if the stored locale was in effect
        // when the views were inflated.
        Robolectric.setupActivity(SplashActivity.class);
        Activity home = Robolectric.setupActivity(MainActivity.class);
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "व्यायाम योजना", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
