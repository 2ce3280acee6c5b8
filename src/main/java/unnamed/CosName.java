/*
 * PDF name object, such as /Type or /Page. Names are interned: of returns the one instance per
 * text, so names compare by identity as well as by equals. write emits the name in PDF syntax,
 * escaping bytes outside the regular characters as #xx.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class CosName extends CosBase implements Comparable<CosName> {
    private static final ConcurrentHashMap<String, CosName> NAMES = new ConcurrentHashMap<>();

    public static final CosName AUTHOR = of("Author");
    public static final CosName BASE_FONT = of("BaseFont");
    public static final CosName CATALOG = of("Catalog");
    public static final CosName CLASS_MAP = of("ClassMap");
    public static final CosName CONTENTS = of("Contents");
    public static final CosName COUNT = of("Count");
    public static final CosName CREATION_DATE = of("CreationDate");
    public static final CosName CREATOR = of("Creator");
    /**
     * Subtype given to a form view built without an explicit child name.
     */
    public static final CosName DEFAULT = of("Form");
    public static final CosName ENCODING = of("Encoding");
    public static final CosName FONT = of("Font");
    public static final CosName HELVETICA = of("Helvetica");
    public static final CosName INFO = of("Info");
    public static final CosName KEYWORDS = of("Keywords");
    public static final CosName KIDS = of("Kids");
    public static final CosName LENGTH = of("Length");
    public static final CosName MEDIA_BOX = of("MediaBox");
    public static final CosName P = of("P");
    public static final CosName PAGE = of("Page");
    public static final CosName PAGES = of("Pages");
    public static final CosName PARENT = of("Parent");
    public static final CosName PARENT_TREE = of("ParentTree");
    /**
     * Type value that makes TypedDictionary.forDictionary build a SubtypeDictionary of kind 0.
     */
    public static final CosName PRIMARY_TYPE = of("StructTreeRoot");
    public static final CosName RESOURCES = of("Resources");
    public static final CosName ROLE_MAP = of("RoleMap");
    public static final CosName ROOT = of("Root");
    /**
     * Type value that makes TypedDictionary.forDictionary build a SubtypeDictionary of kind 1.
     */
    public static final CosName SECONDARY_TYPE = of("StructElem");
    public static final CosName SIZE = of("Size");
    public static final CosName STRUCT_PARENT_KEY = of("ParentTreeNextKey");
    public static final CosName SUBJECT = of("Subject");
    public static final CosName SUBTYPE = of("Subtype");
    public static final CosName TITLE = of("Title");
    public static final CosName TYPE = of("Type");
    /**
     * Key read by TypedDictionary.forDictionary to pick a wrapper; the same name as TYPE.
     */
    public static final CosName TYPE_KEY = TYPE;
    public static final CosName TYPE1 = of("Type1");
    public static final CosName WIN_ANSI_ENCODING = of("WinAnsiEncoding");

    public final String name;

    private CosName(String name) {
        this.name = name;
    }

    /**
     * Returns the single CosName for the given text, creating it on first use.
     */
    public static CosName of(String name) {
        CosName existing = NAMES.get(name);
        if (existing != null) {
            return existing;
        }
        CosName created = new CosName(name);
        existing = NAMES.putIfAbsent(name, created);
        return existing != null ? existing : created;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Writes the name with its leading slash; characters outside the printable range and the PDF
     * delimiters are written as #xx hex escapes.
     */
    public void writeTo(OutputStream output) throws IOException {
        output.write('/');
        for (byte b : this.name.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            boolean regular = c > 32 && c < 127 && "()<>[]{}/%#".indexOf(c) < 0;
            if (regular) {
                output.write(c);
            } else {
                output.write('#');
                output.write(Character.toUpperCase(Character.forDigit(c >> 4, 16)));
                output.write(Character.toUpperCase(Character.forDigit(c & 15, 16)));
            }
        }
    }

    @Override
    public Object write(PdfWriter pdfWriter) throws IOException {
        writeTo(pdfWriter.output);
        return null;
    }

    @Override
    public int compareTo(CosName other) {
        return this.name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CosName && ((CosName) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "COSName{" + this.name + "}";
    }
}
