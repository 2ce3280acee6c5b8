/*
 * A font file being read table by table: gives a loaded table by its four-letter tag (such as
 * "hhea" or "hmtx") and the number of glyphs in the font.
 */
package unnamed;

public interface FontReader {
    /**
     * The table with this tag, or null when the font has none.
     */
    FontTable getTable(String tag);

    /**
     * The number of glyphs in the font.
     */
    int getLength();
}
