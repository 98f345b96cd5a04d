/*
 * Snaps a RecyclerView so that a chosen child settles in place once scrolling stops.
 * attachToRecyclerView registers the shared scroll listener and this object as the fling listener,
 * then snaps once. From then on, each time the list goes idle after moving, snapToTarget asks the
 * subclass for the target view through findSnapView and for the remaining offset through
 * calculateDistanceToFinalSnap, and smooth-scrolls by that offset.
 */
package androidx.recyclerview.widget;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public abstract class SnapHelperBase extends RecyclerView.OnFlingListener {
    /**
     * The view currently attached, or null after detaching.
     */
    public RecyclerView recyclerView;

    // Snaps once a scroll that actually moved the list has come to rest
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Set only by real movement, so going idle without motion does not snap. The snap's own
        // smooth scroll sets it again, and the follow-up snap finds zero distance and stops.
        public boolean isScrolling = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                isScrolling = false;
                snapToTarget();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                isScrolling = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Reattaching the same view returns early, so listeners are never registered twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // Both hooks are removed from the previous view before switching, so passing null simply
        // detaches.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            this.recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            snapToTarget();
        }
    }

    public void snapToTarget() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View view = findSnapView(layoutManager);
        if (view == null) {
            return;
        }
        // The array is read as x offset then y offset.
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, view);
        // A zero offset on both axes means the target already sits at its snap position, so no
        // scroll is started.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1], null, Integer.MIN_VALUE, false);
        }
    }

    public abstract int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);
}
