/*
 * The diagnostic services a command can use. The order is what FilterPatterns.getOpenTag and
 * getCloseTag switch on: each kind has a request code (close tag) and an answer code (open tag).
 */
package unnamed;

public enum TagKind {
    READ_DATA_BY_IDENTIFIER,
    READ_DTC_INFORMATION,
    WRITE_DATA_BY_IDENTIFIER,
    ROUTINE_CONTROL,
    DIAGNOSTIC_SESSION_CONTROL,
    SECURITY_ACCESS,
    REQUEST_UPLOAD,
    REQUEST_DOWNLOAD,
    TRANSFER_DATA,
    REQUEST_TRANSFER_EXIT,
    ECU_RESET,
    CLEAR_DIAGNOSTIC_INFORMATION
}
