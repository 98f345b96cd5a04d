package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards animation start to the bar, then sets the returned button's horizontal translation
 * before the animation runs, skipping it when null.
 */
public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationListener(BottomAppBar bottomAppBar2) {
        this.bottomAppBar = bottomAppBar2;

    }

    @Override
    public void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.fabAnimationListener.onAnimationStart(animator);
        FloatingActionButton fab = findDependentFab(bottomAppBar);
        if (fab != null) {
            // The bar keeps the fab's resting x in its cradle's horizontal offset.
            fab.setTranslationX(((BottomAppBarTopEdgeTreatment) ((MaterialShapeDrawable) bottomAppBar.getBackground())
                    .getShapeAppearanceModel().getTopEdge()).getHorizontalOffset());
        }
    }

    // The bar's own lookup is private: the first floating action button that depends on the bar.
    private static FloatingActionButton findDependentFab(BottomAppBar bar) {
        if (bar.getParent() instanceof CoordinatorLayout) {
            for (View view : ((CoordinatorLayout) bar.getParent()).getDependents(bar)) {
                if (view instanceof FloatingActionButton) {
                    return (FloatingActionButton) view;
                }
            }
        }
        return null;
    }
}
