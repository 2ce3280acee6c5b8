/*
 * Parses horizontal glyph metrics and needs the hhea table to be loaded first, because that table
 * gives the count of full metric pairs. Each pair gives an advance width and a left side bearing,
 * and any remaining glyphs get a bearing only.
 */
package unnamed;

public final class HmtxTable extends FontTable {
    public int[] advanceWidths;
    public short[] leftSideBearings;
    public short[] trailingLeftSideBearings;
    public int numberOfHMetrics;

    @Override
    public void read(FontReader font, DataReader data) {
        HheaTable hheaTable = (HheaTable) font.getTable("hhea");
        if (hheaTable == null) {
            Logger.log("Could not get hmtx table");
            // Returns before parsed is set, so the table stays unparsed when hhea is absent.
            return;
        }

        numberOfHMetrics = hheaTable.numberOfHMetrics;
        int numGlyphs = font.getLength();
        advanceWidths = new int[numberOfHMetrics];
        leftSideBearings = new short[numberOfHMetrics];

        int offset = 0;
        for (int i = 0; i < numberOfHMetrics; i++) {
            advanceWidths[i] = data.readInt();
            leftSideBearings[i] = data.readShort();
            // offset counts the bytes consumed, so the trailing loop can stop at the table length.
            offset += 4;
        }

        // Falls back to the full glyph count when there are more metrics than glyphs.
        int remaining = numGlyphs - numberOfHMetrics;
        if (remaining >= 0) {
            numGlyphs = remaining;
        }
        trailingLeftSideBearings = new short[numGlyphs];
        if (offset < length) {
            for (int i = 0; i < numGlyphs; i++) {
                // Entries past the end of the table are left zero; for example, 3 metric pairs and
                // 10 glyphs give 7 trailing bearings.
                if (offset < length) {
                    trailingLeftSideBearings[i] = data.readShort();
                    offset += 2;
                }
            }
        }

        parsed = true;
    }

    public HmtxTable(FontReader font) {
        super(font);
    }
}
