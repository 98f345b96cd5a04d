package unnamed;

import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Holds the view of a {@link ExpandableWidget} together with a flag and a counter.
 */
public final class ViewWrapper {
  /** Default constructor. */
  public ViewWrapper(ExpandableWidget host) {
    // The host must itself be a View, or this cast throws ClassCastException.
    this.view = (View) host;
  }

  public final View view;
  public boolean flagSet = false;
  public int counter = 0;
}
