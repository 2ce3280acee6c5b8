/*
 * Five exposure kinds, a plain enum with no values beyond its ordinals.
 */
package unnamed;

public enum ExposureKind {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP
}
