/*
 * Draws one or two lines of text centered over an image whose shape drawable supplies the badge
 * fill and dashed outline. setText splits the string on newlines, and measureLines records each
 * line's glyph bounds in lineBounds; onDraw reads those bounds by index to center each line.
 * setTextSize and setTextSizeRes re-measure, so the bounds always match the current paint. The
 * layout methods place the view around the stored center point rather than by its corner, so
 * setCenter has to come before them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class TextBadgeView extends AppCompatImageView {
    /**
     * All text measuring and drawing goes through this one paint, fetched by getPaintText.
     */
    public final LazyValue textPaintLazy;
    private String text;
    /**
     * Newline-separated pieces of text; lineBounds holds one Rect per entry in the same order, and
     * onDraw indexes both lists with the same position.
     */
    public List lines;
    public List lineBounds;
    public int color;
    public Point center;

    public TextBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.textPaintLazy = new LazyValue(new ValueFactory(2, this));
        this.center = new Point(0, 0);
        this.lines = EmptyListHolder.INSTANCE;
        this.lineBounds = EmptyListHolder.INSTANCE;
    }

    private final Paint getPaintText() {
        return (Paint) this.textPaintLazy.getValue();
    }

    public final void layoutCentered(Point size) {
        layoutWithPadding(0, 0, size);
    }

    public final void layoutWithOffset(int offsetX, int offsetY, Point size) {
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Example: center (50,50), size (20,10) and offset (2,0) give left 42, top 45, right 62,
        // bottom 55.
        layout(roundToPixel((center.x - halfWidth) + offsetX), roundToPixel((center.y - halfHeight) + offsetY), roundToPixel(center.x + halfWidth + offsetX), roundToPixel(center.y + halfHeight + offsetY));
    }

    public final void layoutWithPadding(int paddingVertical, int marginPx, Point size) {
        int i = 0;
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Only top and bottom padding are set and horizontal padding stays zero; the layout rect
        // then grows by the same amounts, so the content area keeps the given size.
        setPadding(i, paddingVertical, i, marginPx);
        layout(roundToPixel((center.x - halfWidth) - i), roundToPixel((center.y - halfHeight) - paddingVertical), roundToPixel(center.x + halfWidth + i), roundToPixel(center.y + halfHeight + marginPx));
    }

    public static int roundToPixel(float f) {
        // Adds one half and truncates, so 2.5 becomes 3 and 2.4 becomes 2; negative values
        // truncate toward zero, so -1.7 becomes -1.
        return (int) (f + 0.5d);
    }

    public final void setStrokeColor(int width, int colorRes) {
        int color = getContext().getColor(colorRes);
        GradientDrawable background = getBackground();
        if (background != null) {
            // Draws a dashed outline with 5-pixel dashes and 5-pixel gaps; nothing happens if
            // there is no shape drawable.
            background.setStroke(width, color, 5.0f, 5.0f);
        }
    }

    // The shape comes from the image drawable itself or from the background layer of a layer list.
    @Override
    public GradientDrawable getBackground() {
        Drawable background = getDrawable();
        GradientDrawable gradientDrawable = null;
        if (background != null) {
            GradientDrawable layerDrawable;
            if (background instanceof LayerDrawable) {
                Drawable layer = ((LayerDrawable) background).findDrawableByLayerId(android.R.id.background);
                if (layer instanceof GradientDrawable) {
                    layerDrawable = (GradientDrawable) layer;
                } else {
                    layerDrawable = null;
                }
            } else if (background instanceof GradientDrawable) {
                layerDrawable = (GradientDrawable) background;
            } else {
                layerDrawable = null;
            }
            if (layerDrawable != null) {
                // Mutating before returning means later color and stroke changes land on this
                // view's own copy of the drawable state, not on every drawable that shares it.
                layerDrawable.mutate();
                gradientDrawable = layerDrawable;
            }
        }
        return gradientDrawable;
    }

    public final Point getCenter() {
        return this.center;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getText() {
        return this.text;
    }

    public final float getTextSize() {
        return getPaintText().getTextSize();
    }

    public final void measureLines() {
        Iterable list = lines;
        // Builds a fresh list instead of editing lineBounds, so a list that was already handed out
        // is never changed.
        ArrayList arrayList = new ArrayList(CollectionSizes.capacityOf(list));
        for (String next : (Iterable<String>) list) {
            Rect rect = new Rect();
            // Bounds come from the current paint, so any later change to text size needs another
            // pass through this method.
            getPaintText().getTextBounds(next, 0, next.length(), rect);
            arrayList.add(rect);
        }
        lineBounds = arrayList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = lines.size();
        // An empty line list draws nothing beyond the image.
        if (size != 0) {
            if (size != 1) {
                if (size != 2) {
                    canvas.save();
                    CharSequence charSequence = text;
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    // With three or more lines the whole stored string is drawn in one call,
                    // placed using only the first line's bounds.
                    canvas.drawText(charSequence.toString(), (((float) getWidth()) / 2.0f) - ((Rect) lineBounds.get(0)).exactCenterX(), (((float) getHeight()) / 2.0f) - ((Rect) lineBounds.get(0)).exactCenterY(), getPaintText());
                    canvas.restore();
                    return;
                }
                canvas.save();
                // Two lines are centered on the quarter and three-quarter heights; for example,
                // height 40 puts the line centers at 10 and 30, each shifted by its own bounds
                // center.
                canvas.drawText((String) lines.get(0), (((float) getWidth()) / 2.0f) - ((Rect) lineBounds.get(0)).exactCenterX(), (((float) getHeight()) / 4.0f) - ((Rect) lineBounds.get(0)).exactCenterY(), getPaintText());
                canvas.drawText((String) lines.get(1), (((float) getWidth()) / 2.0f) - ((Rect) lineBounds.get(1)).exactCenterX(), ((((float) getHeight()) * 3) / 4.0f) - ((Rect) lineBounds.get(1)).exactCenterY(), getPaintText());
                canvas.restore();
                return;
            }
            canvas.save();
            // Subtracting the bounds center puts the middle of the glyph box, not the baseline, at
            // the middle of the view; for example, width 40 with bounds centered at x 10 draws
            // from x 10.
            canvas.drawText((String) lines.get(0), (((float) getWidth()) / 2.0f) - ((Rect) lineBounds.get(0)).exactCenterX(), (((float) getHeight()) / 2.0f) - ((Rect) lineBounds.get(0)).exactCenterY(), getPaintText());
            canvas.restore();
        }
    }

    public final void setCenter(Point point) {
        this.center = point;
    }

    public final void setColor(int value) {
        // The color is kept even when there is no shape drawable to apply it to.
        this.color = value;
        GradientDrawable background = getBackground();
        if (background != null) {
            background.setColor(value);
        }
    }

    public void setColorRes(int i) {
        setColor(getContext().getColor(i));
    }

    public final void setText(String value) {
        // A null value clears the lines, and lineBounds is then rebuilt empty, so both lists stay
        // the same length.
        this.lines = value != null ? StringSearch.split(value, new char[]{'\n'}) : EmptyListHolder.INSTANCE;
        measureLines();
        this.text = value;
    }

    public final void setTextColor(int color) {
        getPaintText().setColor(color);
    }

    public final void setTextColorRes(int colorResId) {
        setTextColor(getContext().getColor(colorResId));
    }

    public final void setTextSize(float size) {
        getPaintText().setTextSize(size);
        measureLines();
    }

    public final void setTextSizeRes(int resId) {
        getPaintText().setTextSize(getResources().getDimension(resId));
        measureLines();
    }
}
