/*
 * Measures a string's width and ascent with its own TextPaint, and keeps that paint in line with a
 * TextAppearance and the state of a weakly held view. setTextAppearance updates the paint and sets
 * textDirty, and setText measures again and clears it. The view is held through a WeakReference,
 * so this helper does not keep it from being collected.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthHelper {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TextWidthCallback callback = new TextWidthCallback(1, this);
    public TextAppearance textAppearance;
    public float textWidth;
    public float textAscent;
    public boolean textDirty = true;
    public WeakReference viewRef = new WeakReference(null);

    public TextWidthHelper(StatefulView view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setText(String str) {
        float measureText;
        TextPaint textPaint = this.paint;
        float f = 0.0f;
        if (str == null) {
            measureText = 0.0f;
        } else {
            // Null text gives a width and ascent of 0 and still clears the dirty flag.
            measureText = textPaint.measureText((CharSequence) str, 0, str.length());
        }
        this.textWidth = measureText;
        if (str != null) {
            // Font ascent is negative because it lies above the baseline, so its absolute value is
            // stored as a positive height.
            f = Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.textAscent = f;
        this.textDirty = false;
    }

    public final void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Passing the same appearance again does nothing, not even a view refresh.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            WeakReference weakReference = this.viewRef;
            if (textAppearance != null) {
                TextPaint textPaint = this.paint;
                TextWidthCallback textWidthCallback = this.callback;
                textAppearance.updateMeasureState(context, textPaint, textWidthCallback);
                StatefulView statefulView = (StatefulView) weakReference.get();
                if (statefulView != null) {
                    // The view's drawable state is copied onto the paint before the draw state is
                    // applied, so the text colour is the one for the view's current state.
                    textPaint.drawableState = statefulView.getState();
                }
                textAppearance.applyState(context, textPaint, textWidthCallback);
                // The paint has changed, so widths measured before are stale until setText runs
                // again.
                this.textDirty = true;
            }
            // The view is refreshed even when the new appearance is null, which leaves the paint
            // as it was.
            StatefulView statefulView = (StatefulView) weakReference.get();
            if (statefulView != null) {
                statefulView.refresh();
                statefulView.onStateChange(statefulView.getState());
            }
        }
    }
}
