/*
 * One table of a TrueType font file. read parses the table's bytes from the reader, which stands
 * at the table's start, and sets parsed once the table is complete; length is the table's size
 * in bytes as given by the font's table directory.
 */
package unnamed;

public abstract class FontTable {
    public final FontReader font;
    public long length;
    public boolean parsed;

    public FontTable(FontReader font) {
        this.font = font;
    }

    public abstract void read(FontReader font, DataReader data);
}
