/*
 * A report presenter that is started when its screen starts.
 */
package unnamed;

public interface ReportStartable {
    void start();
}
