/*
 * Checks SplashActivity's first-run database seeding and its ads-config request against a local
 * HTTP server. Each test starts an AdsConfigServer with port 0 and status "1", then passes its
 * actual port through the "adsconfig.host" system property. Tests change the status or remove the
 * network to reach the other branches. The request runs on Volley's threads, so tests alternate
 * idling the main looper with short sleeps until the response has been handled. Database checks
 * use FitnessDatabaseHelper's readers and raw COUNT queries on its tables.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsconfig.AdsConfigServer;
import unnamed.CalculatorRecord;
import unnamed.DietPlanDayItem;
import unnamed.FitnessDatabaseHelper;
import unnamed.InterstitialIdStore;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdsConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new AdsConfigServer(0, "1");
        // The property is set before any splash is built, so the request goes to this server.
        System.setProperty("adsconfig.host", "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        // A fresh server per test keeps the answered count at 0 at the start of each test.
        server.stop();
    }

    private void noNetwork() {
        // A null active network is the no-connection case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper while Volley's threads work, until the condition holds or time is up. */
    private static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked before each round. The sleep gives background threads time to
        // post their results for the next idle.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(FitnessDatabaseHelper db, String sql) {
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);
        // The queries here are single-row COUNTs, so the first column of the first row is the
        // answer. The cursor is closed before returning.
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    @Test
    public void firstRunFillsSettingsDaysExercisesAndDietPlan() {
        // Without a network, no request is made and only the seeding runs.
        noNetwork();
        Robolectric.buildActivity(SplashActivity.class).setup();
        FitnessDatabaseHelper db = new FitnessDatabaseHelper(app);
        List<CalculatorRecord> settings = db.getSettings();
        assertEquals(1, settings.size());
        assertEquals("english", settings.get(0).language);
        assertEquals("female", settings.get(0).gender);
        assertEquals("0.01", settings.get(0).progressValue);
        List<DietPlanDayItem> dietDays = db.getDietPlanDays();
        // The diet plan has 30 days, labelled from "Day 1" to "Day 30" in order.
        assertEquals(30, dietDays.size());
        assertEquals("Day 1", dietDays.get(0).dayId);
        assertEquals("Day 30", dietDays.get(29).dayId);
        // All 30 workout days start as not done. Each diet day id also appears with the value
        // 'false', and each workout day id appears exactly once.
        assertEquals(30, count(db, "SELECT COUNT(*) FROM table_day_ex WHERE workout_day_value = 'false'"));
        assertEquals(30, count(db, "SELECT COUNT(DISTINCT diet_plan_day_id) FROM table_diet_plan_day WHERE diet_plan_day_value = 'false'"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM table_day_ex WHERE workout_day_id = 'Day 30'"));
        int exercises = db.getExercises().size();
        assertTrue(exercises > 0);
        assertEquals("rope_jumping", db.getExercises().get(0).imageName);
        // each exercise keeps its own video and seconds on every day
        assertEquals(0, count(db, "SELECT COUNT(*) FROM (SELECT ex_img FROM table_ex GROUP BY ex_img"
                + " HAVING COUNT(DISTINCT key_video || key_repeat_de) > 1)"));
        assertEquals(30, count(db, "SELECT COUNT(*) FROM table_rep"));

        // a later start keeps the first-run rows and rebuilds the exercises and the diet plan
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Rows from the first run are not duplicated. The exercise count matches the first run, so
        // the rebuild replaces the exercises rather than appending to them.
        assertEquals(1, db.getSettings().size());
        assertEquals(30, db.getDietPlanDays().size());
        assertEquals(30, count(db, "SELECT COUNT(*) FROM table_day_ex"));
        assertEquals(exercises, db.getExercises().size());
        assertEquals(30, count(db, "SELECT COUNT(*) FROM table_rep"));
    }

    @Test
    public void statusOneStoresIdsThenOpensHomeAfter500ms() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        InterstitialIdStore store = new InterstitialIdStore(app);
        // The test waits up to 10 s for the interstitial id from the response to be stored.
        idleUntil(() -> !store.getInterstitialId().isEmpty(), 10000);
        assertEquals("stand-in-fb-interstitial", store.getInterstitialId());
        assertEquals("stand-in-banner", store.preferences.getString("bannerid", ""));
        assertEquals("stand-in-native", store.preferences.getString("fbnative", ""));
        // Nothing has started yet, because home opens only after a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the looper clock by 500 ms fires the delayed start of home, and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherStatusStoresNothingAndStays() throws Exception {
        // Any status other than "1" takes this branch.
        server.status = "0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> server.answered.get() > 0, 10000);
        // After the first answer, a further second of real time and a second of looper clock give
        // any retry or delayed start a chance to show up.
        idleUntil(() -> false, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one request was answered, so a non-"1" status is not retried.
        assertEquals(1, server.answered.get());
        assertEquals("", new InterstitialIdStore(app).getInterstitialId());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsToastAndPostsNothing() throws Exception {
        noNetwork();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast appears on the first idle. The half-second sleep gives a request time to
        // arrive, and the server counted none.
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        assertEquals(0, server.answered.get());
        assertFalse(splash.isFinishing());
    }
}
