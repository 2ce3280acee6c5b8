/*
 * A PDF document being built: the low-level document with its trailer, the catalog and the
 * document information once resolved, and the fonts waiting to be subset before saving (always
 * empty here, since only a standard font is used). A new document already has a catalog with an
 * empty page tree.
 */
package unnamed;

import java.util.HashSet;

public final class PdfDocument {
    public final CosDocument document;
    /**
     * Resolved from the trailer's Root on first use.
     */
    public PdfContent documentCatalog;
    /**
     * Resolved from the trailer's Info on first use.
     */
    public PdfContent documentInformation;
    public final HashSet fontsToSubset = new HashSet();

    public PdfDocument() {
        this.document = new CosDocument();
        // Stores a new catalog with an empty page tree as the trailer's Root.
        new PdfContent(this);
    }

    public void close() {
        this.document.close();
    }
}
