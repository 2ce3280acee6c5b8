/*
 * Reacts to a list of receivers by resetting the presenter's scan state, hiding progress and
 * re-enabling the screen's buttons, then either asking the user to pick one receiver or reporting
 * that none was found. invoke builds a fresh instance bound to the given continuation and runs
 * invokeSuspend at once. invokeSuspend reads the shared DtcScreen through the presenter and shows
 * its dialog or snackbar only while the screen still has a binding.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ReceiverSelectionAction extends SuspendLambda implements Function1<Object, Object> {
    public final List act;
    public final DtcScanPresenter presenter;

    public ReceiverSelectionAction(List list, DtcScanPresenter presenter, Continuation continuation) {
        super(1, continuation);
        this.act = list;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiverSelectionAction action = new ReceiverSelectionAction(this.act, this.presenter, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before any UI state is touched.
        ResultKt.throwOnFailure(obj);
        // A non-empty list means at least one receiver answered, so the user must choose; an empty
        // list takes the no-receiver branch.
        if (!this.act.isEmpty()) {
            DtcScreen screen = this.presenter.screen;
            this.presenter.resetState();
            // Both branches restore the idle look the same way, with -1 for the progress indicator
            // and the buttons enabled, before showing anything new.
            screen.setProgressVisibility(-1);
            screen.setButtonsEnabled(true);
            DtcBinding binding = screen.binding;
            // A null binding means the screen has no view to attach a dialog to, so the state is
            // reset but nothing is shown.
            if (binding != null) {
                boolean isGeneric;
                DtcScanPresenter screenPresenter = screen.presenter;
                // Only an EcuTypeAware presenter can report the generic flag; any other presenter
                // type, or null, falls back to false.
                EcuTypeAware genericPresenter = screenPresenter instanceof EcuTypeAware ? (EcuTypeAware) screenPresenter : null;
                if (genericPresenter != null) {
                    isGeneric = genericPresenter.isGenericEcu();
                } else {
                    isGeneric = false;
                }
                DialogBuilder builder = new DialogBuilder(((MotionLayout) binding.rootMotion).getContext(), R.style.AlertDialogTheme_Secondary);
                ((DialogParams) builder.params).dismissListener = new ScreenDismissListener(screen, 0);
                builder.setMessage(R.string.dialog_msg_multiple_receivers);
                // The adapter and the click listener receive the same list, so the row the user
                // taps maps back to the same receiver entry.
                builder.setAdapter(new ReceiverChoiceAdapter(this.act, isGeneric, true), new DialogClickListener2(6, screen, this.act));
                builder.setNegativeButton(android.R.string.cancel, new ScreenCancelListener(screen, 0));
                builder.create().show();
            }
        } else {
            DtcScreen screen2 = this.presenter.screen;
            this.presenter.resetState();
            screen2.setProgressVisibility(-1);
            screen2.setButtonsEnabled(true);
            // The snackbar appears only when the screen reports active receivers; otherwise the
            // reset above is the whole outcome.
            if (screen2.hasActiveReceivers()) {
                String message = screen2.notifyNoReceiver(R.string.snackbar_msg_no_receiver);
                DtcBinding binding = screen2.binding;
                if (binding != null) {
                    MotionLayout motionLayout = (MotionLayout) binding.rootMotion;
                    // Both the binding and its root layout are checked, because Snackbar.make
                    // needs a view to attach to.
                    if (motionLayout != null) {
                        Snackbar.make(motionLayout, message, 0).show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
