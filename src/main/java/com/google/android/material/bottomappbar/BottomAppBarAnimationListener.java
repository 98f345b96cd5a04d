package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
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
        bottomAppBar.m0.onAnimationStart(animator);
        FloatingActionButton fab = bottomAppBar.D();
        if (fab != null) {
            fab.setTranslationX(BottomAppBar.x(bottomAppBar));
        }
    }
}
