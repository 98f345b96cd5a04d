/*
 * Sets SwipeRefreshLayout's package-private start values by hand and runs one RefreshAnimation
 * step a quarter of the way in. With a start scale of 1 and a start offset of 100 heading to 0,
 * the circle should sit at scale 0.75 and top 75, each a quarter of the way toward 0.
 */
package androidx.swiperefreshlayout.widget;

import static org.junit.Assert.assertEquals;

import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RefreshAnimation works on package-private members of SwipeRefreshLayout, so its test lives here. */
@RunWith(RobolectricTestRunner.class)
public class RefreshAnimationTest {

    @Test
    public void refreshAnimationShrinksTheCircleAndMovesItBackToTheStart() {
        SwipeRefreshLayout layout = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        layout.mStartingScale = 1f;
        layout.mFrom = 100;
        layout.mOriginalOffsetTop = 0;
        new RefreshAnimation(layout).applyTransformation(0.25f, new Transformation());
        assertEquals(0.75f, layout.mCircleView.getScaleX(), 0.001f);
        assertEquals(75, layout.mCircleView.getTop());
    }
}
