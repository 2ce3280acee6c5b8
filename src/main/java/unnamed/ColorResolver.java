/*
 * Turns a colour resource into a PDF fill colour.
 */
package unnamed;

import android.content.Context;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static PdfColor getColor(Context context, int colorRes) {
        return new PdfColor(context.getColor(colorRes));
    }
}
