/*
 * Told when a spring animation ends, with whether it was cancelled and its last value and
 * velocity.
 */
package unnamed;

public interface AnimationEndListener {
    void onAnimationEnd(SpringMotion animation, boolean canceled, float value, float velocity);
}
