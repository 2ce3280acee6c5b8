/*
 * Coroutine whose mode decides exception handling: mode 1 passes the exception to
 * Codec.handleUncaught and reports it handled, while other modes defer to the base class.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ReportingJob extends BaseCoroutine {
    public final int mode;

    public ReportingJob(CoroutineContext parentContext, boolean active, int mode) {
        super(parentContext, active);
        this.mode = mode;
    }

    @Override
    public boolean handleException(Throwable exception) {
        switch (mode) {
        case 1:
            Codec.handleUncaught(this.context, exception);
            return true;
        default:
            return super.handleException(exception);
        }
    }
}
