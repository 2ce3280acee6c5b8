/*
 * How a failed version requirement is reported: as a warning, as an error, or by hiding the
 * declaration.
 */
package unnamed;

public enum LevelKind {
    WARNING,
    ERROR,
    HIDDEN
}
