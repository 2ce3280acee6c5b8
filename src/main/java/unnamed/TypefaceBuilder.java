/*
 * Builds a typeface from fetched font files, picking the file that best matches the style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public interface TypefaceBuilder {
    Typeface createFromFontInfo(Context context, FontResult[] fonts, int style);
}
