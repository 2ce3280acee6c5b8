/*
 * Cubic Bezier easing from (0, 0) to (1, 1) through two control points. valueAt finds the curve
 * parameter for the given x by bisection and returns the curve's y there; x outside 0..1 is
 * clamped.
 */
package unnamed;

public final class EasingCurve {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    public EasingCurve(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1.0 - t;
        return 3.0 * u * u * t * p1 + 3.0 * u * t * t * p2 + t * t * t;
    }

    public final double valueAt(double x) {
        if (x <= 0.0) {
            return 0.0;
        }
        if (x >= 1.0) {
            return 1.0;
        }
        double low = 0.0;
        double high = 1.0;
        double t = x;
        for (int i = 0; i < 30; i++) {
            t = (low + high) / 2.0;
            if (bezier(t, x1, x2) < x) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, y1, y2);
    }
}
