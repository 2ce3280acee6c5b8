/*
 * Direction of a run of text.
 */
package unnamed;

public enum TextDirectionKind {
    Ltr,
    Rtl
}
