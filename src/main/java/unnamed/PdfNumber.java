/*
 * A COS number, integer or real, readable as float, int or long.
 */
package unnamed;

public abstract class PdfNumber extends CosBase {
    public PdfNumber() {
    }

    public abstract float floatValue();

    public abstract int intValue();

    public abstract long longValue();
}
