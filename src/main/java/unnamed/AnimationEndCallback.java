/*
 * Told when the animation of a progress indicator drawable has ended.
 */
package unnamed;

public interface AnimationEndCallback {
    void onAnimationEnd(IndicatorDrawable drawable);
}
