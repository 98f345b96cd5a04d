package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

/**
 * Adds and removes drawables on the overlay of a view.
 */
public class ViewOverlayWrapper implements com.google.android.material.internal.ViewOverlayImpl {
  /**
   * Added drawables draw above the view's content, take no part in layout, and need their own
   * bounds.
   */
  public final ViewOverlay overlay;

  /** Default constructor. */
  public ViewOverlayWrapper(View view) {
    this.overlay = view.getOverlay();
  }

  @Override
  public void add(Drawable drawable) {
    overlay.add(drawable);
  }

  @Override
  public void remove(Drawable drawable) {
    overlay.remove(drawable);
  }
}
