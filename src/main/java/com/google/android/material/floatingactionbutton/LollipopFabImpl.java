/*
 * Runs a floating action button's shadow, padding and background on platform elevation and ripple
 * drawables. Elevation follows view state in one of two ways. On API 21, onDrawableStateChanged
 * writes elevation and translationZ directly; on later levels, onElevationsChanged builds a
 * StateListAnimator from createElevationAnimator steps. initializeBackgroundDrawable builds a
 * tinted, always-stateful shape, optionally puts a gradient border beneath it, and wraps the
 * result in a RippleDrawable that setRippleColor later recolors. getPadding and shouldAddPadding
 * decide the inset: compat padding defers to the superclass; otherwise the button is padded out to
 * the minimum touch target unless its bounds are expanded for accessibility.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.R;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Floating action button implementation that uses platform elevation and ripple drawables. */
public class LollipopFabImpl extends FloatingActionButtonImpl {

    public LollipopFabImpl(FloatingActionButton fab, ShadowViewDelegate shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    /**
     * Padding is wanted when compat padding is requested, or when bounds are not expanded for
     * accessibility; these are the two cases in getPadding that can give a nonzero inset.
     */
    @Override
    public boolean shouldAddPadding() {
        return view.getUseCompatPadding() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public MaterialShapeDrawable createShapeDrawable() {
        ShapeAppearanceModel shapeAppearance = Objects.requireNonNull(this.shapeAppearance);
        return new StatefulShapeDrawable(shapeAppearance);
    }

    /**
     * Reads the live elevation from the view, so callers see whatever the StateListAnimator or the
     * API 21 path last wrote, rather than the stored elevation field.
     */
    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        // Only API 21 sets elevation and translationZ here directly. Later versions rely on the
        // StateListAnimator built in onElevationsChanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (view.isEnabled()) {
                view.setElevation(elevation);
                // Pressed is tested first, so a button that is pressed while also focused or
                // hovered gets pressedTranslationZ.
                if (view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                } else if (view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    view.setTranslationZ(0);
                }
            } else {
                // A disabled button drops both values to 0, which flattens the shadow whatever the
                // stored elevations are.
                view.setElevation(0f);
                view.setTranslationZ(0f);
            }
        }
    }

    @Override
    public void onElevationsChanged(
            final float originalElevation, final float disabledElevation, final float pressedElevation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 only the drawable state is refreshed.
            view.refreshDrawableState();
        } else {
            // A StateListAnimator runs the animator of the first state set that matches the view's
            // state, so the order of the addState calls decides priority. Pressed comes before
            // hover and focus, the general enabled set after them, and the empty set last as the
            // fallback that also catches a disabled button.
            StateListAnimator stateListAnimator = new StateListAnimator();

            // Animate elevation and translationZ to our specified elevation when pressed
            stateListAnimator.addState(
                    FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(originalElevation, pressedElevation));

            // Same deal for when focused/hovered
            stateListAnimator.addState(
                    FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(originalElevation, disabledElevation));
            // Like the combined hovered-and-focused set above, the focused-only and hovered-only
            // sets raise translationZ to the same value, so all three states look alike.
            stateListAnimator.addState(
                    FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(originalElevation, disabledElevation));
            stateListAnimator.addState(
                    FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(originalElevation, disabledElevation));

            // When enabled, set the elevation at once and animate translationZ to 0
            final AnimatorSet enabledSet = new AnimatorSet();
            // The enabled animation is collected in a list because its length depends on the API
            // level: two steps normally, three on API 22 to 24.
            final List<Animator> animatorList = new ArrayList<>();

            // A duration of 0 makes elevation jump to originalElevation at once; only translationZ
            // eases.
            animatorList.add(ObjectAnimator.ofFloat(view, "elevation", originalElevation).setDuration(0));

            // On API 22 through 24, an extra 100 ms step plays first. Its target is the
            // translationZ read now, while this animator is built, not when it later runs. The
            // enabled transition then lasts 200 ms instead of 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                final ImageButton fab = view;
                animatorList.add(
                        ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ())
                                .setDuration(100));
            }

            animatorList.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

            // playSequentially runs the steps in list order, so the elevation snap comes before
            // the translationZ steps.
            enabledSet.playSequentially(animatorList.toArray(new Animator[0]));
            // An interpolator set on the AnimatorSet is handed to each child animator.
            enabledSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);

            stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, enabledSet);

            // Set up a State Elevation(0) animation for the default state.
            stateListAnimator.addState(
                    FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

            // Installing this animator replaces any set by an earlier call, so each elevation
            // change rebuilds every state from the new values.
            view.setStateListAnimator(stateListAnimator);
        }

        // The padding is recomputed here only when shouldAddPadding holds.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void jumpDrawableToCurrentState() {
        // no-op
    }

    @Override
    public void updateFromViewRotation() {
        // no-op
    }

    @Override
    public void initializeBackgroundDrawable(
            ColorStateList tint, PorterDuff.Mode tintMode,
            ColorStateList rippleColor, int borderWidth) {

        // Tint the shape background; with a border width it is layered over a border drawable
        ShapeAppearanceModel shapeAppearance = Objects.requireNonNull(this.shapeAppearance);
        // The new drawable replaces any earlier shapeDrawable. Because it always reports itself
        // stateful, the view's state changes reach it.
        shapeDrawable = new StatefulShapeDrawable(shapeAppearance);
        shapeDrawable.setTintList(tint);
        // A null tintMode leaves the drawable's default blend mode in place.
        if (tintMode != null) {
            shapeDrawable.setTintMode(tintMode);
        }

        shapeDrawable.initializeElevationOverlay(view.getContext());

        final Drawable rippleContent;

        // A positive border width puts the border under the shape in a LayerDrawable, which draws
        // its layers in array order. A width of 0 or less uses the shape alone.
        if (borderWidth > 0) {
            Context context = view.getContext();
            BorderDrawable border = new BorderDrawable(Objects.requireNonNull(shapeAppearance));
            // The four stroke colors are resolved through the view's context each time the
            // background is built.
            int topOuterColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color);
            border.setGradientColors(topOuterColor, topInnerColor, endInnerColor, endOuterColor);
            float width = borderWidth;
            // Paint and shader are updated only when the width changes. A width of 3 gives a
            // stroke of about 4.0.
            // The stroke is drawn a third wider than the border width
            border.setBorderWidth(width);
            border.setBorderTint(tint);
            borderDrawable = border;
            Drawable[] layers = {Objects.requireNonNull(borderDrawable), Objects.requireNonNull(shapeDrawable)};
            rippleContent = new LayerDrawable(layers);
        } else {
            // Clearing borderDrawable keeps a border from an earlier call from lingering when this
            // call has none.
            borderDrawable = null;
            rippleContent = shapeDrawable;
        }

        // With a null mask layer, the ripple is clipped to the content layers.
        ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        contentBackground = new RippleDrawable(rippleColorStateList, rippleContent, null);
        // contentBackground and rippleDrawable refer to the same RippleDrawable, which lets
        // setRippleColor recolor the installed background in place.
        rippleDrawable = contentBackground;
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
        // The RippleDrawable built above takes the color directly; any other drawable is tinted
        // instead, and a null one is left alone.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        } else if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /**
     * Builds one state's animation: elevation is set at once, and translationZ eases to the given
     * value over 100 ms, both started together.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        final AnimatorSet set = new AnimatorSet();

        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);

        return set;
    }

    @Override
    public void getPadding(Rect rect) {
        // Compat padding takes precedence over the accessibility check.
        if (view.getUseCompatPadding()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // Half the shortfall goes on each side, so the button sits centred in the touch
            // target. For a target of 48 and a size of 40, (48 - 40) / 2 = 4 on every edge;
            // integer division drops the leftover pixel, so a size of 39 also gives 4.
            int minPadding = (minTouchTargetSize - view.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    // Shape drawable that always reports itself as stateful.
    public static class StatefulShapeDrawable extends MaterialShapeDrawable {

        public StatefulShapeDrawable(ShapeAppearanceModel shapeAppearance) {
            super(shapeAppearance);
        }

        /**
         * Always true, so state changes are passed down to this shape even when its tint list
         * alone would not make it stateful.
         */
        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
