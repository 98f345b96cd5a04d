/*
 * Drives the callbacks for one item's move animation in DefaultItemAnimator. A cancel puts back to
 * zero each translation axis that had a nonzero start offset. The end detaches the listener,
 * reports the move finished and drops the holder from the animator's running moves.
 */
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class MoveAnimatorListener extends AnimatorListenerAdapter {

    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int fromX;
    public final View view;
    public final int fromY;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, int fromX, View view, int fromY, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.fromX = fromX;
        this.view = view;
        this.fromY = fromY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.getClass();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A zero fromX means no X offset was applied, so only axes that actually moved are reset.
        if (this.fromX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.fromY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The view's ViewPropertyAnimator is shared by later animations, so clearing the listener
        // keeps this one from firing again.
        this.viewAnimator.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        // The holder leaves mMoveAnimations before dispatchFinishedWhenDone() runs.
        this.animator.mMoveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
