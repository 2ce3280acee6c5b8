/*
 * Indeterminate circular progress indicator drawn from a CircularIndicatorAnimator: an arc in the
 * animator's current colour whose start and sweep follow the animator's fractions.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The constructor sets up a round-capped stroke paint and hands itself to the animator. draw then
 * reads the animator's colour index and start and end fractions on every frame, turning each
 * fraction into degrees measured from the top of the circle.
 */
public final class IndicatorDrawable extends Drawable {
    public final CircularIndicatorAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public IndicatorDrawable(CircularIndicatorAnimator animator, float strokeWidth) {
        this.animator = animator;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.drawable = this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insetting by half the stroke width keeps the whole stroke inside the bounds; a stroke of
        // 8 on bounds 0..100 gives an arc rectangle of 4..96.
        float inset = paint.getStrokeWidth() / 2.0f;
        arc.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        int[] colors = animator.spec.indicatorColors;
        // An empty colour list falls back to opaque black; otherwise colorIndex wraps, so index 5
        // with 3 colours picks colors[2].
        paint.setColor(colors.length == 0 ? 0xFF000000 : colors[animator.colorIndex % colors.length]);
        float start = animator.startFraction * 360.0f;
        // The sweep is at least one degree, so the arc stays visible when the two fractions meet.
        float sweep = Math.max(1.0f, (animator.endFraction - animator.startFraction) * 360.0f);
        // Subtracting 90 moves angle 0 from three o'clock to twelve o'clock.
        canvas.drawArc(arc, start - 90.0f, sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
