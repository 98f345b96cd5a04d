/*
 * ViewPager passes each page's offset from the current page, and both axes are scaled alike;
 * context is accepted but not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one: a page one whole page away from the centre is drawn
 * at 1 - scalingFactor of its size, the current page at full size, in between in proportion.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    public float scalingFactor;

    public ZoomPageTransformer(Context context, float scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        // With scalingFactor 0.2, position 0 gives 1, -0.5 gives 0.9, and anything past ±1 stays
        // at 0.8.
        float scale = 1 - scalingFactor * Math.min(Math.abs(position), 1);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
