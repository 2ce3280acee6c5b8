/*
 * The screen side of a configuration write: it shows the vehicle, which receivers were written or
 * failed, the progress of the current write and messages, and it is told which command drives it.
 * Every member does nothing by default, so a screen that reports only part of this overrides just
 * those members.
 */
package unnamed;

public interface ProgressListener {
    /**
     * The command that reports to this listener.
     */
    default void register(ProcedureCommand command) {
    }

    default void onVehicleReady(TpmsVehicle vehicle) {
    }

    /**
     * The forced-priority receiver is written, so the vehicle may be used.
     */
    default void onVehicleSelected(TpmsVehicle vehicle) {
    }

    /**
     * The forced-priority receiver still needs writing.
     */
    default void onSelectionCleared() {
    }

    default void onReceiverSent(int receiver) {
    }

    default void onReceiverFailed(int receiver) {
    }

    /**
     * progress of the write to receiver, from 0 to 100.
     */
    default void onProgress(int receiver, int progress) {
    }

    /**
     * The same as onProgress, under the name the write commands use.
     */
    default void setProgress(int receiver, int progress) {
        onProgress(receiver, progress);
    }

    default void setBusy(boolean busy) {
    }

    default void showMessage(int messageRes) {
    }

    default void hideProgress() {
    }
}
