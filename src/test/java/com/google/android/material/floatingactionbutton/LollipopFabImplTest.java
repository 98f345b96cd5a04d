/*
 * Checks the background LollipopFabImpl builds when it is given a border width. The content
 * background must be a RippleDrawable, and its first layer a LayerDrawable. That layer holds the
 * BorderDrawable first and a stateful shape drawable second.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LollipopFabImpl extends a package-private class of the library, so its test lives here. */
@RunWith(RobolectricTestRunner.class)
public class LollipopFabImplTest {

    @Test
    public void aBorderIsLaidUnderTheShapeInsideTheRipple() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        LollipopFabImpl impl = new LollipopFabImpl(new FloatingActionButton(context), null);
        // Set before the background is built, so the shape drawable has a model to draw from.
        impl.setShapeAppearance(ShapeAppearanceModel.builder().build());
        // Red fill, no tint mode, a white ripple colour and border width 3; the positive width is
        // what adds the border layer.
        impl.initializeBackgroundDrawable(ColorStateList.valueOf(Color.RED), null,
                ColorStateList.valueOf(Color.WHITE), 3);
        // Index 0 of the ripple is its content; the border and shape layers sit inside it.
        LayerDrawable layers = (LayerDrawable) ((RippleDrawable) impl.getContentBackground()).getDrawable(0);
        assertTrue(layers.getDrawable(0) instanceof BorderDrawable);
        assertTrue(layers.getDrawable(1).isStateful());
    }
}
