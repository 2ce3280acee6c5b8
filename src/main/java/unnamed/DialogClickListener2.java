/*
 * Routes a dialog click to one of several handlers, chosen by the id fixed at construction, so one
 * listener class serves list pickers, text prompts and button choices on many screens. The
 * constructor stores that id, an owning object and a second payload, and onClick casts both back
 * to the types that id expects before acting. List handlers use the clicked position as an index
 * into the payload list and pass the chosen entry to the owner's presenter. A null presenter turns
 * the click into a no-op. If an id is paired with the wrong payload, the casts throw
 * ClassCastException at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.evtato.technologies.vehicleui.views.ReceiverView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import kotlinx.coroutines.Job;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 7 have their own cases, and every other value goes
     * to the security key handler.
     */
    public final int $id;
    /**
     * Owner of the dialog, cast in each branch to the fragment or holder that branch expects.
     */
    public final Object instance;
    /**
     * Payload for the branch: a list of choices, an input field, a view holder, a binding or the
     * dialog fragment, matched to $id by whoever builds the listener.
     */
    public final Object origin;

    public DialogClickListener2(int id, Object instance, Object origin) {
        this.$id = id;
        this.instance = instance;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only case 5 fills this, first from the parent fragment and otherwise from the host
        // activity.
        VehicleDataListener listener = null;
        switch ($id) {
            case 0: {
                // Case 0: the clicked position picks a FilterItem, which the receiver presenter
                // filters and dispatches.
                ReceiverStepFragment f = (ReceiverStepFragment) this.instance;
                List<FilterItem> items = (List<FilterItem>) this.origin;
                WheelProcedure sp = (WheelProcedure) f.presenter;
                if (sp != null) {
                    sp.filterAndDispatch(items.get(which));
                }
                break;
            }
            case 1: {
                PingSensorFragment pingSensorF = (PingSensorFragment) this.instance;
                List<TireInfo> items = (List<TireInfo>) this.origin;
                // Clicks that arrive once the fragment is no longer active are dropped before any
                // wheel state changes.
                if (!pingSensorF.isAdded()) {
                    return;
                }
                SensorLearningPresenter sensorLearningPresenter = pingSensorF.presenter;
                if (sensorLearningPresenter != null) {
                    TireInfo lastTire = items.get(which);
                    PingSensorFragment sensorFragment = sensorLearningPresenter.view;
                    LinkedHashMap<AxleKey, TireInfo> sensorIds = sensorLearningPresenter.wheelStates;
                    lastTire.getClass();
                    List<AxleKey> list = sensorLearningPresenter.wheelPositions;
                    // Walks every wheel position in order. Any other wheel that already holds a
                    // tire with the chosen name has that name overwritten with the fixed string
                    // "FFFFFFFE" in both the model and the view, so the name stays only on the
                    // current wheel. Example: if wheel A holds the name picked for current wheel
                    // B, A is overwritten and B then receives the name.
                    for (AxleKey axleName : list) {
                        if (sensorIds.get(axleName) != null) {
                            TireInfo tireItem = sensorIds.get(axleName);
                            if (ObjectUtils.equal(tireItem != null ? tireItem.getName() : null, lastTire.getName())) {
                                // The current wheel is skipped, so picking its own name again
                                // leaves it as it is.
                                if (!ObjectUtils.equal(axleName, sensorLearningPresenter.getCurrentWheel())) {
                                    TireInfo sensorID = sensorIds.get(axleName);
                                    if (sensorID != null) {
                                        sensorID.setName("FFFFFFFE");
                                    }
                                    if (sensorFragment != null) {
                                        sensorFragment.setWheelId(axleName, "FFFFFFFE");
                                    }
                                }
                            }
                        }
                    }
                    // Once duplicates are cleared, the choice is recorded for the current wheel
                    // and shown. The steps are then set and the index advances, so the next pick
                    // applies to the next wheel.
                    sensorLearningPresenter.selectedSensors.put(sensorLearningPresenter.getCurrentWheel(), lastTire);
                    if (sensorFragment != null) {
                        sensorFragment.setWheelId(sensorLearningPresenter.getCurrentWheel(), lastTire.getName());
                    }
                    sensorLearningPresenter.activity.resetBundles(ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION);
                    sensorLearningPresenter.setWheelIndex(sensorLearningPresenter.wheelIndex + 1);
                    break;
                }
                break;
            }
            case 2: {
                // Case 2 works like case 0, but for the configuration screen's presenter.
                PingConfigurationFragment pingConfigurationF = (PingConfigurationFragment) this.instance;
                List<FilterItem> items = (List<FilterItem>) this.origin;
                WheelProcedure receiverPresenter = (WheelProcedure) pingConfigurationF.presenter;
                if (receiverPresenter != null) {
                    receiverPresenter.filterAndDispatch(items.get(which));
                    break;
                }
                break;
            }
            case 3: {
                WriteReceiverFragment f = (WriteReceiverFragment) this.instance;
                EditText receiver = (EditText) this.origin;
                // Case 3: the typed receiver id is stored with TRUE as pendingResult before the
                // activity starts, so the start can see it. A null configurator ignores the click.
                ConfigSaveTask configSaveTask = f.configurator;
                if (configSaveTask != null) {
                    String id = receiver.getText().toString();
                    // getClass throws on a null reference, so this acts as a non-null check on the
                    // text.
                    id.getClass();
                    configSaveTask.pendingResult = new Pair<>(id, Boolean.TRUE);
                    configSaveTask.activity.requestStoragePermissions();
                    break;
                }
                break;
            }
            case 4: {
                EditTextDialogBinding holder = (EditTextDialogBinding) this.instance;
                EditTextDialogFragment dialogFragment = (EditTextDialogFragment) this.origin;
                AppCompatEditText acetText = (TextInputEditText) holder.editText;
                View container = (LinearLayoutCompat) holder.container;
                String carId = String.valueOf(acetText.getText());
                // TYPE_CLASS_NUMBER sets bit 2 of the input type, so an empty numeric field
                // submits "0" instead of an empty string.
                if (carId.length() == 0 && (dialogFragment.getInputType() & 2) != 0) {
                    carId = "0";
                }
                // Only a TpmsReportFragment2 parent receives the entered text; with any other
                // parent, this branch writes the value nowhere.
                BaseFragment baseFragment2 = dialogFragment.hostFragment;
                TpmsReportFragment2 tpmsReportFragment2 = null;
                if (baseFragment2 instanceof TpmsReportFragment2) {
                    tpmsReportFragment2 = (TpmsReportFragment2) baseFragment2;
                }
                if (tpmsReportFragment2 == null) {
                    dialogFragment.getActivity();
                }
                if (tpmsReportFragment2 != null) {
                    // maxLength is filled only once, from the KEY_INDEX argument with a default of
                    // -1. valueOf is null only when there are no arguments, and that case also
                    // ends at -1.
                    if (dialogFragment.maxLength == null) {
                        BaseBundle bundle = dialogFragment.getArguments();
                        Integer valueOf = bundle != null ? Integer.valueOf(bundle.getInt("KEY_INDEX", -1)) : null;
                        dialogFragment.maxLength = valueOf;
                        if (valueOf == null) {
                            dialogFragment.maxLength = -1;
                        }
                    }
                    ReportScreenBinding delegatingHolder = tpmsReportFragment2.getBinding();
                    if (delegatingHolder != null) {
                        ((AppCompatTextView) delegatingHolder.vinText).setText(carId);
                    }
                    // The report's created flag is cleared after every edit, even when no binding
                    // was present to show the text.
                    tpmsReportFragment2.setReportCreated(false);
                }
                // The soft keyboard is hidden on every path, using the container's window token;
                // if the service is missing or of another type, this step is skipped.
                Object systemService = container.getContext().getSystemService("input_method");
                InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                }
                break;
            }
            case 5: {
                TpmsReportFragment reportFragment = (TpmsReportFragment) this.instance;
                LazyValue listDelegate = reportFragment.getDataLazy();
                LazyValue selectedStatusDelegate = reportFragment.getStatusLazy();
                LazyValue vehicleDelegate = reportFragment.getViewModelLazy();
                AppCompatEditText et = (AppCompatEditText) ((ItemBinding) this.origin).editText;
                Fragment baseFragment3 = reportFragment.getParentFragment();
                // The listener is looked up on the parent fragment first, then on the host
                // activity. When neither implements VehicleDataListener, the click does nothing.
                if (baseFragment3 instanceof VehicleDataListener) {
                    listener = (VehicleDataListener) baseFragment3;
                }
                if (listener == null) {
                    FragmentActivity activityResult = reportFragment.getActivity();
                    if (activityResult instanceof VehicleDataListener) {
                        listener = (VehicleDataListener) activityResult;
                    }
                }
                // which 1 asks for a status only and sends no data list; which 0 and every value
                // from 2 upward send the same full report request.
                if (which != 0) {
                    if (which != 1) {
                        if (listener != null) {
                            // Each request reads the lazily built vehicle, list and status at
                            // click time, together with the edit text's current content and a
                            // fresh VehicleRequestConverter(11).
                            TpmsVehicle tpmsVehicle = (TpmsVehicle) vehicleDelegate.getValue();
                            ArrayList arrayList = (ArrayList) listDelegate.getValue();
                            String infoID = String.valueOf(et.getText());
                            ReportStatus reportStatus = (ReportStatus) selectedStatusDelegate.getValue();
                            VehicleRequestConverter vehicleRequestConverter = new VehicleRequestConverter(11);
                            listener.requestReport(tpmsVehicle, arrayList, infoID, reportStatus, vehicleRequestConverter);
                            break;
                        }
                    } else if (listener != null) {
                        TpmsVehicle tpmsVehicle2 = (TpmsVehicle) vehicleDelegate.getValue();
                        String infoID2 = String.valueOf(et.getText());
                        ReportStatus reportStatus2 = (ReportStatus) selectedStatusDelegate.getValue();
                        VehicleRequestConverter vehicleRequestConverter2 = new VehicleRequestConverter(11);
                        listener.requestStatus(tpmsVehicle2, infoID2, reportStatus2, vehicleRequestConverter2);
                        break;
                    }
                } else if (listener != null) {
                    TpmsVehicle tpmsVehicle3 = (TpmsVehicle) vehicleDelegate.getValue();
                    ArrayList arrayList2 = (ArrayList) listDelegate.getValue();
                    String infoID3 = String.valueOf(et.getText());
                    ReportStatus reportStatus3 = (ReportStatus) selectedStatusDelegate.getValue();
                    VehicleRequestConverter vehicleRequestConverter3 = new VehicleRequestConverter(11);
                    listener.requestReport(tpmsVehicle3, arrayList2, infoID3, reportStatus3, vehicleRequestConverter3);
                    break;
                }
                break;
            }
            case 6: {
                DtcFragment dtcFragment = (DtcScreen) this.instance;
                List<FilterItem> items = (List<FilterItem>) this.origin;
                DtcScanPresenter dtcPresenter = dtcFragment.presenter;
                if (dtcPresenter != null) {
                    // Case 6: a null item does nothing. In pending mode, an id already in
                    // pendingDtcs only selects the item; outside pending mode, an id already in
                    // storedDtcs does the same. Example: with pendingMode false and stored id 5,
                    // item 5 is only selected, while item 6 becomes the filter and starts an
                    // operation.
                    FilterItem item = items.get(which);
                    boolean scanned = dtcPresenter.pendingMode;
                    DtcScreen dtcView = dtcPresenter.screen;
                    if (item != null) {
                        if (!(scanned && dtcPresenter.pendingDtcs.contains(item.software.code()))) {
                            if (scanned || !dtcPresenter.storedDtcs.contains(item.software.code())) {
                                String dsv = item.getText();
                                // getClass throws if the text is null, before it becomes the
                                // filter.
                                dsv.getClass();
                                dtcPresenter.dtcFilter = dsv;
                                if (dtcView != null) {
                                    dtcView.setCurrentEcuText(item.getText());
                                }
                                // Mode 0 starts clearing; every other mode starts reading.
                                if (dtcPresenter.mode == 0) {
                                    dtcPresenter.startClearing();
                                    break;
                                } else {
                                    dtcPresenter.startReading();
                                    break;
                                }
                            } else {
                                if (dtcView != null) {
                                    dtcView.select(item);
                                    break;
                                }
                            }
                        } else {
                            if (dtcView != null) {
                                dtcView.select(item);
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                ReceiverStepFragment fragment = (ReceiverStepFragment) this.instance;
                FragmentBinding binding = (FragmentBinding) this.origin;
                // Case 7: vehicle controls are enabled again, then each receiver view with an
                // empty receiver id is pinged under its sparse-array key. Example: with keys 1 and
                // 3 and only 3 empty, only pingReceiver(3) runs.
                fragment.setVehicleEnabled(true);
                SparseArray<ReceiverView> rViews = binding.vehicleView.getReceiverViews();
                int size = rViews.size();
                for (int index = 0; index < size; ++index) {
                    int receiverId = rViews.keyAt(index);
                    ReceiverView rView = rViews.valueAt(index);
                    if (rView.getReceiver().identifier.length() == 0) {
                        fragment.pingReceiver(receiverId);
                    }
                }
                break;
            }
            default: {
                SetSecurityKeyFragment f = (SetSecurityKeyFragment) this.instance;
                List<FilterItem> items = (List<FilterItem>) this.origin;
                SecurityKeyPresenter ep = f.getSecurityKeyState();
                if (ep != null) {
                    // Default case: receivers at positions 1 to 3 launch a key rotation for the
                    // item's text, using the trailer and vehicle entries at the view's keyIndex.
                    // Position 0 and any other position reset progress.
                    FilterItem item = items.get(which);
                    if (item != null) {
                        int itemType = item.position;
                        if (itemType != 0) {
                            if (itemType == 1 || itemType == 2 || itemType == 3) {
                                Job deferredJob = ep.connection;
                                // The running connection job and the dispatcher timer are
                                // cancelled before ep.connection is replaced by the newly launched
                                // job.
                                if (deferredJob != null) {
                                    deferredJob.cancel(null);
                                }
                                Timer timer = (Timer) ep.dispatcher.getTimer();
                                if (timer != null) {
                                    timer.cancel();
                                }
                                String name = item.getText();
                                KeyRotationTask keyRotationTask = new KeyRotationTask(ep, name, (KeyBrand) ep.trailerTypes.get(ep.view.keyIndex), (KeyBrand) ep.vehicleTypes.get(ep.view.keyIndex), null);
                                ep.connection = ep.launch(keyRotationTask);
                                break;
                            } else {
                                ep.resetProgress();
                                break;
                            }
                        } else {
                            ep.resetProgress();
                            break;
                        }
                    }
                    // A null item returns without resetting progress.
                    return;
                }
                break;
            }
        }
    }
}
