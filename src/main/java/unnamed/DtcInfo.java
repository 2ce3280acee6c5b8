/*
 * Decoded description of a diagnostic trouble code: its code text and its readable name.
 */
package unnamed;

public final class DtcInfo {
    public final String code;
    public final String name;

    public DtcInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return "DtcInfo(code=" + this.code + ", name=" + this.name + ")";
    }
}
