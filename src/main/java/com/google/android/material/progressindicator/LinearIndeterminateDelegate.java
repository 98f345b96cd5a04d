/*
 * Animates an indeterminate linear progress bar as two moving lines, each with a head and a tail.
 * One ObjectAnimator drives animationFraction from 0 to 1 every 1800 ms and repeats. On each frame
 * the property setter turns that fraction into a time within the cycle, gets four edge positions
 * in 0..1 from the per-edge interpolators, refreshes colors when flagged and redraws the drawable.
 * resetColors restores the first indicator color at each start and whenever spec values change.
 */
package com.google.android.material.progressindicator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import java.util.Arrays;

public final class LinearIndeterminateDelegate
    extends IndeterminateAnimatorDelegate<ObjectAnimator> {
  public static final int[] LINE_START_DELAYS = {533, 567, 850, 750};
  public static final int[] LINE_END_DELAYS = {1267, 1000, 333, 0};
  public static final Property<LinearIndeterminateDelegate, Float>
          ANIMATION_FRACTION_PROPERTY =
          new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
            @Override
            public Float get(LinearIndeterminateDelegate object) {
              return object.animationFraction;
            }

            @Override
            public void set(
                    LinearIndeterminateDelegate object, Float value) {
              object.animationFraction = value;
              // Converts the 0..1 fraction to elapsed ms in the cycle, truncated; e.g. 0.5 gives
              // 900.
              int fractionPosition = (int) (value * 1800.0F);
              // Update each line's head and tail position and interpolate it.
              for (int i = 0; i < 4; i++) {
                float fractionInRange =
                        object.getFractionInRange(
                                fractionPosition, LINE_END_DELAYS[i], LINE_START_DELAYS[i]);
                float interpolatedFraction =
                        object.interpolators[i].getInterpolation(fractionInRange);
                // Clamps to 0..1 so each edge stays on the track whatever the interpolator
                // returns.
                object.segmentPositions[i] =
                        Math.max(0, Math.min(1, interpolatedFraction));
              }
              // Color changes wait for the next frame: every entry of segmentColors gets the
              // current indicator color blended with the drawable's alpha, then the flag is
              // cleared so this runs once per change.
              if (object.colorsNeedUpdate) {
                Arrays.fill(
                        object.segmentColors,
                        MaterialColors.compositeARGBWithAlpha(
                                object.spec.indicatorColors[object.colorIndex], object.drawable.getAlpha()));
                object.colorsNeedUpdate = false;
              }
              object.drawable.invalidateSelf();
            }
          };

  public ObjectAnimator animator;

  /**
   * When true, the next animation frame recolors all segments; the property setter resets it.
   */
  public boolean colorsNeedUpdate;

  public float animationFraction;

  // The display colors are alternating.
  public int colorIndex = 0;

  /**
   * Set when a visible drawable asks to stop after the current cycle.
   */
  public boolean isFinishing;

  public AnimationCallback callback = null;

  public final BaseProgressIndicatorSpec spec;

  // Interpolators for each line's head and tail based on current animation time.
  public final Interpolator[] interpolators;

  public LinearIndeterminateDelegate(
      Context context, LinearProgressIndicatorSpec spec) {
    super(2);
    this.spec = spec;
    interpolators = new Interpolator[4];
    interpolators[0] =
            AnimationUtilsCompat.loadInterpolator(
                context, R.animator.linear_indeterminate_line1_head_interpolator);
    interpolators[1] =
            AnimationUtilsCompat.loadInterpolator(
                context, R.animator.linear_indeterminate_line1_tail_interpolator);
    interpolators[2] =
            AnimationUtilsCompat.loadInterpolator(
                context, R.animator.linear_indeterminate_line2_head_interpolator);
    interpolators[3] =
            AnimationUtilsCompat.loadInterpolator(
                context, R.animator.linear_indeterminate_line2_tail_interpolator);
  }

  // *****************
  // Animation completion
  // *****************

  @Override
  public void requestCancelAnimatorAfterCurrentCycle() {
    // A visible bar finishes its current cycle, since repeat count 0 lets the animator end at the
    // cycle's end instead of cutting the motion; a hidden one is cancelled at once.
    if (drawable.isVisible()) {
      isFinishing = true;
      animator.setRepeatCount(0);
    } else {
      if (animator != null) {
        animator.cancel();
      }
    }
  }

  @Override
  public void cancelAnimatorImmediately() {
    if (animator != null) {
      animator.cancel();
    }
  }

  // *****************
  // Methods to control the indeterminate animation
  // *****************

  @Override
  public void startAnimator() {
    if (animator == null) {
      // Created on first start and reused later, so the listener is added only once.
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 0, 1);
      animator.setDuration(1800L);
      // A null interpolator makes the animator run linearly, so the fraction tracks time and all
      // easing comes from the four edge interpolators.
      animator.setInterpolator(null);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.addListener(new RestartListener(this));
    }
    // Colors go back to the first indicator color before each run.
    resetColors();
    animator.start();
  }

  @Override
  public void registerAnimatorsCompleteCallback(AnimationCallback callback) {
    this.callback = callback;
  }

  @Override
  public void unregisterAnimatorsCompleteCallback() {
    this.callback = null;
  }

  @Override
  public void invalidateSpecValues() {
    resetColors();
  }

  public void resetColors() {
    // Sets only the first two color entries; the fill in the property setter covers every entry
    // when colorsNeedUpdate is set.
    colorIndex = 0;
    int color = MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0], drawable.getAlpha());
    segmentColors[0] = color;
    segmentColors[1] = color;
  }

}
