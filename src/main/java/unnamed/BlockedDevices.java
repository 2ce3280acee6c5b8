/*
 * USB vendor and product ids of the FTDI serial chips, taken by UsbControlTransfer; each entry is
 * the vendor id in the high 32 bits and the product id in the low 32 bits, sorted ascending for
 * binary search.
 */
package unnamed;

public final class BlockedDevices {
    public static final long[] IDS = {
            0x40300006001L,
            0x40300006010L,
            0x40300006011L,
            0x40300006014L,
            0x40300006015L
    };

    private BlockedDevices() {
    }
}
