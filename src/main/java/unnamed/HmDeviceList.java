/*
 * USB vendor and product ids of the CH34x serial chips, taken by HmDriver; each entry is the
 * vendor id in the high 32 bits and the product id in the low 32 bits, sorted ascending for binary
 * search.
 */
package unnamed;

public final class HmDeviceList {
    public static final long[] IDS = {
            0x1A8600005523L,
            0x1A8600007523L
    };

    private HmDeviceList() {
    }
}
