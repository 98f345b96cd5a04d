/*
 * Drives a LinearIndeterminateDelegate through an IndeterminateDrawable with two indicator
 * colours, advancing the main looper 2000 ms at a time. Making the drawable visible starts a cycle
 * at red, and after one stretch the first segment has moved on to blue. Showing it again restarts
 * at red. After requestCancelAnimatorAfterCurrentCycle, the next stretch ends the cycle, and the
 * registered callback receives the drawable.
 */
package com.google.android.material.progressindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The delegate and its RestartListener work on package-private members, so their test lives here. */
@RunWith(RobolectricTestRunner.class)
public class LinearIndeterminateDelegateTest {

    @Test
    public void eachCycleTakesTheNextColourAndARequestedFinishEndsTheCycle() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        LinearProgressIndicatorSpec spec = new LinearProgressIndicatorSpec(context, null);
        // Set after the spec reads the theme, so exactly these two colours replace the themed
        // ones.
        spec.indicatorColors = new int[] {Color.RED, Color.BLUE};
        LinearIndeterminateDelegate delegate = new LinearIndeterminateDelegate(context, spec);
        IndeterminateDrawable<LinearProgressIndicatorSpec> drawable =
                new IndeterminateDrawable<>(context, spec, new LinearDrawingDelegate(spec), delegate);
        // An array, so the anonymous callback can record which drawable ended.
        Drawable[] ended = {null};
        delegate.registerAnimatorsCompleteCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable d) {
                ended[0] = d;
            }
        });
        drawable.setVisible(true, false, true);
        assertEquals(Color.RED, delegate.segmentColors[0]);
        // 2000 ms is expected to take the animation past at least one full cycle, so the next
        // colour is in use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Color.BLUE, delegate.segmentColors[0]);
        // shown again: it starts over from the first colour; a finish asked for now ends this cycle
        drawable.setVisible(true, false, true);
        assertEquals(Color.RED, delegate.segmentColors[0]);
        delegate.requestCancelAnimatorAfterCurrentCycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertSame(drawable, ended[0]);
    }
}
