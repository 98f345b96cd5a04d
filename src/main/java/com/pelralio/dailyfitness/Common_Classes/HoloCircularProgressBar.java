/*
 * Renders a ring progress view whose whole state is its public fields. onDraw reads them to paint
 * a background ring, a progress arc in degrees and an optional percentage label. Every setter
 * changes one field and calls invalidate, so the next draw picks up the change. setProgress(int)
 * animates from the current angle to the target, writing progress on each frame, while
 * setProgress(float) jumps there at once. getProgress turns the angle back into a fraction.
 */
package com.pelralio.dailyfitness.Common_Classes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Draws a clockwise arc from the top. progress holds sweep degrees (0 to maxSweep), not a
 * percentage.
 */
public class HoloCircularProgressBar extends View {

    public int viewHeight;
    public int viewWidth;
    /**
     * Current sweep in degrees, written by both setProgress overloads and read by onDraw and
     * getProgress.
     */
    public float progress = 0;
    public float maxSweep = 360;
    public int progressWidth = 20;
    /**
     * Length of each setProgress(int) animation in milliseconds.
     */
    public int animationDuration = 400;
    /**
     * The input value that maps to a full maxSweep, and also the scale of the percentage label.
     */
    public int maxValue = 100;
    public boolean showText = true;
    public boolean roundCap = true;
    public int progressColor = Color.BLACK;
    public int progressBackgroundColor = Color.TRANSPARENT;
    public int textColor = Color.BLACK;
    /**
     * One Paint serves both ring and text, so onDraw sets colour, width, cap and style again on
     * every draw; the text step leaves width 0 and textColor behind.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on every draw, so a resized view is redrawn to fit with no extra hook.
        viewWidth = getWidth();
        viewHeight = getHeight();
        int w = Math.min(viewWidth, viewHeight);
        // Insets by half the stroke so the stroke stays inside the square. A width of 20 gives a
        // 10-pixel inset.
        float offset = (float) (progressWidth / 2.0);

        // Sized on the smaller side so the circle fits, anchored at the top-left.
        RectF rect = new RectF(offset, offset, w - offset, w - offset);

        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        // A round cap pushes each end of the arc half a stroke past its angle.
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);

        // The full ring in the background colour, under the progress arc.
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(progressColor);

        // -90 degrees starts the arc at 12 o'clock.
        canvas.drawArc(rect, -90, progress, false, paint);

        if (showText) {
            // Text height is a fifth of the smaller side: a 500 by 300 view gives 60-pixel text.
            paint.setTextSize((Math.min(viewWidth, viewHeight) / 5.0F));
            // Center text
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            // Converts degrees back to a percentage: 180 of 360 with maxValue 100 shows "50%".
            String text = (int) (maxValue * progress / maxSweep) + "%";
            // ascent is negative, so subtracting half of descent + ascent centres the text
            // vertically.
            float txtHeight = paint.descent() + paint.ascent();
            // Integer division and the int cast drop fractions: a 301-pixel width puts x at 150.
            canvas.drawText(text, canvas.getWidth() / 2, (int) (canvas.getHeight() / 2 - txtHeight / 2), paint);
        }

    }

    /**
     * Input is in 0..maxValue: setProgress(25) animates to 360 / 100 * 25 = 90 degrees. Values are
     * not clamped, so 150 shows "150%".
     */
    public void setProgress(int sweep) {
        // The animation starts from the current angle, so consecutive calls move smoothly.
        ValueAnimator valueAnimatorProgress = ValueAnimator.ofFloat(progress, maxSweep / maxValue * sweep);
        valueAnimatorProgress.setInterpolator(new DecelerateInterpolator());
        valueAnimatorProgress.setDuration(animationDuration);

        valueAnimatorProgress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated angle and redraws; after the animation ends,
                // progress keeps its final value.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        valueAnimatorProgress.start();
    }


    /**
     * Progress as a fraction 0..1 of the ring, set at once without animation.
     */
    public float getProgress() {
        // An angle of 90 with maxSweep 360 returns 0.25.
        return progress / maxSweep;
    }

    /**
     * A float argument picks this overload and an int picks the animated one: setProgress(0.5f)
     * sets 180 degrees at once.
     */
    public void setProgress(float fraction) {
        progress = maxSweep * fraction;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressWidth(int width) {
        this.progressWidth = width;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }



}
