/*
 * Writes what a source supplies into a report, in the given frame; errors go to the optional
 * handler.
 */
package unnamed;

public interface Emitter {
    void emit(Source input, Frame frame, ReportBuilder result, DelegatingHolder errorHandler);
}
