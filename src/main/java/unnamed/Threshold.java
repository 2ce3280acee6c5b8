/*
 * The pressure threshold a client applies to its sensors, as a fraction of the nominal pressure.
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
