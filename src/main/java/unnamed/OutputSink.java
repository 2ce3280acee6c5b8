/*
 * Collects the text that operations write out.
 */
package unnamed;

public final class OutputSink {
    public final StringBuilder text = new StringBuilder();

    public final void write(CharSequence chunk) {
        text.append(chunk);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
