/*
 * Result callback of a report request made from the report dialog. Kind 11 is the dialog's own
 * request: the screen already shows the report state, so the saved flag needs no further action
 * and the callback returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class VehicleRequestConverter implements AnswerCheck {
    public final int kind;

    public VehicleRequestConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Unit.INSTANCE;
    }
}
