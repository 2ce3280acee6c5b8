/*
 * Integer COS number holding a long value and writing it as decimal text. valueOf shares one
 * instance per value from -100 to 256 and creates the rest fresh.
 */
package unnamed;

import java.io.IOException;

public final class CosInteger extends PdfNumber {
    /**
     * 357 slots cover -100 through 256 inclusive, because 100 + 256 + 1 = 357.
     */
    public static final CosInteger[] cache = new CosInteger[357];
    /**
     * The cache is declared first, so it exists before ZERO and the static block call valueOf.
     */
    public static final CosInteger ZERO = CosInteger.valueOf(0L);
    public static final CosInteger THREE;
    public final long value;

    static {
        CosInteger.valueOf(1L);
        CosInteger.valueOf(2L);
        THREE = CosInteger.valueOf(3L);
    }

    public CosInteger(long value) {
        this.value = value;
    }

    public static CosInteger valueOf(long value) {
        if (-100L <= value && value <= 256L) {
            // The offset of 100 maps -100 to slot 0 and 256 to slot 356; slots are filled on first
            // request.
            int n = (int)value + 100;
            CosInteger[] cache2 = cache;
            if (cache2[n] == null) {
                cache2[n] = new CosInteger(value);
            }
            return cache2[n];
        }
        return new CosInteger(value);
    }

    @Override
    public final boolean equals(Object o) {
        boolean b = o instanceof CosInteger;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        if (this.value == ((CosInteger) o).value) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high 32 bits into the low 32 bits, so values that differ only in the high word
        // still hash differently.
        return (int)(value ^ value >> 32);
    }

    @Override
    public final float floatValue() {
        return (float)this.value;
    }

    @Override
    public final int intValue() {
        return (int)this.value;
    }

    @Override
    public final Object write(PdfWriter pdfWriter) throws IOException {
        // Writes the decimal digits as ISO-8859-1 bytes, so -42 becomes the three bytes for '-',
        // '4' and '2'; the return value is always null.
        pdfWriter.output.write(String.valueOf(this.value).getBytes("ISO-8859-1"));
        return null;
    }

    @Override
    public final long longValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "COSInt{" + this.value + "}";
    }
}
