/*
 * USB vendor and product ids of the CP210x serial chips, taken by ProtocolDriver in mode 1; each
 * entry is the vendor id in the high 32 bits and the product id in the low 32 bits, sorted
 * ascending for binary search.
 */
package unnamed;

public final class IlDeviceList {
    public static final long[] IDS = {
            0x10C40000EA60L,
            0x10C40000EA70L,
            0x10C40000EA71L
    };

    private IlDeviceList() {
    }
}
