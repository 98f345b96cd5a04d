/*
 * Animation callback for the info panel's entry animation; only the end event does any work.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listens to the info panel's slide-up: the panel stays shown once it is in, until
 * DayDetailFragment.hideInfoPanel slides it out.
 */
public class InfoPanelAnimationListener implements Animation.AnimationListener {
    public InfoPanelAnimationListener(DayDetailFragment fragment) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting VISIBLE when the animation ends keeps the panel shown afterwards, through the
        // static DayDetailFragment.infoLayout view.
        DayDetailFragment.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
