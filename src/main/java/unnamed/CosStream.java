/*
 * PDF stream object: a dictionary of attributes plus the raw bytes that follow it, such as a
 * page's content stream. The writer always stores it as an indirect object and sets Length from
 * the data.
 */
package unnamed;

public final class CosStream extends CosBase {
    public final CosDictionary dictionary = new CosDictionary();
    public byte[] data = new byte[0];

    public CosStream() {
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws java.io.IOException {
        // A stream cannot be written inline: the writer turns it into a reference.
        pdfWriter.writeValue(this);
        return null;
    }
}
