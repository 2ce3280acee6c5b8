/*
 * Color arithmetic on packed ARGB ints: converting CIE XYZ to an sRGB color, compositing one color
 * over another, and replacing a color's alpha.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
   public static final ThreadLocal cache = new ThreadLocal();

   /**
    * Expects XYZ on a 0–100 scale; the white point 95.047, 100, 108.883 gives a linear red of
    * about 1.0, which becomes 255.
    */
   public static int xyzToColor(double x, double y, double z) {
      double red = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
      double green = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
      double blue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
      // sRGB encoding: a 1/2.4 power with an offset above the threshold and a 12.92 scale below
      // it; green and blue are treated the same way.
      if (red > 0.0031308) {
         red = Math.pow(red, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         red *= 12.92;
      }

      if (green > 0.0031308) {
         green = Math.pow(green, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         green *= 12.92;
      }

      if (blue > 0.0031308) {
         blue = Math.pow(blue, 0.4166666666666667) * 1.055 - 0.055;
      } else {
         blue *= 12.92;
      }

      int redValue = (int) Math.round(red * 255.0);
      int greenValue = (int) Math.round(green * 255.0);
      int blueValue = (int) Math.round(blue * 255.0);
      return Color.rgb(redValue < 0 ? 0 : Math.min(redValue, 255),
              greenValue < 0 ? 0 : Math.min(greenValue, 255),
              blueValue >= 0 ? Math.min(blueValue, 255) : 0);
   }

   public static int compositeColors(int foreground, int background) {
      int backgroundAlpha = Color.alpha(background);
      int foregroundAlpha = Color.alpha(foreground);
      // Result alpha is 255 when either input is opaque; two half-transparent colors (128 each)
      // give 255 − 127 × 127 / 255 = 192.
      int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
      int foregroundRed = Color.red(foreground);
      int backgroundRed = Color.red(background);
      int foregroundGreen = Color.green(foreground);
      int backgroundGreen = Color.green(background);
      int foregroundBlue = Color.blue(foreground);
      int backgroundBlue = Color.blue(background);
      return Color.argb(alpha, blendChannel(foregroundRed, foregroundAlpha, backgroundRed, backgroundAlpha, alpha), blendChannel(foregroundGreen, foregroundAlpha, backgroundGreen, backgroundAlpha, alpha), blendChannel(foregroundBlue, foregroundAlpha, backgroundBlue, backgroundAlpha, alpha));
   }

   public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
      // A fully transparent result returns 0, which avoids division by zero. Example: red 255 at
      // alpha 128 over opaque black gives 255 × 255 × 128 / (255 × 255) = 128.
      return alpha == 0 ? 0 : (foregroundChannel * 255 * foregroundAlpha + backgroundChannel * backgroundAlpha * (255 - foregroundAlpha)) / (alpha * 255);
   }

   public static int withAlpha(int color, int alpha) {
      if (alpha >= 0 && alpha <= 255) {
         // Keeps the low 24 color bits and places alpha in the top byte.
         return color & 16777215 | alpha << 24;
      } else {
         Checks.fail("alpha must be between 0 and 255.");
         return 0;
      }
   }
}
