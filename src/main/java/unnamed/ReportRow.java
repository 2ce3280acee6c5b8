/*
 * One line of the PDF report: its indent level, its text, and an optional colour that turns the
 * line into white text on a filled bar.
 */
package unnamed;

public final class ReportRow {
    public final int indent;
    public final String text;
    public final PdfColor color;

    public ReportRow(int indent, String text, PdfColor color) {
        this.indent = indent;
        this.text = text;
        this.color = color;
    }

    @Override
    public String toString() {
        return "ReportRow(indent=" + this.indent + ", text=" + this.text + ", color=" + this.color + ")";
    }
}
