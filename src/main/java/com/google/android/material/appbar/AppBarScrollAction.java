/*
 * Turns an accessibility action into one nested pre-scroll on an app bar's behavior. The
 * constructor stores the behavior, layout, app bar, target view and offset, and each perform call
 * replays the same vertical pre-scroll of that offset.
 */
package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class AppBarScrollAction implements AccessibilityViewCommand {

  public final CoordinatorLayout parentLayout;
  public final AppBarLayout appBar;
  public final AppBarLayout.BaseBehavior behavior;
  public final View targetView;
  /**
   * Passed unchanged as the vertical scroll delta on every perform call.
   */
  public final int offset;

  public AppBarScrollAction(AppBarLayout.BaseBehavior behavior, CoordinatorLayout parentLayout, AppBarLayout appBar, View targetView, int offset) {
    this.behavior = behavior;
    this.parentLayout = parentLayout;
    this.appBar = appBar;
    this.targetView = targetView;
    this.offset = offset;
  }

  /**
   * Returns true on every call, so the action always counts as handled. A new two-element zero
   * array is passed each time.
   */
  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments actionInfo) {
    // Horizontal delta is 0, and the consumed amounts written into the array are discarded.
    // TYPE_NON_TOUCH flags the scroll as not coming from a touch drag.
    behavior.onNestedPreScroll(parentLayout, appBar, targetView, 0, offset, new int[] { 0, 0 }, ViewCompat.TYPE_NON_TOUCH);
    return true;
  }

}
