/*
 * PDF real number, such as a page box coordinate. write prints it in plain decimal form without an
 * exponent, since PDF has no exponent syntax, so 595.27563 stays 595.27563 and 12 becomes 12.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public final class CosNumber extends CosBase {
    public final float value;

    public CosNumber(float value) {
        this.value = value;
    }

    public float floatValue() {
        return this.value;
    }

    public int intValue() {
        return (int) this.value;
    }

    /**
     * PDF text for a number: whole values without a fraction, others with at most five decimals.
     */
    public static String format(float value) {
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        String text = new BigDecimal(Float.toString(value)).setScale(5, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        return text;
    }

    public void writeTo(OutputStream output) throws IOException {
        output.write(format(this.value).getBytes(StandardCharsets.ISO_8859_1));
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws IOException {
        writeTo(pdfWriter.output);
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CosNumber && Float.compare(((CosNumber) other).value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "COSFloat{" + format(this.value) + "}";
    }
}
