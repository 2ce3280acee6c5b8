/*
 * Any object of a PDF file's object model (COS): a name, number, string, array, dictionary or
 * stream. write puts the object into the file being written in PDF syntax; dictionaries and
 * streams are written by the writer as references to their own numbered objects.
 */
package unnamed;

import java.io.IOException;

public interface CosObject {
    Object write(PdfWriter pdfWriter) throws IOException;
}
