package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        float f2 = swipeRefreshLayout.mStartingScale;
        // Progress falls linearly from the stored start value to 0 as f runs from 0 to 1; for
        // example, 1 at f = 0.25 gives 0.75.
        swipeRefreshLayout.setAnimationProgress(-(f2 * f) + f2);
        this.refreshLayout.moveToStart(f);
    }
}
