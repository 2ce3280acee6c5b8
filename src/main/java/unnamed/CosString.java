/*
 * A PDF text string, such as a document information entry (Author, Title, Creator). write prints
 * it as a literal string in parentheses: text that ISO-8859-1 can hold is written in that
 * encoding, any other text as UTF-16BE after the byte order mark FE FF. Parentheses and
 * backslashes are escaped with a backslash, line breaks as \n and \r.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CosString extends CosBase {
    public final String value;

    public CosString(String value) {
        this.value = value;
    }

    public String getString() {
        return this.value;
    }

    /**
     * The bytes of the string as stored in the file, before escaping.
     */
    public byte[] getBytes() {
        if (StandardCharsets.ISO_8859_1.newEncoder().canEncode(this.value)) {
            return this.value.getBytes(StandardCharsets.ISO_8859_1);
        }
        byte[] text = this.value.getBytes(StandardCharsets.UTF_16BE);
        byte[] bytes = new byte[text.length + 2];
        bytes[0] = (byte) 0xFE;
        bytes[1] = (byte) 0xFF;
        System.arraycopy(text, 0, bytes, 2, text.length);
        return bytes;
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws IOException {
        PdfWriter.CountingStream output = pdfWriter.output;
        output.write('(');
        for (byte b : getBytes()) {
            int c = b & 0xFF;
            if (c == '(' || c == ')' || c == '\\') {
                output.write('\\');
                output.write(c);
            } else if (c == '\n') {
                output.write('\\');
                output.write('n');
            } else if (c == '\r') {
                output.write('\\');
                output.write('r');
            } else {
                output.write(c);
            }
        }
        output.write(')');
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CosString && ((CosString) other).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "COSString{" + this.value + "}";
    }
}
