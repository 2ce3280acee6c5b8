/*
 * Drawing state of a progress ring: the trims and rotation offset (fractions of a turn) and the
 * values they had when the current pass began, the colours and the one in use, stroke, radius,
 * arrow size and scale, alpha, and the paints and shapes used to draw.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RingState {
    public final RectF arcBounds = new RectF();
    public final Paint paint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public float startTrim;
    public float endTrim;
    public float rotationOffset;
    public float prevStartTrim;
    public float prevEndTrim;
    public float prevRotationOffset;
    public int[] colors;
    public int colorIndex;
    public int currentColor;
    public float strokeWidth = 5.0f;
    public float radius;
    public int arrowWidth;
    public int arrowHeight;
    public float scale = 1.0f;
    public int alpha = 255;
    public boolean showArrow;
    public Path arrowPath;

    public RingState() {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        circlePaint.setColor(0);
    }

    public final void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[index];
    }

    public final int nextColorIndex() {
        return (colorIndex + 1) % colors.length;
    }

    public final void storeOriginals() {
        prevStartTrim = startTrim;
        prevEndTrim = endTrim;
        prevRotationOffset = rotationOffset;
    }
}
