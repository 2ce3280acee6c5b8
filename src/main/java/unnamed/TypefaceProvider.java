/*
 * Makes typefaces for a weight and style, either from the default family or from sans-serif.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface create(FontWeightStyle fontWeightStyle, int style);

    Typeface createSansSerif(AbstractCounter family, FontWeightStyle fontWeightStyle, int style);
}
