/*
 * Builds typefaces from an optional family name, a weight and a style flag, and returns the
 * platform default directly when nothing differs from it.
 */
package unnamed;

import android.graphics.Typeface;

public final class DefaultTypefaceProvider implements TypefaceProvider {


    public static Typeface createTypeface(String str, FontWeightStyle fontWeightStyle, int i) {
        // Style 0, normal weight and no family name need no new typeface.
        if (i == 0 && ValueChecks.equal(fontWeightStyle, FontWeightStyle.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface defaultFromStyle;
        if (str == null) {
            defaultFromStyle = Typeface.DEFAULT;
        } else {
            defaultFromStyle = Typeface.create(str, 0);
        }
        // Applies the weight from fontWeightStyle and makes the face italic only when the style
        // flag is 1.
        return Typeface.create(defaultFromStyle, fontWeightStyle.weight, i == 1);
    }


    @Override
    public Typeface create(FontWeightStyle fontWeightStyle, int i) {
        return createTypeface(null, fontWeightStyle, i);
    }

    @Override
    public Typeface createSansSerif(AbstractCounter monoSpace, FontWeightStyle fontWeightStyle, int i) {
        // The monoSpace argument is not read; the family is always sans-serif.
        return createTypeface("sans-serif", fontWeightStyle, i);
    }
}
