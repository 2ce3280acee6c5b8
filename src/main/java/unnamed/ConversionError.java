/*
 * Raised when a stored value cannot be restored; code tells which conversion refused it.
 */
package unnamed;

public final class ConversionError extends IllegalStateException {
    public final int code;

    public ConversionError(int code) {
        super("This value cannot be restored (conversion " + code + ")");
        this.code = code;
    }
}
