/*
 * Position and velocity of an animated value at one moment.
 */
package unnamed;

public final class MotionState {
    public final float value;
    public final float velocity;

    public MotionState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
