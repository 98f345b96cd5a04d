/*
 * Waits for a fragment's view animation to end, then posts work to the container that clears the
 * fragment's animating-away marker and reports completion to the callback along with the
 * cancellation signal.
 */
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.os.CancellationSignal;

public class AnimationEndListener implements Animation.AnimationListener {
    public final ViewGroup container;
    public final Fragment fragment;
    public final FragmentTransition.Callback callback;
    public final CancellationSignal operation;

    public AnimationEndListener(ViewGroup container, Fragment fragment, FragmentTransition.Callback callback, CancellationSignal operation) {
        this.container = container;
        this.fragment = fragment;
        this.callback = callback;
        this.operation = operation;
    }

    public void onAnimationEnd(Animation animation) {
        // Posting defers the work until after the animation's end callback has returned, and runs
        // it on the container's thread.
        this.container.post(new Runnable() {
            public void run() {
                // If the marker has already been cleared, nothing happens, so completion is not
                // reported twice for the same animation.
                if (AnimationEndListener.this.fragment.getAnimatingAway() != null) {
                    AnimationEndListener.this.fragment.setAnimatingAway(null);
                    AnimationEndListener animationEndListener = AnimationEndListener.this;
                    animationEndListener.callback.onComplete(animationEndListener.fragment, animationEndListener.operation);
                }
            }
        });
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
