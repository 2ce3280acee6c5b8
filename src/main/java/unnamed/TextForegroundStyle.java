/*
 * How text is painted: a shader brush (null for a plain colour), the alpha applied on top and the
 * packed colour.
 */
package unnamed;

import android.graphics.Shader;

public interface TextForegroundStyle {
    Shader getBrush();

    float getAlpha();

    long getColor();
}
