/*
 * A typed view over one dictionary of a PDF document, chosen by the constructor: the document
 * catalog (built over the trailer's Root, or created with an empty page tree and stored there),
 * the document information (kind 1) or a page's resources (kind 2). add registers a font in a
 * resources dictionary under a fresh name and returns that name, reusing the name when the same
 * font is already registered.
 */
package unnamed;

public final class PdfContent {
    public static final int KIND_CATALOG = 0;
    public static final int KIND_INFORMATION = 1;
    public static final int KIND_RESOURCES = 2;

    public final CosDictionary dictionary;
    public final int kind;

    /**
     * Catalog over an existing Root dictionary.
     */
    public PdfContent(PdfDocument document, CosDictionary root) {
        this.dictionary = root;
        this.kind = KIND_CATALOG;
    }

    /**
     * New catalog with an empty page tree, stored as the trailer's Root.
     */
    public PdfContent(PdfDocument document) {
        CosDictionary root = new CosDictionary();
        root.setItem(CosName.TYPE, CosName.CATALOG);
        CosDictionary pages = new CosDictionary();
        pages.setItem(CosName.TYPE, CosName.PAGES);
        pages.setItem(CosName.KIDS, new CosArray());
        pages.setInt(CosName.COUNT, 0);
        root.setItem(CosName.PAGES, pages);
        document.document.trailer.setItem(CosName.ROOT, root);
        this.dictionary = root;
        this.kind = KIND_CATALOG;
    }

    public PdfContent(CosDictionary dictionary, int kind) {
        this.dictionary = dictionary;
        this.kind = kind;
    }

    /**
     * Registers font under the resource type (for example Font) and returns its name: the name it
     * already has there, or prefix plus the first free number (F1, F2, ...).
     */
    public CosName add(CosName type, String prefix, PdfFont font) {
        CosDictionary fonts = this.dictionary.getDictionary(type);
        if (fonts == null) {
            fonts = new CosDictionary();
            this.dictionary.setItem(type, fonts);
        }
        for (Object item : fonts.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            if (entry.getValue() == font.dictionary) {
                return (CosName) entry.getKey();
            }
        }
        int number = 1;
        CosName name = CosName.of(prefix + number);
        while (fonts.getDictionaryObject(name) != null) {
            number++;
            name = CosName.of(prefix + number);
        }
        fonts.setItem(name, font.dictionary);
        return name;
    }
}
