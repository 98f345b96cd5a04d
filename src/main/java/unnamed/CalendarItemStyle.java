/*
 * Holds the look of one calendar day cell and applies it to a TextView. createFromStyle reads a
 * style resource's MaterialCalendarItem attributes and passes them to the constructor, which
 * rejects negative insets. applyStyle turns the stored fields into a filled and stroked shape
 * background, wraps it in a ripple on API 21 and later, insets it by the stored margins, and sets
 * the text color. One instance can be applied to any number of views, since applyStyle builds new
 * drawables on each call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** A style object used to style calendar items. */
public final class CalendarItemStyle {

  /**
   * Background fill of the cell, keyed by view state; applyStyle gives it to the base shape only,
   * not to the ripple mask.
   */
  public final ColorStateList fillColor;
  /**
   * Used for the text and also, at alpha 30, as the ripple color.
   */
  public final ColorStateList textColor;
  public final ColorStateList strokeColor;
  /**
   * Stroke width in pixels, read with getDimensionPixelSize in createFromStyle.
   */
  public final int strokeWidth;
  public final ShapeAppearanceModel shapeAppearance;
  /**
   * Margins between the view bounds and the drawn background; the constructor checks that each
   * side is zero or more.
   */
  public final Rect insets;

  public CalendarItemStyle(
      @NonNull ColorStateList fillColor,
      @NonNull ColorStateList textColor,
      @NonNull ColorStateList strokeColor,
      int strokeWidth,
      @NonNull ShapeAppearanceModel shapeAppearance,
      Rect insets) {

    // A negative side makes checkArgumentNonnegative throw IllegalArgumentException, and a null
    // insets fails here with NullPointerException. The Rect is then kept by reference, so later
    // changes to the caller's Rect show up in applyStyle.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Creates a {@link CalendarItemStyle} object from the given style resource; a style resource id
   * of 0 is rejected.
   */
  @NonNull
  public static CalendarItemStyle createFromStyle(@NonNull Context context, int styleResId) {
    // A resource id of 0 names no style, so there would be no attributes to read; failing here
    // stops a cell being built with nothing set.
    boolean hasStyle = styleResId != 0;
    if (!hasStyle) {
      throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
    }
    TypedArray itemStyle = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);

    // Offsets are truncated to whole pixels and default to 0 when the style sets no inset, which
    // also passes the constructor's check.
    int insetLeft =
        itemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);

    int insetTop =
        itemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);

    int insetRight =
        itemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom =
        itemStyle.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
    Rect itemInsets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList fillColor = MaterialResources.getColorStateList(context, itemStyle, R.styleable.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor = MaterialResources.getColorStateList(context, itemStyle, R.styleable.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = MaterialResources.getColorStateList(context, itemStyle, R.styleable.MaterialCalendarItem_itemStrokeColor);
    int strokeWidth =
        itemStyle.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
    // The overlay id is laid over the base shape appearance id; either one is 0 when the style
    // leaves it out.
    ShapeAppearanceModel shapeAppearanceModel =
        ShapeAppearanceModel.builder(
                context,
                itemStyle.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                itemStyle.getResourceId(
                    R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
                .build();
    // Recycled only after every read, since a TypedArray may not be used once it has been
    // returned.
    itemStyle.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, itemInsets);
  }

  /** Applies the styling to the given {@link TextView}. */
  public void applyStyle(@NonNull TextView text) {
    // Both drawables get the same shape: the base is filled and stroked, and the mask only gives
    // the ripple its outline.
    MaterialShapeDrawable shapeDrawableBase = new MaterialShapeDrawable();
    MaterialShapeDrawable shapeDrawableMask = new MaterialShapeDrawable();
    shapeDrawableBase.setShapeAppearanceModel(shapeAppearance);
    shapeDrawableMask.setShapeAppearanceModel(shapeAppearance);
    shapeDrawableBase.setFillColor(fillColor);
    shapeDrawableBase.setStroke(strokeWidth, strokeColor);
    text.setTextColor(textColor);
    // On API 21 and later the base sits inside a ripple tinted with the text color at alpha 30 of
    // 255; older versions get the plain shape.
    Drawable backgroundDrawable =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
            ? new RippleDrawable(textColor.withAlpha(30), shapeDrawableBase, shapeDrawableMask)
            : shapeDrawableBase;
    InsetDrawable insetDrawable =
        new InsetDrawable(backgroundDrawable, insets.left, insets.top, insets.right, insets.bottom);
    // setBackground exists from API 16, so earlier versions use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      text.setBackground(insetDrawable);
    } else {
      text.setBackgroundDrawable(insetDrawable);
    }
  }
}
