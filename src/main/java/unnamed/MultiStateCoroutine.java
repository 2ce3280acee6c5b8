/*
 * Packs seven short suspend blocks into one class and picks one by $r8$classId. The blocks report
 * an error to a controller, offer the sensors found by a ping, pass an axle value to a listener,
 * run a block on a resolved region, attach a lifecycle observer, offer the receivers found, and
 * show a communication state. Each block runs straight through with no suspension point. invoke
 * builds a fresh instance with the same id and arguments and runs invokeSuspend on it; create
 * builds the same instance without running it. L$1 always holds a captured value, while L$0 holds
 * either a second captured value or the call's first argument, depending on the id.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.ui.views.widgets.CommunicationStateView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MultiStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the block to run: ids 0 to 5 have their own cases, and any other value runs the
     * communication-state block, built with id 6.
     */
    public final int $r8$classId;
    /**
     * For ids 3, 4 and 6 this field is filled after construction with the argument of the call,
     * which is why it is not final.
     */
    public Object L$0;
    public final Object L$1;

    /**
     * Constructor for ids 0, 1, 2 and 5, which capture both of their values up front.
     */
    public MultiStateCoroutine(Object obj, Object obj2, Continuation completion, int i) {
        super(2, completion);
        this.$r8$classId = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.$r8$classId) {
            case 0:
                // For ids 0, 1, 2 and 5 the incoming obj is ignored, because both values were
                // already captured.
                return new MultiStateCoroutine((Throwable) this.L$0, (BaseController) this.L$1, completion, 0);
            case 1:
                return new MultiStateCoroutine((SensorLearningPresenter) this.L$0, (SensorDataRecord) this.L$1, completion, 1);
            case 2:
                return new MultiStateCoroutine((TpmsConfigPresenter) this.L$0, (IntHolder) this.L$1, completion, 2);
            case 3:
                // Ids 3, 4 and the default copy only L$1 and take obj as the new L$0.
                MultiStateCoroutine coroutine = new MultiStateCoroutine(completion, (Function1) this.L$1);
                coroutine.L$0 = obj;
                return coroutine;
            case 4:
                LifecycleScope lifecycleScope = (LifecycleScope) this.L$1;
                MultiStateCoroutine coroutine2 = new MultiStateCoroutine(lifecycleScope, completion, 4);
                coroutine2.L$0 = obj;
                return coroutine2;
            case 5:
                return new MultiStateCoroutine((List) this.L$0, (SecurityKeyPresenter) this.L$1, completion, 5);
            default:
                MultiStateCoroutine coroutine3 = new MultiStateCoroutine((MultiViewHolder) this.L$1, completion, 6);
                coroutine3.L$0 = obj;
                return coroutine3;
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;
                MultiStateCoroutine coroutine = new MultiStateCoroutine((Throwable) this.L$0, (BaseController) this.L$1, completion, 0);
                Unit unit = Unit.INSTANCE;
                // Ids 0, 2, 4, 5 and 6 discard the result of invokeSuspend and return Unit. Ids 1
                // and 3 return that result, so id 1 can return null when the fragment is gone, and
                // id 3 returns whatever its block produced.
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation completion2 = (Continuation) obj2;
                MultiStateCoroutine coroutine2 = new MultiStateCoroutine((SensorLearningPresenter) this.L$0, (SensorDataRecord) this.L$1, completion2, 1);
                Unit unit2 = Unit.INSTANCE;
                return coroutine2.invokeSuspend(unit2);
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation completion3 = (Continuation) obj2;
                MultiStateCoroutine coroutine3 = new MultiStateCoroutine((TpmsConfigPresenter) this.L$0, (IntHolder) this.L$1, completion3, 2);
                Unit unit3 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                ResourceDispatcher resourceDispatcher = (ResourceDispatcher) obj;
                Continuation completion4 = (Continuation) obj2;
                MultiStateCoroutine coroutine4 = new MultiStateCoroutine(completion4, (Function1) this.L$1);
                coroutine4.L$0 = resourceDispatcher;
                Unit unit4 = Unit.INSTANCE;
                return coroutine4.invokeSuspend(unit4);
            case 4:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                Continuation completion5 = (Continuation) obj2;
                MultiStateCoroutine coroutine5 = new MultiStateCoroutine((LifecycleScope) this.L$1, completion5, 4);
                coroutine5.L$0 = coroutineScope4;
                Unit unit5 = Unit.INSTANCE;
                coroutine5.invokeSuspend(unit5);
                return unit5;
            case 5:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                Continuation completion6 = (Continuation) obj2;
                MultiStateCoroutine coroutine6 = new MultiStateCoroutine((List) this.L$0, (SecurityKeyPresenter) this.L$1, completion6, 5);
                Unit unit6 = Unit.INSTANCE;
                coroutine6.invokeSuspend(unit6);
                return unit6;
            default:
                String str = (String) obj;
                Continuation completion7 = (Continuation) obj2;
                MultiStateCoroutine coroutine7 = new MultiStateCoroutine((MultiViewHolder) this.L$1, completion7, 6);
                coroutine7.L$0 = str;
                Unit unit7 = Unit.INSTANCE;
                coroutine7.invokeSuspend(unit7);
                return unit7;
        }
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                ResultChecker.throwOnFailure(obj);
                Throwable th = (Throwable) this.L$0;
                // The captured error must not be null; a null one fails here before the controller
                // is touched.
                th.getClass();
                BaseController baseController = (BaseController) this.L$1;
                // reset runs before onError, so any state that onError sets is not undone by this
                // block.
                baseController.reset();
                baseController.onError(th);
                return unit;
            }
            case 1: {
                ResultChecker.throwOnFailure(obj);
                SensorLearningPresenter sensorLearningPresenter = (SensorLearningPresenter) this.L$0;
                // Both locals read the same view field; a null view skips every fragment call and
                // makes the block return null instead of Unit.
                PingSensorFragment pingSensorFragment = sensorLearningPresenter.view;
                PingSensorFragment pingSensorFragment2 = sensorLearningPresenter.view;
                if (pingSensorFragment != null) {
                    pingSensorFragment.clearPendingSelect();
                }
                if (pingSensorFragment2 != null) {
                    // The selected axle gets a refresh request with 500 as its second argument,
                    // and the controls are enabled again before any sensor is offered.
                    pingSensorFragment2.selectWheel(sensorLearningPresenter.getCurrentWheel(), 500L);
                }
                if (pingSensorFragment2 != null) {
                    pingSensorFragment2.setControlsVisible(true);
                }
                SensorDataRecord sensorDataRecord = (SensorDataRecord) this.L$1;
                AxleKey axleKeyO = sensorLearningPresenter.getCurrentWheel();
                TpmsVehicle vehicle = sensorLearningPresenter.activity.vehicle;
                // Without a vehicle the GENERIC client's limits apply; its threshold then seeds
                // every parsed sensor.
                Client client = vehicle != null ? vehicle.settings : new Client(ClientType.GENERIC, false);
                float f = VehicleLimits.resolve(client).getThreshold();
                Iterable iterable = sensorDataRecord.lines;
                ArrayList arrayList = new ArrayList(Iterables.capacityOf(iterable));
                // Each line is cut at fixed positions: mode from 9..11, id as characters 12 to 19,
                // status from 20..21, battery from 21..22, pressure from 22..24, temperature from
                // 24..26, signal from 26..28 and extra from 30..32. kind is 1 when the character
                // at index 2 is '4'. substring throws on a line shorter than 20 characters.
                for (String str : (Iterable<String>) iterable) {
                    str.getClass();
                    TireInfo sensor = new TireInfo(f);
                    sensor.slotMode = NumberParser.parseSubstring(str, 9, 11, 16, 16);
                    sensor.sensorId = str.substring(12, 20);
                    sensor.kind = str.charAt(2) == '4' ? 1 : 0;
                    sensor.rawPressure = NumberParser.parseSubstring(str, 22, 24, 16, 16);
                    sensor.rawTemperature = NumberParser.parseSubstring(str, 24, 26, 16, 16);
                    sensor.status = NumberParser.parseSubstring(str, 20, 21, 16, 16);
                    sensor.batteryLevel = NumberParser.parseSubstring(str, 21, 22, 16, 16);
                    // Only the low 7 bits of the signal are kept, so a parsed 0xC5 becomes 0x45.
                    sensor.rssi = NumberParser.parseSubstring(str, 26, 28, 16, 16) & 0x7f;
                    // Lines shorter than 32 characters still parse, with extra set to 0.
                    sensor.flags = str.length() >= 32 ? NumberParser.parseSubstring(str, 30, 32, 16, 16) : 0;
                    arrayList.add(sensor);
                }
                // Skip sensors already assigned to another axle
                ArrayList arrayList2 = new ArrayList();
                candidates:
                for (Object item : arrayList) {
                    TireInfo sensor = (TireInfo) item;
                    LinkedHashMap map = sensorLearningPresenter.selectedSensors;
                    if (!map.isEmpty()) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // A sensor that is already stored under the selected axle itself is
                            // kept, so pinging that axle again can offer its own sensor.
                            if (ValueUtils.areEqual(entry.getValue(), sensor) && !ValueUtils.areEqual(entry.getKey(), axleKeyO)) {
                                continue candidates;
                            }
                        }
                    }
                    arrayList2.add(sensor);
                }
                HashSet hashSet = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object next : arrayList2) {
                    // Keeps the first sensor seen for each id and drops later ones; sensors with
                    // ids A, B, A leave A and B, with A in its first position.
                    if (hashSet.add(((TireInfo) next).sensorId)) {
                        arrayList3.add(next);
                    }
                }
                // The candidates are sorted with SensorOrder.COMPARATOR before the dialog shows
                // them.
                List listX0 = ListUtils.sortedWith(arrayList3, SensorOrder.COMPARATOR);
                if (!listX0.isEmpty()) {
                    if (pingSensorFragment2 == null) {
                        return null;
                    }
                    // A fragment that is no longer added gets no dialog, yet the block still
                    // returns Unit.
                    if (pingSensorFragment2.isAdded()) {
                        DialogBuilder dialogBuilder = new DialogBuilder(pingSensorFragment2.requireContext(), R.style.AlertDialogTheme);
                        dialogBuilder.setTitle(R.string.dialog_msg_multiple_sensors);
                        dialogBuilder.setAdapter(new ItemListAdapter(listX0), new DialogClickListener2(1, pingSensorFragment2, listX0));
                        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        dialogBuilder.create().show();
                    }
                } else {
                    if (pingSensorFragment2 == null) {
                        return null;
                    }
                    // When no candidate is left after filtering, even if every parsed sensor
                    // belongs to another axle, a snackbar is shown instead of a dialog.
                    pingSensorFragment2.showPingMessage(R.string.snackbar_msg_no_sensor);
                }
                return unit;
            }
            case 2: {
                ResultChecker.throwOnFailure(obj);
                TpmsConfigPresenter tpmsConfigPresenter = (TpmsConfigPresenter) this.L$0;
                int i = TpmsConfigPresenter.ZERO;
                AxleValueListener axleValueListener = tpmsConfigPresenter.listener;
                // Without a listener the value is silently dropped; otherwise the listener
                // receives the presenter's axleIndex and the captured IntHolder value.
                if (axleValueListener != null) {
                    axleValueListener.onValueChanged(tpmsConfigPresenter.axleIndex, ((IntHolder) this.L$1).value);
                }
                return unit;
            }
            case 3: {
                ResultChecker.throwOnFailure(obj);
                ResourceDispatcher resourceDispatcher = (ResourceDispatcher) this.L$0;
                resourceDispatcher.getClass();
                // The dispatcher must also be Resolvable, or the cast throws ClassCastException.
                Object region = ((Resolvable) resourceDispatcher).getRegion();
                // The resolved region is handed to the captured block, and that block's result
                // becomes this block's result.
                return ((Function1) this.L$1).invoke(region);
            }
            case 4: {
                ResultChecker.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                LifecycleScope lifecycleScope = (LifecycleScope) this.L$1;
                Lifecycle lifecycle = lifecycleScope.getLifecycle();
                // A lifecycle whose state is INITIALIZED or later gets the scope as an observer; a
                // state ordered before INITIALIZED cancels the calling coroutine's context
                // instead.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    ValueUtils.cancel(coroutineScope.getCoroutineContext(), null);
                }
                return unit;
            }
            case 5: {
                ResultChecker.throwOnFailure(obj);
                List list = (List) this.L$0;
                boolean zIsEmpty = list.isEmpty();
                SecurityKeyPresenter securityKeyPresenter = (SecurityKeyPresenter) this.L$1;
                // Both branches stop the search first. An empty list enables the controls and
                // reports that no receiver was found; a non-empty list offers the receivers in a
                // dialog.
                if (zIsEmpty) {
                    securityKeyPresenter.stopSearch();
                    SetSecurityKeyFragment setSecurityKeyFragment = securityKeyPresenter.view;
                    setSecurityKeyFragment.setControlsEnabled(true);
                    // A fragment that is not added gets no snackbar, only its controls enabled.
                    if (setSecurityKeyFragment.isAdded()) {
                        String strN = setSecurityKeyFragment.getString(R.string.snackbar_msg_no_receiver);
                        strN.getClass();
                        setSecurityKeyFragment.showSnackbar(strN);
                    }
                } else {
                    securityKeyPresenter.stopSearch();
                    SetSecurityKeyFragment setSecurityKeyFragment2 = securityKeyPresenter.view;
                    setSecurityKeyFragment2.getClass();
                    MultiViewHolder multiViewHolder = setSecurityKeyFragment2.binding;
                    // Without a binding no dialog is shown, and this branch never enables the
                    // controls itself.
                    if (multiViewHolder != null) {
                        Context context = ((ConstraintLayout) multiViewHolder.primary).getContext();
                        DialogBuilder dialogBuilder2 = new DialogBuilder(context, R.style.AlertDialogTheme_Secondary);
                        // Dismissing the dialog and pressing its Cancel button each notify the
                        // fragment, through separate listeners.
                        CancelListener cancelListener = new CancelListener(2, setSecurityKeyFragment2);
                        ((DialogParams) dialogBuilder2.params).onCancelListener = cancelListener;
                        dialogBuilder2.setTitle(R.string.dialog_msg_multiple_receivers);
                        dialogBuilder2.setAdapter(new ItemListAdapter(list), new DialogClickListener2(8, setSecurityKeyFragment2, list));
                        dialogBuilder2.setNegativeButton(android.R.string.cancel, new DialogClickListener(7, setSecurityKeyFragment2));
                        dialogBuilder2.create().show();
                    }
                }
                return unit;
            }
            default: {
                String str2 = (String) this.L$0;
                ResultChecker.throwOnFailure(obj);
                MultiViewHolder multiViewHolder2 = (MultiViewHolder) this.L$1;
                // State names must match exactly; STATE_COM_NOT_SUPPORTED and any unknown name
                // leave both views unchanged.
                switch (str2) {
                    case "STATE_COM_NOT_ENABLED": {
                        View viewA = (View) multiViewHolder2.tertiary;
                        CommunicationStateView communicationStateView = (CommunicationStateView) multiViewHolder2.secondary;
                        if (viewA != null) {
                            // 4 is View.INVISIBLE, so the main view keeps its layout space while
                            // hidden, and the state view is shown with 0, which is View.VISIBLE.
                            viewA.setVisibility(View.INVISIBLE);
                        }
                        if (communicationStateView != null) {
                            communicationStateView.setIconResource(R.drawable.ic_battery_low_black_136dp);
                            communicationStateView.setIconTint(R.color.error);
                            communicationStateView.setLabelVisible(false);
                            communicationStateView.hideProgress();
                            communicationStateView.setMessageResource(R.string.state_message_low_battery);
                        }
                        if (communicationStateView != null) {
                            communicationStateView.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "STATE_DEVICE_NOT_FOUND": {
                        View viewA2 = (View) multiViewHolder2.tertiary;
                        CommunicationStateView communicationStateView2 = (CommunicationStateView) multiViewHolder2.secondary;
                        if (viewA2 != null) {
                            viewA2.setVisibility(View.INVISIBLE);
                        }
                        if (communicationStateView2 != null) {
                            // Unlike the other error states, device-not-found shows the label and
                            // calls showDeviceNotFound.
                            communicationStateView2.setIconResource(R.drawable.ic_no_usb_device_white_136dp);
                            communicationStateView2.setIconTint(R.color.light_gray);
                            communicationStateView2.setLabelVisible(true);
                            communicationStateView2.showDeviceNotFound();
                            communicationStateView2.hideProgress();
                            communicationStateView2.setMessageResource(R.string.state_message_device_not_found);
                        }
                        if (communicationStateView2 != null) {
                            communicationStateView2.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "STATE_DEVICE_DISCONNECTED": {
                        View viewA3 = (View) multiViewHolder2.tertiary;
                        CommunicationStateView communicationStateView3 = (CommunicationStateView) multiViewHolder2.secondary;
                        if (viewA3 != null) {
                            viewA3.setVisibility(View.INVISIBLE);
                        }
                        if (communicationStateView3 != null) {
                            // Disconnected uses the same icon and tint as device-not-found, but
                            // hides the label and skips showDeviceNotFound.
                            communicationStateView3.setIconResource(R.drawable.ic_no_usb_device_white_136dp);
                            communicationStateView3.setIconTint(R.color.light_gray);
                            communicationStateView3.setLabelVisible(false);
                            communicationStateView3.hideProgress();
                            communicationStateView3.setMessageResource(R.string.state_message_disconnected);
                        }
                        if (communicationStateView3 != null) {
                            communicationStateView3.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "STATE_DEVICE_CONNECTED": {
                        // Connected is the reverse of the error states: the state view is hidden
                        // and the main view is shown.
                        View communicationStateView4 = (CommunicationStateView) multiViewHolder2.secondary;
                        if (communicationStateView4 != null) {
                            communicationStateView4.setVisibility(View.INVISIBLE);
                        }
                        View viewA4 = (View) multiViewHolder2.tertiary;
                        if (viewA4 != null) {
                            viewA4.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "STATE_COM_NOT_SUPPORTED":
                        break;
                    default:
                        break;
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for ids 4 and 6, whose L$0 is filled in after construction.
     */
    public MultiStateCoroutine(Object obj, Continuation completion, int i) {
        super(2, completion);
        this.$r8$classId = i;
        this.L$1 = obj;
    }

    /**
     * Constructor fixed to id 3, capturing the block that later runs on the resolved region.
     */
    public MultiStateCoroutine(Continuation completion, Function1 block) {
        super(2, completion);
        this.$r8$classId = 3;
        this.L$1 = block;
    }
}
