/*
 * Facts about the running system that the property readers use: value is the number of
 * processors available to the virtual machine, read once when the class loads.
 */
package unnamed;

public final class SystemProps {
    public static final int value = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
