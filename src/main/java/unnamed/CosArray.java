/*
 * PDF array: an ordered list of COS objects, such as a page tree's Kids or a page's MediaBox. The
 * writer prints the elements between brackets, with dictionaries and streams as references.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CosArray extends CosBase {
    public final List<Object> objects = new ArrayList<>();

    public CosArray() {
    }

    public void add(Object object) {
        this.objects.add(object);
    }

    public Object get(int index) {
        return this.objects.get(index);
    }

    public int size() {
        return this.objects.size();
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws IOException {
        pdfWriter.output.write('[');
        for (int i = 0; i < this.objects.size(); i++) {
            if (i > 0) {
                pdfWriter.output.write(' ');
            }
            pdfWriter.writeValue(this.objects.get(i));
        }
        pdfWriter.output.write(']');
        return null;
    }

    @Override
    public String toString() {
        return "COSArray{" + this.objects + "}";
    }
}
