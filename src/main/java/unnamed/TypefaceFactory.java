/*
 * The TypefaceBuilder in use. IMPL picks the font whose weight and slant are closest to the
 * requested style (bit 0 bold, bit 1 italic), opens its file through the content resolver and
 * builds the typeface from it; it answers null when no file can be read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public abstract class TypefaceFactory {
    public static final TypefaceBuilder IMPL = TypefaceFactory::createFromFontInfo;

    public static Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        int wantedWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean wantedItalic = (style & Typeface.ITALIC) != 0;
        FontResult best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontResult font : fonts) {
            if (font.resultCode != 0 || font.uri == null) {
                continue;
            }
            int score = Math.abs(font.weight - wantedWeight) * 2 + (font.italic == wantedItalic ? 0 : 1);
            if (score < bestScore) {
                bestScore = score;
                best = font;
            }
        }
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(best.uri, "r")) {
            if (descriptor == null) {
                return null;
            }
            return new Typeface.Builder(descriptor.getFileDescriptor()).setWeight(best.weight).setItalic(best.italic).build();
        } catch (Exception e) {
            return null;
        }
    }
}
