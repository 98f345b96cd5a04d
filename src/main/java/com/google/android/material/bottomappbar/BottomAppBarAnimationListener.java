package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
            fab.setTranslationX(fabTranslationX(bottomAppBar));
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

    // The bar's own figure is private too: 0 when centred, else half the bar's width less the end
    // offset, toward the end. The bar's system window insets (private) are left out.
    private static float fabTranslationX(BottomAppBar bar) {
        if (bar.getFabAlignmentMode() != BottomAppBar.FAB_ALIGNMENT_MODE_END) {
            return 0;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(bar) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int endOffset = bar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        return (bar.getMeasuredWidth() / 2 - endOffset) * (isRtl ? -1 : 1);
    }
}
