/*
 * The horizontal header table (hhea) of a TrueType font. Of its fields only the count of full
 * horizontal metric pairs is kept, which the hmtx table needs; the fields before it are read past.
 */
package unnamed;

public final class HheaTable extends FontTable {
    public int numberOfHMetrics;

    public HheaTable(FontReader font) {
        super(font);
    }

    @Override
    public void read(FontReader font, DataReader data) {
        // version (2 x 16 bits), then ascender, descender, lineGap, advanceWidthMax,
        // minLeftSideBearing, minRightSideBearing, xMaxExtent, caretSlopeRise, caretSlopeRun,
        // caretOffset, four reserved words and metricDataFormat: 17 words in all.
        for (int i = 0; i < 17; i++) {
            data.readInt();
        }
        this.numberOfHMetrics = data.readInt();
        this.parsed = true;
    }
}
