/*
 * Unit checks for small helpers and library-level pieces, each built directly on the Robolectric
 * application context with no activity. Every test builds one object, drives a method or field by
 * hand, and asserts the exact numbers, colours or views that result. A change in a helper's
 * arithmetic therefore shows up as a single failing test. Material widgets are built from a
 * MaterialComponents-themed wrapper, while plain views use the bare context. The tests share no
 * state beyond these two contexts.
 */
package com.pelralio.dailyfitness;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MoveAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelperBase;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarAnimationListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BottomNavigationMenu;
import unnamed.ByteArrayPool;
import unnamed.CalendarItemStyle;
import unnamed.ChildrenAlphaProperty;
import unnamed.CircleImageView;
import unnamed.CircularPropagation;
import unnamed.ErrorTextRunnable;
import unnamed.LayoutState;
import unnamed.SavedStateHandle;
import unnamed.SharedElementNameRestorer;
import unnamed.TagStore;
import unnamed.TimeErrorHost;
import unnamed.ViewOffsetHelper;
import unnamed.ViewOverlayImpl;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Material components check their theme when they are constructed, so TextInputLayout,
     * BottomAppBar and the calendar style are built from this wrapper.
     */
    private final Context material = new ContextThemeWrapper(context,
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    // ---- plain data pieces ----

    @Test
    public void byteArrayPoolHandsBackPooledBuffersWithinItsLimit() {
        // 100 is the cap on the total bytes held in the pool.
        ByteArrayPool pool = new ByteArrayPool(100);
        byte[] sixty = new byte[60];
        byte[] fifty = new byte[50];
        pool.releaseBuf(sixty);
        pool.releaseBuf(fifty); // 110 > 100: the older 60 is dropped
        pool.releaseBuf(new byte[101]); // larger than the limit: never pooled
        // currentSize counts only pooled bytes. 60 + 50 = 110 goes over the cap, so the 60 is
        // dropped, leaving 50, and the 101-byte buffer adds nothing.
        assertEquals(50, pool.currentSize);
        // A request for 40 is served by the pooled 50-byte array itself, so the returned buffer
        // can be longer than asked.
        assertSame(fifty, pool.getBuf(40));
        // With only the 50 pooled and now taken, a request for 60 has nothing to reuse. It gets a
        // new array of exactly 60, and the pool stays at 0.
        byte[] fresh = pool.getBuf(60);
        assertNotSame(sixty, fresh);
        assertEquals(60, fresh.length);
        assertEquals(0, pool.currentSize);
    }

    @Test
    public void tagStoreKeepsOneValuePerTagAndClosesWhenAsked() {
        TagStore store = new TagStore() { };
        // getOrPut returns the value already stored for a tag, so the second call gets "first"
        // back and "second" is not kept.
        assertEquals("first", store.getOrPut("tag", "first"));
        assertEquals("first", store.getOrPut("tag", "second"));
        boolean[] closed = {false};
        // With closeValues set, a Closeable is closed as soon as it is stored, yet still returned.
        // The one-element array lets the lambda record the call.
        store.closeValues = true;
        Closeable value = () -> closed[0] = true;
        assertSame(value, store.getOrPut("other", value));
        assertTrue(closed[0]);
    }

    @Test
    public void savedStateHandleSavesWhatItsProvidersGive() {
        // Values given at construction and those from registered providers end up in one saved
        // bundle.
        SavedStateHandle handle = new SavedStateHandle(Collections.singletonMap("kept", "x"));
        Bundle given = new Bundle();
        given.putInt("n", 1);
        handle.savedStateProviders.put("provider", () -> given);
        Bundle saved = handle.saveStateProvider.saveState();
        // The bundle holds parallel "keys" and "values" lists, so each value is looked up by the
        // index of its key. Order is not asserted, only the pairing and the count of two.
        List<?> keys = (List<?>) saved.get("keys");
        List<?> values = (List<?>) saved.get("values");
        assertEquals(2, keys.size());
        assertSame(given, values.get(keys.indexOf("provider")));
        assertEquals("x", values.get(keys.indexOf("kept")));
    }

    @Test
    public void layoutStatePrintsItsNumbers() {
        LayoutState state = new LayoutState();
        state.available = 5;
        state.currentPosition = 2;
        state.itemDirection = 1;
        state.layoutDirection = -1;
        state.startLine = 3;
        state.endLine = 4;
        // toString uses m-prefixed names although the fields lack them. Renaming either side
        // breaks this exact string.
        assertEquals("LayoutState{mAvailable=5, mCurrentPosition=2, mItemDirection=1, "
                + "mLayoutDirection=-1, mStartLine=3, mEndLine=4}", state.toString());
    }

    @Test
    public void bottomNavigationMenuRefusesASixthItemAndSubmenus() {
        BottomNavigationMenu menu = new BottomNavigationMenu(context);
        for (int i = 0; i < 5; i++) {
            menu.add("item " + i);
        }
        assertEquals(5, menu.size());
        // The fifth item, like the others, is exclusive-checkable, so items act as one radio
        // group.
        assertTrue(((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(4)).isExclusiveCheckable());
        // Five is the limit: a sixth add throws, and submenus are refused outright.
        assertThrows(IllegalArgumentException.class, () -> menu.add("sixth"));
        assertThrows(UnsupportedOperationException.class, () -> menu.addSubMenu("sub"));
    }

    // ---- views and properties ----

    @Test
    public void viewOffsetHelperMovesTheViewByTheOffset() {
        View view = new View(context);
        // The view's top starts at 15.
        view.layout(0, 15, 50, 65);
        ViewOffsetHelper helper = new ViewOffsetHelper(view);
        // The offset is measured from initialTop, not the current top: 10 + 8 = 18, a move of 3
        // from 15. Setting the same offset again returns false because nothing moves.
        helper.initialTop = 10;
        assertTrue(helper.setTopOffset(8));
        assertEquals(18, view.getTop());
        assertFalse(helper.setTopOffset(8));
    }

    @Test
    public void childrenAlphaPropertySetsEveryChild() {
        FrameLayout group = new FrameLayout(context);
        View child = new View(context);
        group.addView(child);
        // The getter reads the alpha back from the children, so it is 1 while they are untouched.
        assertEquals(1f, ChildrenAlphaProperty.childrenAlpha.get(group), 0f);
        // Setting 0.5 writes that alpha on each child, and the getter then reads 0.5 back.
        ChildrenAlphaProperty.childrenAlpha.set(group, 0.5f);
        assertEquals(0.5f, child.getAlpha(), 0f);
        assertEquals(0.5f, ChildrenAlphaProperty.childrenAlpha.get(group), 0f);
    }

    @Test
    public void circleImageViewFillsItsOvalAndRaisesItself() {
        CircleImageView view = new CircleImageView(context, Color.RED);
        // The background is an oval ShapeDrawable painted in the colour given to the constructor.
        ShapeDrawable oval = (ShapeDrawable) view.getBackground();
        assertEquals(Color.RED, oval.getPaint().getColor());
        // Elevation is 4 dp turned into pixels by the display density, so at density 1 it is 4 px.
        assertEquals(4f * context.getResources().getDisplayMetrics().density, view.getElevation(), 0.01f);
        // setBackgroundColor recolours the oval's paint rather than replacing the background, so
        // the same drawable turns blue.
        view.setBackgroundColor(Color.BLUE);
        assertEquals(Color.BLUE, oval.getPaint().getColor());
    }

    @Test
    public void viewOverlayTakesViewsAndIsDisposedWhenEmpty() {
        FrameLayout host = new FrameLayout(context);
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        ViewOverlayImpl overlay = new ViewOverlayImpl(context, host, null);
        // Attaching moves the view out of its old parent into the overlay's container.
        overlay.onViewAttached(view);
        assertSame(overlay.overlay, view.getParent());
        assertEquals(0, parent.getChildCount());
        // Detaching the last view removes the container from the host. Attaching again then
        // throws, so a disposed overlay cannot be reused.
        overlay.onViewDetached(view);
        assertNull(overlay.overlay.getParent());
        assertThrows(IllegalStateException.class, () -> overlay.onViewAttached(view));
    }

    @Test
    public void sharedElementNameRestorerPutsTheOldNamesBack() {
        View named = new View(context);
        View unmatched = new View(context);
        View unnamedView = new View(context);
        ViewCompat.setTransitionName(named, "in");
        ViewCompat.setTransitionName(unmatched, "other");
        Map<String, String> names = new HashMap<>();
        names.put("out", "in");
        // The map goes from old name ("out") to current name ("in"). A view whose name is a map
        // value gets the key back. The asserts show that a view with an unlisted name, or with
        // none, ends with no name.
        new SharedElementNameRestorer(null, new ArrayList<>(Arrays.asList(named, unmatched, unnamedView)), names).run();
        assertEquals("out", ViewCompat.getTransitionName(named));
        assertNull(ViewCompat.getTransitionName(unmatched));
        assertNull(ViewCompat.getTransitionName(unnamedView));
    }

    @Test
    public void moveAnimatorListenerClearsOnlyTheMovedAxisOnCancel() {
        View view = new View(context);
        view.setTranslationX(20);
        view.setTranslationY(5);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) { };
        // The deltas passed are 20 on X and 0 on Y, and cancel clears only the axis that moved: X
        // goes to 0 while Y keeps its 5.
        new MoveAnimatorListener(new DefaultItemAnimator(), holder, 20, view, 0, view.animate())
                .onAnimationCancel(null);
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(5f, view.getTranslationY(), 0f);
    }

    // ---- transitions, lists ----

    @Test
    public void circularPropagationDelaysByDistanceFromTheEpicenter() {
        FrameLayout root = new FrameLayout(context);
        root.layout(0, 0, 300, 400); // diagonal 500
        Transition transition = new Fade().setDuration(300);
        transition.setEpicenterCallback(new Transition.EpicenterCallback() {
            @Override
            public Rect onGetEpicenter(Transition t) {
                // A zero-size rect at the origin puts the epicenter at (0, 0).
                return new Rect(0, 0, 0, 0);
            }
        });
        TransitionValues far = values(root, View.VISIBLE, 300, 400);
        TransitionValues half = values(root, View.VISIBLE, 150, 200);
        CircularPropagation propagation = new CircularPropagation();
        // The delay scales with distance over the 500 diagonal. (300, 400) is 500 away, giving 300
        // × 500/500 ÷ 3 = 100. (150, 200) is 250 away, giving 50.
        assertEquals(100, propagation.getStartDelay(root, transition, null, far));
        assertEquals(50, propagation.getStartDelay(root, transition, null, half));
        // a view visible at the start leaves: the delay is negated
        assertEquals(-50, propagation.getStartDelay(root, transition, half, far));
        // With no values at either end there is no centre to measure, and the delay is 0.
        assertEquals(0, propagation.getStartDelay(root, transition, null, null));
    }

    /**
     * The keys must match the ones the propagation reads: a visibility and an {x, y} centre per
     * view.
     */
    private static TransitionValues values(View view, int visibility, int x, int y) {
        TransitionValues values = new TransitionValues(view);
        values.values.put("android:visibilityPropagation:visibility", visibility);
        values.values.put("android:visibilityPropagation:center", new int[] {x, y});
        return values;
    }

    @Test
    public void snapHelperServesOneListAtATime() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        SnapHelperBase snap = new SnapHelperBase() {
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
                return new int[] {0, 0};
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager lm) {
                return null;
            }

            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        };
        // Attaching installs the helper as the list's fling listener.
        snap.attachToRecyclerView(list);
        assertSame(snap, list.getOnFlingListener());
        RecyclerView taken = new RecyclerView(context);
        taken.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });
        // A list that already has a fling listener makes attach throw. The asserts show the helper
        // has left its first list by then, so that list has no fling listener either.
        assertThrows(IllegalStateException.class, () -> snap.attachToRecyclerView(taken));
        assertNull(list.getOnFlingListener());
    }

    // ---- Material styling, errors ----

    @Test
    public void calendarItemStyleComesFromItsStyleAndStylesAText() {
        CalendarItemStyle style = CalendarItemStyle.createFromStyle(material,
                com.google.android.material.R.style.Widget_MaterialComponents_MaterialCalendar_Day);
        // The day style's left inset equals the day horizontal padding dimen, and the stroke width
        // is density rounded, which is 1 dp.
        int inset = material.getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_calendar_day_horizontal_padding);
        assertEquals(inset, style.insets.left);
        assertEquals(Math.round(context.getResources().getDisplayMetrics().density), style.strokeWidth);
        TextView text = new TextView(material);
        // applyStyle gives the text an InsetDrawable background and the style's text colours.
        style.applyStyle(text);
        assertTrue(text.getBackground() instanceof InsetDrawable);
        assertEquals(style.textColor, text.getTextColors());
        // Style id 0 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CalendarItemStyle.createFromStyle(material, 0));
    }

    @Test
    public void bottomAppBarAnimationListenerPutsTheShownFabInTheCradle() {
        CoordinatorLayout parent = new CoordinatorLayout(material);
        BottomAppBar bar = new BottomAppBar(material);
        bar.setId(View.generateViewId());
        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        // The bar is laid out across the full 400-pixel width, which puts its centre at 200.
        parent.addView(bar, new CoordinatorLayout.LayoutParams(MATCH_PARENT, 100));
        FloatingActionButton fab = new FloatingActionButton(material);
        CoordinatorLayout.LayoutParams anchored = new CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        anchored.setAnchorId(bar.getId());
        parent.addView(fab, anchored);
        parent.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 600);
        // The FAB starts untranslated, so the measured value comes only from the listener.
        fab.setTranslationX(0);
        new BottomAppBarAnimationListener(bar).onAnimationStart(null);
        int endOffset = material.getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        // In end mode the FAB sits the end-mode offset short of the right edge, which is 200 -
        // endOffset from the centre.
        assertEquals(200 - endOffset, fab.getTranslationX(), 0f);
    }

    @Test
    public void errorTextRunnableShowsTheFormattedDurationAndTellsTheHost() {
        TextInputLayout layout = new TextInputLayout(material);
        boolean[] told = {false};
        // The template's %s is filled with the formatted duration, and the override records that
        // the host was told.
        TimeErrorHost host = new TimeErrorHost(layout, "Out of range: %s") {
            @Override
            public void onErrorShown() {
                told[0] = true;
            }
        };
        // 90 000 ms is 1 min 30 s, so the text is "01:30" in the template. The host's callback
        // runs as part of the same run().
        new ErrorTextRunnable(host, 90_000L).run();
        assertEquals("Out of range: 01:30", layout.getError().toString());
        assertTrue(told[0]);
    }
}
