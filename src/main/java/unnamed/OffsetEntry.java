/*
 * Units a packed offset value can be in: not specified, scaled pixels, or relative to the font
 * size.
 */
package unnamed;

public enum OffsetEntry {
    UNSPECIFIED,
    SP,
    EM
}
