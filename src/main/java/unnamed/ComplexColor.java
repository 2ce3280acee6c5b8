/*
 * A colour attribute value that is either a plain colour (kind 4), a colour state list (kind 2)
 * or a gradient shader (kind 1). inflate reads one from a colour or gradient resource; color is
 * the colour to use now (the state list's default colour, 0 for a gradient).
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

public final class ComplexColor {
    public static final int KIND_GRADIENT = 1;
    public static final int KIND_COLOR_STATE_LIST = 2;
    public static final int KIND_COLOR = 4;

    public int color;
    public final int kind;
    public final Shader shader;
    public final ColorStateList colorStateList;

    public ComplexColor(int color, int kind, Shader shader, ColorStateList colorStateList) {
        this.color = color;
        this.kind = kind;
        this.shader = shader;
        this.colorStateList = colorStateList;
    }

    /**
     * Reads the colour resource resId (a colour state list or a gradient) with the theme, or gives
     * null when it cannot be read.
     */
    public static ComplexColor inflate(Resources resources, int resId, Resources.Theme theme) {
        ComplexColorCompat compat = ComplexColorCompat.inflate(resources, resId, theme);
        if (compat == null) {
            return null;
        }
        if (compat.isGradient()) {
            return new ComplexColor(0, KIND_GRADIENT, compat.getShader(), null);
        }
        if (compat.isStateful()) {
            ColorStateList colors = resources.getColorStateList(resId, theme);
            return new ComplexColor(colors.getDefaultColor(), KIND_COLOR_STATE_LIST, null, colors);
        }
        return new ComplexColor(compat.getColor(), KIND_COLOR, null, null);
    }
}
