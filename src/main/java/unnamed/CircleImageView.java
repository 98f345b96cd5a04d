package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/**
 * Circular image view with a filled oval background. Below API 21 it draws its own shadow ring
 * shadowRadius pixels wide.
 */
public class CircleImageView extends ImageView {

    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public CircleImageView(Context context, int color) {
        super(context);
        ShapeDrawable shapeDrawable;
        // Sizes scale with density. At density 2.0, shadowRadius is 7 px and the shadow's vertical
        // offset is 3 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int fillRadius = (int) (1.75f * density);
        int xOffset = (int) (0.0f * density);
        this.shadowRadius = (int) (3.5f * density);
        // From API 21 there is no padding or size growth, so onMeasure and the padding below apply
        // only before 21.
        if (Build.VERSION.SDK_INT >= 21) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, density * 4.0f);
        } else {
            OvalShadow oval = new OvalShadow(shadowRadius);
            shapeDrawable = new ShapeDrawable(oval);
            // Layer type 1 is the software layer, which shadow layers on shapes need in order to
            // render.
            setLayerType(1, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(shadowRadius, xOffset, fillRadius, 503316480);
            // The padding of shadowRadius on every side keeps the image inside the shadow ring.
            int padding = shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        shapeDrawable.getPaint().setColor(color);
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(shapeDrawable);
        } else {
            setBackgroundDrawable(shapeDrawable);
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This grows each dimension by 2 * shadowRadius to fit the ring. With shadowRadius = 7, a 40 px
        // measure becomes 54 px.
        if (!(Build.VERSION.SDK_INT >= 21)) {
            setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Any background other than a ShapeDrawable is left unchanged, and the base implementation
        // is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(backgroundColor);
        }
    }

    public class OvalShadow extends OvalShape {

        public RadialGradient radialGradient;
        public Paint shadowPaint = new Paint();

        public OvalShadow(int shadowRadius) {
            CircleImageView.this.shadowRadius = shadowRadius;
            // The rect may still be empty here; onResize rebuilds the gradient once the real size
            // is known.
            updateRadialGradient((int) rect().width());
        }

        public final void updateRadialGradient(int diameter) {
            // The gradient is centred on the shape and reaches shadowRadius pixels out, then clamps.
            radialGradient = new RadialGradient(diameter / 2, diameter / 2, CircleImageView.this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(radialGradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int viewWidth = CircleImageView.this.getWidth();
            int viewHeight = CircleImageView.this.getHeight();
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) (viewWidth / 2), shadowPaint);
            // The fill is shadowRadius smaller than the shadow circle. With width 56 and shadowRadius 7,
            // the fill radius is 21 and the outer radius 28.
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) ((viewWidth / 2) - CircleImageView.this.shadowRadius), paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateRadialGradient((int) width);
        }
    }
}
