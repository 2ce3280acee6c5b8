/*
 * Page rectangle in PDF units (1/72 inch), kept as the four-number array [llx lly urx ury] that a
 * page dictionary stores as its MediaBox. DEFAULT is an A4 page.
 */
package unnamed;

public final class PageSizes {
    /**
     * A4: 210 mm by 297 mm.
     */
    public static final PageSizes DEFAULT = new PageSizes(595.27563f, 841.8898f);

    public final CosArray bounds;

    public PageSizes(float width, float height) {
        CosArray array = new CosArray();
        array.add(new CosNumber(0f));
        array.add(new CosNumber(0f));
        array.add(new CosNumber(width));
        array.add(new CosNumber(height));
        this.bounds = array;
    }

    public PageSizes(CosArray bounds) {
        this.bounds = bounds;
    }
}
