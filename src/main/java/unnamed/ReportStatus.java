/*
 * Overall result of a TPMS report: NONE (no status shown), OK or NOK. The ordinals are read by
 * the report screens and the PDF builder, so the order is fixed.
 */
package unnamed;

public enum ReportStatus {
    NONE,
    OK,
    NOK
}
