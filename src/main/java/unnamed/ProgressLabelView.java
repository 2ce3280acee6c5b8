/*
 * A text badge that derives its font size, border stroke and box size from one size unit and can
 * show a level-based progress image. The constructor and updateSize set the stroke to a sixth of
 * that unit and apply it to the background when it is a GradientDrawable. layoutText then sizes
 * and offsets the box from the alignment and the text length. setProgressLevel stores a level that
 * onDraw pushes into the image drawable, and -1 means none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class ProgressLabelView extends TextBadgeView {
    /**
     * -1 means no level is pushed to the drawable in onDraw.
     */
    public int progressLevel;
    /**
     * Base unit: font size, stroke width and box size are all multiples or fractions of it.
     */
    public int size;
    /**
     * 0 uses the box without an offset; 1 and 2 pick mirrored negative and positive x offsets in
     * layoutText.
     */
    public int alignment;
    public int strokeWidth;

    public ProgressLabelView(Context context, Point center, int size, String text, int alignment) {
        super(context, null);
        this.size = size;
        this.alignment = alignment;
        this.progressLevel = -1;
        setCenter(center);
        setVisibility(text == null ? GONE: VISIBLE);
        setImageResource(R.drawable.shape_progress_rect_bounding_secondary);
        // This is integer division, so size 13 gives stroke 2 and sizes below 6 give a stroke of
        // 0.
        strokeWidth = this.size / 6;
        int strokeColor = getContext().getColor(R.color.receiver_text_stroke);
        Drawable drawable = getBackground();
        // With any other background type the stroke step is skipped instead of failing the cast.
        GradientDrawable gradient = (GradientDrawable) (drawable instanceof GradientDrawable ? drawable: null);
        if (gradient != null) {
            gradient.setStroke(strokeWidth, strokeColor);
        }

        setColorRes(R.color.receiver_text_surface);
        setTextSize(this.size * 1.2F);
        setTextColorRes(R.color.receiver_text_default_color);

        setText(text);
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final int getProgressLevel() {
        return this.progressLevel;
    }

    /**
     * The font set here is 1.1 times the size, the same factor alignments 1 and 2 use in
     * layoutText.
     */
    public final void updateSize(Point center, int size) {
        this.size = size;
        this.setCenter(center);
        this.strokeWidth = this.size / 6;
        int strokeColor = this.getContext().getColor(R.color.receiver_text_stroke);
        Drawable drawable = this.getBackground();
        GradientDrawable gradient = (GradientDrawable) (drawable instanceof GradientDrawable ? drawable: null);
        if (gradient != null) {
            gradient.setStroke(this.strokeWidth, strokeColor);
        }

        this.setTextSize((float)this.size * 1.1F);
    }

    // Sizes and places the label according to the current alignment; other alignments are left untouched.
    public final void layoutText() {
        this.setVisibility(this.getText() != null ? VISIBLE : GONE);
        int padMultiplier;
        Point size;
        switch (this.alignment) {

            case 0: {
                this.setTextSize((float)this.size * 1.2F);
                CharSequence text = this.getText();
                int len = text != null ? text.length() : 0;
                // Example: size 10 and text "12" give multiplier 7 and a 70 by 30 box; a single
                // character gives 30 by 30.
                padMultiplier = len > 1 ? 1 : 0;
                padMultiplier = padMultiplier != 0 ? 7 : 3;
                size = new Point(padMultiplier * this.size, 3 * this.size);
                this.layoutWithPadding(0, 0, size);
                break;
            }

            case 1: {
                this.setTextSize((float)this.size * 1.1F);
                CharSequence text = this.getText();
                int len = text != null ? text.length() : 0;
                padMultiplier = len > 1 ? 1 : 0;
                padMultiplier = padMultiplier != 0 ? 6 : 3;
                // Example: size 10 gives stroke 1, so text "12" gives a 59 by 30 box offset by -29
                // in x.
                size = new Point(padMultiplier * this.size - this.strokeWidth, 3 * this.size);
                this.layoutWithOffset(-3 * this.size + this.strokeWidth, 0, size);
                break;
            }

            case 2: {
                this.setTextSize((float)this.size * 1.1F);
                CharSequence text = this.getText();
                int len = text != null ? text.length() : 0;
                padMultiplier = len > 1 ? 1 : 0;
                padMultiplier = padMultiplier != 0 ? 6 : 3;
                size = new Point(padMultiplier * this.size - this.strokeWidth, 3 * this.size);
                // Mirror of alignment 1: the same box, offset by +29 in x for size 10.
                this.layoutWithOffset(3 * this.size - this.strokeWidth, 0, size);
                break;
            }

        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.progressLevel != -1) {
            int saved = canvas.save();
            Drawable drawable = this.getDrawable();
            drawable.setLevel(this.progressLevel);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Only stores the value; call layoutText afterwards for it to change the size or position.
     */
    public final void setAlignment(int value) {
        this.alignment = value;
    }

    public final void setProgressBackground(Drawable progressDrawable) {
        this.setImageDrawable(progressDrawable);
        this.invalidate();
        this.requestLayout();
    }

    public final void setProgressLevel(int level) {
        // mutate() gives this view its own drawable state, so the level change does not spread to
        // other users of the same drawable resource.
        this.getDrawable().mutate();
        this.progressLevel = level;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Keeps the current stroke width, so only the color changes; it has no effect unless the
     * background is a GradientDrawable.
     */
    public final void setStrokeRes(int colorRes) {
        int strokeColor = this.getContext().getColor(colorRes);
        Drawable drawable = this.getBackground();
        GradientDrawable gradient = (GradientDrawable) (drawable instanceof GradientDrawable ? drawable: null);
        if (gradient != null) {
            gradient.setStroke(this.strokeWidth, strokeColor);
        }
    }
}
