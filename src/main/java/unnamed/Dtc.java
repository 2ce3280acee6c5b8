/*
 * One DTC as a receiver lists it when its DTCs are read by status mask: the DTC code and the
 * status byte that came with it.
 */
package unnamed;

public final class Dtc {
    public final String code;
    public final int status;

    public Dtc(String code, int status) {
        this.code = code;
        this.status = status;
    }

    @Override
    public String toString() {
        return "Dtc(code=" + this.code + ", status=" + this.status + ")";
    }
}
