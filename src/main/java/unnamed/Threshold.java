/*
 * A pressure value of a client's sensors, as ThresholdUtils.createThreshold gives it.
 */
package unnamed;

public final class Threshold {
    public final float threshold;

    public Threshold(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        return "Threshold(" + threshold + ")";
    }
}
