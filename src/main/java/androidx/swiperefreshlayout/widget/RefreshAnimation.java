package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float startingScale = refreshLayout.mStartingScale;
        // Progress falls linearly from the stored start value to 0 as interpolatedTime runs from 0
        // to 1; for example, 1 at interpolatedTime = 0.25 gives 0.75.
        refreshLayout.setAnimationProgress(-(startingScale * interpolatedTime) + startingScale);
        this.refreshLayout.moveToStart(interpolatedTime);
    }
}
