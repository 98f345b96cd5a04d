/*
 * Checks under Robolectric that AnimationEndListener completes a fragment only once, even when
 * onAnimationEnd is called twice. The fragment is marked as animating away, and the callback
 * counts its onComplete calls. After the main looper is idled, the count must be 1 and the
 * animating-away view must be cleared.
 */
package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.CancellationSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AnimationEndListener works on package-private members of Fragment, so its test lives here. */
@RunWith(RobolectricTestRunner.class)
public class AnimationEndListenerTest {

    @Test
    public void theEndOfTheAnimationCompletesTheFragmentOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Fragment fragment = new Fragment();
        // Without an animating-away view, the final null check would pass whether or not the
        // listener cleared it.
        fragment.setAnimatingAway(new View(activity));
        // An array, so the anonymous callback can change the count.
        int[] completed = {0};
        FragmentTransition.Callback callback = new FragmentTransition.Callback() {
            @Override
            public void onStart(Fragment f, CancellationSignal signal) {
            }

            @Override
            public void onComplete(Fragment f, CancellationSignal signal) {
                completed[0]++;
            }
        };
        AnimationEndListener listener = new AnimationEndListener(container, fragment, callback,
                new CancellationSignal());
        listener.onAnimationEnd(null);
        listener.onAnimationEnd(null);
        // Runs whatever the listener posted to the main thread before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed[0]);
        assertNull(fragment.getAnimatingAway());
    }
}
