/*
 * Robolectric tests of the exercise instructions grid and the step detail pager it opens. The grid
 * test checks its ten cells and three columns, and that every seventh tap waits behind an
 * interstitial whose failed load still opens the step. The detail test opens the pager at the
 * extra pos, then checks the page label, the scaling of the page in view and of the page beside
 * it, the detail text, and an image that Picasso loads in the background.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralio.dailyfitness.Activities_Classes.Instructions_activity;
import com.pelralio.dailyfitness.Activities_Classes.Step_details_Activity;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

    @Before
    public void setUp() {
        // the device starts the app's content providers (Picasso's among them) before any screen
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Static and shared across tests, so each test starts six taps away from the ad.
        AdHelper.interstitialCounter = 1;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTenExercisesInThreeColumnsAndBackCloses() {
        Instructions_activity a = Robolectric.setupActivity(Instructions_activity.class);
        RecyclerView grid = a.findViewById(R.id.rv_days);
        // Ten exercises in a grid of three columns.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Spot Jumping", ((TextView) cell.findViewById(R.id.exe_name_txt)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.exe_img)).getDrawable());
        a.findViewById(R.id.back_rel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOpensStepDetailsEverySeventhBehindTheAd() {
        Instructions_activity a = Robolectric.setupActivity(Instructions_activity.class);
        RecyclerView grid = a.findViewById(R.id.rv_days);
        for (int i = 1; i <= 6; i++) {
            // Position 2 is tapped six times, and each tap starts the step screen with that
            // exercise's name and position as extras.
            grid.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(Step_details_Activity.class.getName(), started.getComponent().getClassName());
            assertEquals("Rope Jumping", started.getStringExtra("name"));
            assertEquals(2, started.getIntExtra("pos", -1));
        }
        // seventh: a progress dialog while the interstitial loads; its "no fill" error still opens the step
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, AdHelper.interstitialCounter);
        idle();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("Table Top", started.getStringExtra("name"));
        assertEquals(7, started.getIntExtra("pos", -1));
    }

    @Test
    public void stepDetailsShowsTenPagesOpenedAtPos() throws Exception {
        Intent intent = new Intent().putExtra("name", "Table Top").putExtra("pos", 7);
        Step_details_Activity a = Robolectric.buildActivity(Step_details_Activity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_w_instra);
        assertEquals("Table Top", ((TextView) a.findViewById(R.id.day_no_txt)).getText().toString());
        assertEquals(10, pager.getAdapter().getCount());
        // The pager opens on the page given by pos. The labels are one-based, so pos 7 shows 8/10.
        assertEquals(7, pager.getCurrentItem());
        View page = null, beside = null;
        // Only the page in view and its neighbours are attached. The page labelled 8/10 is the one
        // in view, and any other child is a neighbour.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ("8/10".equals(((TextView) child.findViewById(R.id.step_left_txt)).getText().toString())) page = child;
            else beside = child;
        }
        assertEquals("Table Top", ((TextView) page.findViewById(R.id.stop_jump_txt)).getText().toString());
        // ZoomPageTransformer: the page in view at full size, the ones beside it smaller
        assertEquals(1f, page.getScaleX(), 1e-6);
        assertTrue(beside.getScaleX() < 1f);
        // Page index 7 is expected to show string w_d_8, matching its one-based label.
        assertEquals(a.getString(R.string.w_d_8), ((TextView) page.findViewById(R.id.detail_txt)).getText().toString());
        ImageView image = page.findViewById(R.id.w_img);
        // Waits at most 100 rounds. Each round sleeps 50 ms so the background decode gets real
        // time, then advances the looper's clock by 250 ms so a batch of finished results is
        // delivered.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            // Picasso decodes off the main thread and hands results over in 200 ms batches
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(image.getDrawable());
        // The back control finishes the detail screen.
        a.findViewById(R.id.back_rel).performClick();
        assertTrue(a.isFinishing());
    }
}
