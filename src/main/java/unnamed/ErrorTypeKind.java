/*
 * Why a type could not be resolved, with the message (holding %s slots for its arguments) that
 * error types of the kind print.
 */
package unnamed;

public enum ErrorTypeKind {
    UNRESOLVED_TYPE("Unresolved type for %s"),
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
    NOT_FOUND_DESCRIPTOR("Cannot find descriptor for %s");

    public final String debugMessage;

    ErrorTypeKind(String debugMessage) {
        this.debugMessage = debugMessage;
    }
}
