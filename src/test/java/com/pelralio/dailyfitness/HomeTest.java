/*
 * Robolectric tests of MainActivity's home screen: its six tiles, its ten-row navigation drawer
 * with share and store links, the ad-gated seventh navigation, the exit prompt, the storage
 * permission requests, and the banner slot. launch builds a fresh activity through a kept
 * controller, so tests can drive pause, stop, resume and recreate. assertOpened checks either the
 * fragment now in fragmentview, popping back to home, or the next started activity. tapRow opens
 * the drawer and sends a real touch to one row, waiting out the drawer's slide before returning.
 */
package com.pelralio.dailyfitness;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.pelralio.dailyfitness.Activities_Classes.Instructions_activity;
import com.pelralio.dailyfitness.Activities_Classes.MainActivity;
import com.pelralio.dailyfitness.Activities_Classes.Workout_activity;
import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdHelper;
import unnamed.HeightResetFragment;
import unnamed.DietPlanFragment;
import unnamed.SettingsFragment;
import unnamed.WeightResetFragment;

// tall enough that all ten drawer rows are laid out
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Suffix shared by the store link and the web link. Tests join it to a scheme, so the two URIs
     * are built and compared from one source.
     */
    private static final String STORE = "://details?id=com.pelralio.dailyfitness";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Only the counter is reset here, because every test creates its own activity through
        // launch.
        AdHelper.interstitialCounter = 1;
        // With storage already granted, launching does not raise a permission request that would
        // interfere with the screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen opened is a fragment in fragmentview (then back to home) or a started activity. */
    private void assertOpened(Class<?> screen) {
        // Fragments are checked in place and then popped, so the next tile click happens on home
        // again. Activities are checked through the started-intent queue, which this also drains.
        if (Fragment.class.isAssignableFrom(screen)) {
            assertEquals(screen, shown().getClass());
            activity.getSupportFragmentManager().popBackStackImmediate();
            idle();
            assertTrue(shown() instanceof Home_Fragment);
        } else {
            assertEquals(screen.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void sixTilesOpenTheirScreens() {
        launch();
        // Six tiles, one navigation each. Starting from a counter of 1, six taps stay short of the
        // seventh navigation, which waits for an ad.
        Object[][] tiles = {{R.id.height_rel, HeightResetFragment.class}, {R.id.workout_rel, Workout_activity.class},
                {R.id.instructions_rlt, Instructions_activity.class}, {R.id.food_rel, DietPlanFragment.class},
                {R.id.weight_rel, WeightResetFragment.class}, {R.id.menu_rel, SettingsFragment.class}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            idle();
            assertOpened((Class<?>) tile[1]);
        }
    }

    private void tapRow(int position) {
        // Opens the drawer without animation, then taps a row through touch events so the list
        // handles the tap as it would a finger.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View drawerView = activity.findViewById(R.id.fragment_navigation_drawer);
        drawer.openDrawer(drawerView, false);
        idle();
        RecyclerView list = activity.findViewById(R.id.drawerList);
        View row = list.getChildAt(position);
        // The touch lands at the row's centre, computed from its position and size inside the
        // list.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down event by 50 ms at the same point, which the list reads as
        // a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper clock by a second so delayed callbacks queued by the tap, such as
        // the drawer close, have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // what the next drawn frame does: the drawer's slide ends
        idle();
    }

    @Test
    public void drawerListsTenLabelsWithIconsAndRowsOpenAsTheCodeSays() {
        launch();
        String[] labels = {"Home", "Height", "Weight", "Workout plan", "Instructions", "Diet plan", "Share",
                "About us", "Rate us", "Settings"};
        int[] icons = {R.mipmap.ic_launcher, R.mipmap.heightasset, R.mipmap.weighttasset, R.mipmap.workoutasset,
                R.mipmap.instruction, R.mipmap.diteasset, R.mipmap.share, R.mipmap.aboutus, R.mipmap.rateus,
                R.mipmap.setting};
        RecyclerView list = activity.findViewById(R.id.drawerList);
        // Ten laid-out children relies on the tall screen in @Config, because rows that do not fit
        // would not be created.
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 10; i++) {
            View row = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.nav_row_title)).getText().toString());
            ImageView icon = row.findViewById(R.id.nav_row_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Drawer positions that open screens, with the Share, About us and Rate us rows left for
        // the separate checks below.
        int[] rows = {1, 2, 3, 4, 5, 9};
        Class<?>[] screens = {HeightResetFragment.class, WeightResetFragment.class, Workout_activity.class,
                Instructions_activity.class, DietPlanFragment.class, SettingsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            tapRow(rows[i]);
            assertOpened(screens[i]);
        }

        tapRow(6);
        // the tap closed the drawer
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Daily Fitness - http://play.google.com/store/apps/details?id=com.pelralio.dailyfitness",
                share.getStringExtra(Intent.EXTRA_TEXT));

        tapRow(7);
        // The About us row is expected to open the store link with the market scheme.
        assertEquals(Uri.parse("market" + STORE), started().getData());
        // with no store app installed, the web address opens instead
        shadowOf(activity.getApplication()).checkActivities(true);
        // Inserts the store's host and path after the scheme separator, producing the web form of
        // the same details link.
        Uri web = Uri.parse("http" + STORE.replace("://", "://play.google.com/store/apps/"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        tapRow(8);
        assertEquals(web, started().getData());

        Fragment home = shown();
        // The Home row is expected to replace home with a new instance instead of keeping the old
        // one, leaving one back stack entry.
        tapRow(0);
        assertTrue(shown() instanceof Home_Fragment);
        assertNotSame(home, shown());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void sixNavigationsGoStraightTheSeventhWaitsForTheAd() {
        launch();
        View workout = activity.findViewById(R.id.workout_rel);
        // Six taps from a counter of 1 start the workout immediately, each consuming its intent.
        for (int i = 0; i < 6; i++) {
            workout.performClick();
            assertEquals(Workout_activity.class.getName(), started().getComponent().getClassName());
        }
        // The seventh tap starts nothing yet and shows a progress dialog, with the counter already
        // back at 1.
        workout.performClick();
        assertNull(started());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(1, AdHelper.interstitialCounter);
        idle(); // the ad stand-in reports no fill
        assertFalse(progress.isShowing());
        assertEquals(Workout_activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void anAdAnsweringAfterHomeWasLeftNavigatesOnReturnOrIsDropped() {
        launch();
        AdHelper.interstitialCounter = 7;
        // With the counter at 7, this tap waits for the ad. The activity is then stopped before
        // the looper lets the ad answer.
        activity.findViewById(R.id.height_rel).performClick();
        controller.pause().stop(); // the user leaves while the ad loads
        idle();
        controller.restart().start().resume();
        assertTrue(shown() instanceof HeightResetFragment);

        activity.onBackPressed();
        idle();
        AdHelper.interstitialCounter = 7;
        activity.findViewById(R.id.height_rel).performClick();
        // recreate destroys the activity that made the request, so the late answer must not
        // navigate the new one, which stays on home.
        activity = controller.recreate().get(); // the old home is gone when the ad answers
        idle();
        assertTrue(shown() instanceof Home_Fragment);
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit ?", shadowOf(dialog).getMessage().toString());
        // The positive button is labelled NO and keeps the app open, while the negative button,
        // labelled YES, finishes it.
        assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Launches a new activity for each check, so only the permissions held at launch decide the
     * request. A null permission expects no request at all.
     */
    private void assertRequested(String permission, int requestCode) {
        launch();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (permission == null) {
            assertNull(request);
        } else {
            assertArrayEquals(new String[]{permission}, request.requestedPermissions);
            assertEquals(requestCode, request.requestCode);
        }
    }

    @Test
    public void missingStoragePermissionsAreRequested() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(WRITE_EXTERNAL_STORAGE);
        // Only write is missing here, and it is expected to be requested alone with code 24.
        assertRequested(WRITE_EXTERNAL_STORAGE, 24);
        app.denyPermissions(READ_EXTERNAL_STORAGE);
        app.grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Only read is missing here, and it is expected with code 23.
        assertRequested(READ_EXTERNAL_STORAGE, 23);
        app.grantPermissions(READ_EXTERNAL_STORAGE);
        assertRequested(null, 0);
    }

    @Test
    public void bannerIsRequestedIntoAdSlotOnEveryResume() {
        launch();
        LinearLayout slot = activity.findViewById(R.id.ll_ad_search);
        // The slot's single child is the banner created for the first resume.
        AdView first = (AdView) slot.getChildAt(0);
        controller.pause().resume();
        assertEquals(1, slot.getChildCount());
        // After another resume, the slot still holds exactly one banner, but a new one, so each
        // resume replaces the banner rather than adding another.
        assertNotSame(first, slot.getChildAt(0));
    }
}
