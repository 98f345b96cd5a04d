/*
 * Moves a view so it sits at a set offset from a recorded initial top and left position.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
  public final View view;

  public int topOffset;
  public int leftOffset;

  public int initialTop;
  public int initialLeft;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public void applyOffsets() {
    // Subtracts the shift already applied, so repeated calls don't add up; e.g. initialTop 10, top
    // 15 and topOffset 8 move the view down 3.
    ViewCompat.offsetTopAndBottom(
        view, topOffset - (view.getTop() - initialTop));
    ViewCompat.offsetLeftAndRight(
        view, leftOffset - (view.getLeft() - initialLeft));
  }

  /**
   * Returns true only when the offset changed and was applied.
   */
  public boolean setTopOffset(int offset) {
    if (topOffset != offset) {
      this.topOffset = offset;
      applyOffsets();
      return true;
    }
    return false;
  }
}
