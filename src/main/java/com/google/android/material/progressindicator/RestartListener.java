/*
 * Keeps a LinearIndeterminateDelegate's cycle state in step with its animator. The listener has no
 * state of its own: on each repeat it writes the delegate's colorIndex and colorsNeedUpdate, and
 * on a finishing end it writes the repeat count, the callback and isFinishing.
 */
package com.google.android.material.progressindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Moves a LinearIndeterminateDelegate to its next colour on each repeat, and ends a finish that
 * was requested for the end of the current cycle.
 */
public class RestartListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate delegate;

    public RestartListener(LinearIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Wraps around the colour list: with three colours, index 2 goes back to 0.
        delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.length;
        delegate.colorsNeedUpdate = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (delegate.isFinishing) {
            // Ready to repeat again on the next start
            delegate.animator.setRepeatCount(ValueAnimator.INFINITE);
            delegate.callback.onAnimationEnd(delegate.drawable);
            // Cleared only after the callback, so a later end with no finish requested does
            // nothing.
            delegate.isFinishing = false;
        }
    }
}
