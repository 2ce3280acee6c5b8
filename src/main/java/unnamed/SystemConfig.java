/*
 * Facts about the running system read once: the number of processors available to the VM.
 */
package unnamed;

public final class SystemConfig {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    private SystemConfig() {
    }
}
