/*
 * Creating the base at once builds an OverlayHost, which joins hostView as its last child.
 * requestingView is accepted but not kept. OverlayHost's onLayout is empty, so views added to it
 * keep the bounds they were given.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An overlay laid over a host view group: views moved into it draw above the host's children.
 */
public class ViewOverlayBase {
    public final OverlayHost overlay;

    public ViewOverlayBase(Context context, ViewGroup hostView, View requestingView) {
        this.overlay = new OverlayHost(context, hostView);
    }

    /**
     * The group that holds the overlay's views, added as the host's last child and sized to it.
     */
    public static class OverlayHost extends ViewGroup {
        public final ViewGroup hostView;
        public boolean disposed;

        public OverlayHost(Context context, ViewGroup hostView) {
            super(context);
            this.hostView = hostView;
            // The host's size is read once; a host not yet laid out gives 0 for both, and nothing
            // here updates them later.
            setRight(hostView.getWidth());
            setBottom(hostView.getHeight());
            hostView.addView(this);
        }

        /** Leaves the host once no view is left in the overlay; the overlay can't be used again. */
        public void disposeIfEmpty() {
            if (getChildCount() == 0) {
                // Set before removal and never cleared, so a disposed overlay stays marked.
                disposed = true;
                hostView.removeView(this);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
        }
    }
}
