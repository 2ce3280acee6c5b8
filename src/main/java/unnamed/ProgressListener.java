/*
 * The screen side of a configuration write: it shows the vehicle, which receivers were written or
 * failed, the progress of the current write and messages, and it is told which command drives it.
 */
package unnamed;

public interface ProgressListener {
    /**
     * The command that reports to this listener.
     */
    void register(ProcedureCommand command);

    void onVehicleReady(TpmsVehicle vehicle);

    /**
     * The forced-priority receiver is written, so the vehicle may be used.
     */
    void onVehicleSelected(TpmsVehicle vehicle);

    /**
     * The forced-priority receiver still needs writing.
     */
    void onSelectionCleared();

    void onReceiverSent(int receiver);

    void onReceiverFailed(int receiver);

    /**
     * progress of the write to receiver, from 0 to 100.
     */
    void onProgress(int receiver, int progress);

    void setBusy(boolean busy);

    void showMessage(int messageRes);

    void hideProgress();
}
