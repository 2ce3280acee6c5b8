/*
 * A text style that can be applied to a TextPaint: size, colour list (picked by the paint's
 * drawable state), typeface style and letter spacing. applyState sets everything the drawing
 * needs; updateMeasureState only what changes the text's size. Font loading is synchronous here,
 * so the callback is told at once that the typeface is ready.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearance {
    public final float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final float letterSpacing;
    public final Typeface typeface;

    public TextAppearance(float textSize, ColorStateList textColor, int textStyle, float letterSpacing, Typeface typeface) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.typeface = typeface;
    }

    public final void applyState(Context context, TextPaint paint, TextWidthCallback callback) {
        updateMeasureState(context, paint, callback);
        int[] state = paint.drawableState;
        paint.setColor(textColor == null ? 0xFF000000 : (state != null ? textColor.getColorForState(state, textColor.getDefaultColor()) : textColor.getDefaultColor()));
    }

    public final void updateMeasureState(Context context, TextPaint paint, TextWidthCallback callback) {
        Typeface face = Typeface.create(typeface != null ? typeface : Typeface.DEFAULT, textStyle);
        paint.setTypeface(face);
        paint.setTextSize(textSize);
        paint.setLetterSpacing(letterSpacing);
        if (callback != null) {
            callback.onFontRetrieved(face, true);
        }
    }
}
