package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Runnable that sets the menu's X translation to whatever bottomAppBar.getActionMenuViewTranslationX returns for the captured
 * view, offset and flag.
 */
public class AnimateMenuRunnable implements Runnable {

    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public AnimateMenuRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView, int offset, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bottomAppBar.getActionMenuViewTranslationX(menuView, offset, animate));
    }
}
