/*
 * A report presenter that is started when its screen starts; it is the presenter of its wizard
 * step.
 */
package unnamed;

public interface ReportStartable extends StepPresenter {
    @Override
    void start();
}
