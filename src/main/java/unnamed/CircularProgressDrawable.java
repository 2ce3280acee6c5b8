/*
 * Animates a spinning progress ring with an optional arrowhead, drawn entirely from the shared
 * RingState. A repeating 0-to-1 ValueAnimator drives the ring through listeners that are given
 * this drawable and its ring. applyRingState maps one fraction onto the start and end trims, the
 * rotation offset, the canvas rotation and the color, and draw turns those fractions of a turn
 * into an arc. start either plays a short restarting pass from the current arc or resets
 * everything and plays the full cycle, while stop cancels and resets.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public final Resources resources;
    public final RingState ring;
    public float rotation;
    public final ValueAnimator animator;
    /**
     * When true, applyRingState runs the pass that collapses the current arc instead of the normal
     * grow-and-shrink cycle.
     */
    public boolean restarting;
    /**
     * Added to the fraction before it is scaled by 216 degrees, so raising it shifts the rotation
     * of the whole ring.
     */
    public float baseRotation;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator2 TRIM_INTERPOLATOR = new Interpolator2(1);
    public static final int[] COLORS = {-16777216};

    public CircularProgressDrawable(Context context) {
        Resources resources = context.getResources();
        this.resources = resources;
        RingState ringState = new RingState();
        ringState.colors = COLORS;
        ringState.setColorIndex(0);
        ringState.strokeWidth = 2.5f;
        ringState.paint.setStrokeWidth(2.5f);
        invalidateSelf();
        this.ring = ringState;

        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new UpdateListener(this, ringState));

        // Repeats indefinitely, so the spinner keeps turning until it is cancelled.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(LINEAR_INTERPOLATOR);
        ofFloat.addListener(new RingAnimatorListener(this, ringState));
        this.animator = ofFloat;
    }

    // Blends toward the next color during the last quarter of the cycle.
    public static void interpolateColor(float f, RingState ringState) {
        if (f > 0.75f) {
            // f2 runs from 0 at f 0.75 to 1 at f 1, and each 8-bit channel of the current and next
            // color is blended linearly and repacked; for example, f 0.875 gives f2 0.5, so a
            // channel going from 0 to 200 becomes 100.
            float f2 = (f - 0.75f) / 0.25f;
            int[] iArr = ringState.colors;
            int i = ringState.colorIndex;
            int i2 = iArr[i];
            // The next color wraps to index 0 after the last; with a single color both ends are
            // equal, so the color stays fixed.
            int i3 = iArr[(i + 1) % iArr.length];
            int i4 = (i2 >> 24) & 255;
            int i5 = (i2 >> 16) & 255;
            int i6 = (i2 >> 8) & 255;
            int i7 = i2 & 255;
            ringState.currentColor = (i7 + ((int) (f2 * ((float) ((i3 & 255) - i7))))) | ((i4 + ((int) (((float) (((i3 >> 24) & 255) - i4)) * f2))) << 24) | ((i5 + ((int) (((float) (((i3 >> 16) & 255) - i5)) * f2))) << 16) | ((i6 + ((int) (((float) (((i3 >> 8) & 255) - i6)) * f2))) << 8);
            return;
        }
        ringState.currentColor = ringState.colors[ringState.colorIndex];
    }

    public final void applyRingState(float f, RingState ringState, boolean z) {
        float floor;
        if (this.restarting) {
            interpolateColor(f, ringState);
            // The target offset is one more than the whole number of 0.8 steps in the previous
            // offset; for example, a previous offset of 0.5 gives floor(0.625)+1 = 1, so the
            // offset sweeps from 0.5 to 1 over the pass.
            floor = ((float) Math.floor(ringState.prevRotationOffset / 0.8f)) + 1.0f;
            float f2 = ringState.prevStartTrim;
            float f3 = ringState.prevEndTrim - 0.01f;
            // The start trim slides up to 0.01 short of the end while the end stays put,
            // collapsing the arc to a sliver; the canvas rotation is not changed on this path.
            ringState.startTrim = ((f3 - f2) * f) + f2;
            ringState.endTrim = ringState.prevEndTrim;
            ringState.rotationOffset = ringState.prevRotationOffset + ((floor - ringState.prevRotationOffset) * f);
        } else if (f == 1.0f && !z) {
        } else {
            // Reached unless the fraction is exactly 1 with z false, in which case the state is
            // left as it is.
            float f4;
            floor = ringState.prevRotationOffset;
            float f5 = ringState.prevStartTrim;
            Interpolator2 interpolator2 = TRIM_INTERPOLATOR;
            float interpolation;
            // In the first half the start stays at its previous value while the end grows ahead of
            // it by the interpolated amount; in the second half the end is held at start plus 0.79
            // and the start catches up.
            if (f < 0.5f) {
                interpolation = interpolator2.getInterpolation(f / 0.5f) * 0.79f;
                f4 = 0.01f + interpolation + f5;
                interpolation = f5;
            } else {
                float f6 = (f - 0.5f) / 0.5f;
                f4 = f5 + 0.79f;
                interpolation = f4 - (((1.0f - interpolator2.getInterpolation(f6)) * 0.79f) + 0.01f);
            }

            // The offset advances by about 0.21 of a turn per cycle, and the canvas rotation runs
            // 216 degrees per unit of fraction plus baseRotation.
            float f7 = floor + (0.20999998f * f);
            floor = (f + this.baseRotation) * 216.0f;

            ringState.startTrim = interpolation;
            ringState.endTrim = f4;
            ringState.rotationOffset = f7;
            this.rotation = floor;
        }
    }

    public final void setRingSizes(float f, float f2, float f3, float f4) {
        // All four sizes are in density-independent units and are scaled here; for example,
        // density 2 turns radius 11 and stroke 3 into 22 and 6 pixels.
        float density = this.resources.getDisplayMetrics().density;
        f2 *= density;
        RingState ringState = this.ring;
        ringState.strokeWidth = f2;
        ringState.paint.setStrokeWidth(f2);
        ringState.radius = f * density;
        ringState.setColorIndex(0);
        ringState.arrowWidth = (int) (f3 * density);
        ringState.arrowHeight = (int) (f4 * density);
    }

    public final void setSize(int i) {
        // Size 0 selects the larger set of ring sizes, and any other value selects the smaller
        // one.
        if (i == 0) {
            setRingSizes(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setRingSizes(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // The whole drawing is turned by the animated rotation about the bounds center, on top of
        // the arc's own start angle.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState ringState = this.ring;
        Paint paint = ringState.paint;
        RectF rectF = ringState.arcBounds;
        float min = ringState.radius + (ringState.strokeWidth / 2.0f);
        // With no fixed radius, the ring fills the smaller bound while leaving room for half the
        // wider of the scaled arrow and the stroke; for example, bounds 100 by 80, stroke 4 and
        // arrow 10 at scale 1 give 40 - 5 = 35.
        if (ringState.radius <= 0.0f) {
            min = (((float) Math.min(bounds.width(), bounds.height())) / 2.0f) - Math.max((((float) ringState.arrowWidth) * ringState.scale) / 2.0f, ringState.strokeWidth / 2.0f);
        }

        rectF.set((((float) bounds.centerX()) - min) + 0.0f, (((float) bounds.centerY()) - min) + 0.0f, (((float) bounds.centerX()) + min) - 0.0f, (((float) bounds.centerY()) + min) - 0.0f);
        // Trims and offset are fractions of a full turn; for example, start trim 0.1, end trim 0.3
        // and offset 0 give a start angle of 36 and a sweep of 72 degrees.
        float f = (ringState.startTrim + ringState.rotationOffset) * 360.0f;
        float f2 = ((ringState.endTrim + ringState.rotationOffset) * 360.0f) - f;
        paint.setColor(ringState.currentColor);
        paint.setAlpha(ringState.alpha);
        float f3 = ringState.strokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the arc rect, and the inset is then
        // undone so the arc itself uses the full rect.
        rectF.inset(f3, f3);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ringState.circlePaint);
        f3 = -f3;
        rectF.inset(f3, f3);
        canvas.drawArc(rectF, f, f2, false, paint);
        Paint paint2 = ringState.arrowPaint;
        if (ringState.showArrow) {
            Path path = ringState.arrowPath;
            // The path is created once and reset on later frames, so drawing does not allocate a
            // new path each time.
            if (path == null) {
                path = new Path();
                ringState.arrowPath = path;
                path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }

            float f4 = 2;
            float f5 = (ringState.scale * ((float) ringState.arrowWidth)) / f4;
            ringState.arrowPath.moveTo(0.0f, 0.0f);
            ringState.arrowPath.lineTo(((float) ringState.arrowWidth) * ringState.scale, 0.0f);
            ringState.arrowPath.lineTo(((((float) ringState.arrowWidth) * ringState.scale) / f4) + 0.0f, ((float) ringState.arrowHeight) * ringState.scale);
            // Moves the triangle so its middle sits on the ring's right-hand edge, half a stroke
            // below center, which is angle zero before rotation.
            ringState.arrowPath.offset((rectF.centerX() + (Math.min(rectF.width(), rectF.height()) / f4)) - f5, rectF.centerY() + (ringState.strokeWidth / f4));
            ringState.arrowPath.close();
            paint2.setColor(ringState.currentColor);
            paint2.setAlpha(ringState.alpha);
            canvas.save();
            // Rotating by start plus sweep carries the arrow to the end of the arc.
            canvas.rotate(f + f2, rectF.centerX(), rectF.centerY());
            canvas.drawPath(ringState.arrowPath, paint2);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setAlpha(int i) {
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void start() {
        Animator animator = this.animator;
        // Cancelling first allows start to be called while the animation is running, and the
        // previous values are captured from the trims as they stand.
        animator.cancel();
        RingState ringState = this.ring;
        float f = ringState.startTrim;
        ringState.prevStartTrim = f;
        float f2 = ringState.endTrim;
        ringState.prevEndTrim = f2;
        ringState.prevRotationOffset = ringState.rotationOffset;
        // If an arc is still visible, the 666 ms restarting pass shrinks it from its current
        // state; otherwise everything is zeroed and the 1332 ms full cycle starts.
        if (f2 != f) {
            this.restarting = true;
            animator.setDuration(666L);
            animator.start();
            return;
        }
        ringState.setColorIndex(0);
        ringState = this.ring;
        ringState.prevStartTrim = 0.0f;
        ringState.prevEndTrim = 0.0f;
        ringState.prevRotationOffset = 0.0f;
        ringState.startTrim = 0.0f;
        ringState.endTrim = 0.0f;
        ringState.rotationOffset = 0.0f;
        animator.setDuration(1332);
        animator.start();
    }

    @Override
    public void stop() {
        this.animator.cancel();
        // Stopping clears the rotation, hides the arrow and zeroes all trims, so the next start
        // takes the full-cycle path.
        this.rotation = 0.0f;
        RingState ringState = this.ring;
        if (ringState.showArrow) {
            ringState.showArrow = false;
        }

        ringState.setColorIndex(0);
        ringState = this.ring;
        ringState.prevStartTrim = 0.0f;
        ringState.prevEndTrim = 0.0f;
        ringState.prevRotationOffset = 0.0f;
        ringState.startTrim = 0.0f;
        ringState.endTrim = 0.0f;
        ringState.rotationOffset = 0.0f;
        invalidateSelf();
    }
}
