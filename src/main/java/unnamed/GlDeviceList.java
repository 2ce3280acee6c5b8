/*
 * USB vendor and product ids of the PL2303 serial chips, taken by ProtocolDriver in mode 0; each
 * entry is the vendor id in the high 32 bits and the product id in the low 32 bits, sorted
 * ascending for binary search.
 */
package unnamed;

public final class GlDeviceList {
    public static final long[] IDS = {
            0x67B00002303L,
            0x67B000023A3L
    };

    private GlDeviceList() {
    }
}
