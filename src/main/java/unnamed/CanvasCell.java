/*
 * Value type describing one drawn cell: its text, the paints for text and border, and its width.
 * Equality and hashing cover all four fields.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class CanvasCell {
    public final String text;
    public final Paint textPaint;
    public final Paint rectPaint;
    public final float cellWidth;

    public CanvasCell(String text, Paint textPaint, Paint rectPaint, int defaultsMask) {
        // When the bit with value 4 is set, a fresh 1-pixel black stroke paint replaces the given
        // rectPaint. Width is always 70 in this constructor, so a mask of 4 ignores any rectPaint
        // passed in.
        this(text, textPaint, (defaultsMask & 4) != 0 ? createRectPaint() : rectPaint, 70.0F);
    }

    private static Paint createRectPaint() {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLACK);
        p.setStrokeWidth(1f);
        return p;
    }

    public CanvasCell(String text, Paint textPaint, Paint rectPaint, float cellWidth) {
        // Throws NullPointerException at once for a null rectPaint, which lets hashCode call
        // rectPaint.hashCode without a check.
        rectPaint.getClass();
        this.text = text;
        this.textPaint = textPaint;
        this.rectPaint = rectPaint;
        this.cellWidth = cellWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanvasCell)) return false;
        CanvasCell that = (CanvasCell)other;
        if (!ObjectUtils.areEqual(text, that.text)) return false;
        if (!ObjectUtils.areEqual(textPaint, that.textPaint)) return false;
        if (!ObjectUtils.areEqual(rectPaint, that.rectPaint)) return false;
        // Float.compare treats NaN as equal to itself, which matches Float.hashCode.
        return Float.compare(cellWidth, that.cellWidth) == 0;
    }

    @Override
    public final int hashCode() {
        int height = text == null ? 0 : text.hashCode();
        // Combines the fields with the usual multiply-by-31 scheme, and a null text counts as 0.
        int result = ((height * 31) + textPaint.hashCode()) * 31;
        result = ((result + rectPaint.hashCode()) * 31) + Float.hashCode(cellWidth);
        return result;
    }

    @Override
    public final String toString() {
        return "CanvasCell(text=" + text + ", textPaint=" + textPaint + ", rectPaint=" + rectPaint + ", cellWidth=" + cellWidth + ")";
    }
}
