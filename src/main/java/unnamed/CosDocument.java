/*
 * Low-level document: the trailer dictionary that names the catalog (Root) and the document
 * information (Info), and whether the document has been closed.
 */
package unnamed;

public final class CosDocument {
    public final CosDictionary trailer = new CosDictionary();
    public boolean closed;

    public CosDocument() {
    }

    public void close() {
        this.closed = true;
    }
}
