/*
 * Gives each view in a visibility transition a start delay in proportion to its distance from a
 * center point, scaled by the scene root's diagonal and by one third of the transition duration.
 * Views on the start-values path get the same size of delay, negated.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public class CircularPropagation extends VisibilityPropagation {
    /**
     * Delays a view by its distance from the epicenter, relative to the diagonal
     * of the scene root.
     */
    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        final TransitionValues positionValues;
        // When there are no end values or the start visibility is 0, positions come from the start
        // values and the delay becomes negative; otherwise the end values are used.
        if (endValues == null || getViewVisibility(startValues) == 0) {
            positionValues = startValues;
            directionMultiplier = -1;
        } else {
            positionValues = endValues;
        }

        final int x = getViewX(positionValues);
        final int y = getViewY(positionValues);

        Rect epicenter = transition.getEpicenter();
        int centerX;
        int centerY;

        if (epicenter != null) {
            centerX = epicenter.centerX();
            centerY = epicenter.centerY();
        } else {
            // Without an epicenter, the center is the scene root's on-screen middle plus its
            // translation; the half sizes use integer division.
            int[] cords2 = new int[2];
            sceneRoot.getLocationOnScreen(cords2);
            centerX = Math.round(cords2[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            centerY = Math.round(cords2[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }

        float xDistance = (float) centerX - x;
        float yDistance = (float) centerY - y;
        float tmpDirection = (float) Math.sqrt(yDistance * yDistance + xDistance * xDistance);

        float width = sceneRoot.getWidth();
        float height = sceneRoot.getHeight();
        float direction = (float) Math.sqrt(height * height + width * width);

        // Example: a 300 x 400 root has a 500 diagonal, so a view 250 px from the center gives
        // 0.5; with the 300 ms default the delay is 300 / 3 * 0.5 = 50 ms, or -50 ms when negated.
        float fraction = tmpDirection / direction;
        long duration = transition.getDuration();
        if (duration < 0) {
            // Default when no duration is set
            duration = 300;
        }

        return Math.round((duration * directionMultiplier / 3.0f) * fraction);
    }
}
