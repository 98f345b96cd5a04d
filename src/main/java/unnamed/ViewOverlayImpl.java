/*
 * Overlay that moves views into its host when they attach and removes them when they detach,
 * disposing the host once it is empty. A view taken from another attached parent is shifted by the
 * screen offset between that parent and the host, so it stays where it appeared on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public class ViewOverlayImpl extends ViewOverlayBase implements OverlayInterface {
    public ViewOverlayImpl(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    public void onViewAttached(View view) {
        ViewOverlayBase.OverlayHost host = this.overlay;
        // A disposed host cannot accept views, so any further use throws.
        if (host.disposed) {
            throw new IllegalStateException("This overlay was disposed already. Please use a new one via ViewGroupUtils.getOverlay()");
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // The shift applies only when the old parent is not the host, has a parent of its own
            // and is attached. For example, a parent at (100,200) and a host at (40,50) move the
            // view 60 right and 150 down.
            if (!(viewGroup == host.hostView || viewGroup.getParent() == null || !ViewCompat.isAttachedToWindow(viewGroup))) {
                int[] iArr = new int[2];
                int[] iArr2 = new int[2];
                viewGroup.getLocationOnScreen(iArr);
                host.hostView.getLocationOnScreen(iArr2);
                ViewCompat.offsetLeftAndRight(view, iArr[0] - iArr2[0]);
                ViewCompat.offsetTopAndBottom(view, iArr[1] - iArr2[1]);
            }
            viewGroup.removeView(view);
            if (view.getParent() != null) {
                viewGroup.removeView(view);
            }
            host.addView(view);
        } else {
            host.addView(view);
        }
    }

    public void onViewDetached(View view) {
        ViewOverlayBase.OverlayHost host = this.overlay;
        host.removeView(view);
        // Once the last view has left, the host is disposed, and later attaches through this
        // overlay throw.
        host.disposeIfEmpty();
    }
}
