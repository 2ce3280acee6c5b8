/*
 * Dispatches a two-argument callback to one of sixteen handlers picked by the mode fixed at
 * construction. target holds the object each handler acts on, and the two arguments are cast to
 * whatever that mode expects. The handlers build a report pager, replace the vehicle being
 * learned, copy a found sensor into a receiver slot, label receivers on a vehicle view, merge
 * changed sets into shared state, search text for characters or delimiters, and choose and open a
 * USB driver for an attached device. Modes share no state with one another, and each touches only
 * its target and arguments. The two text searches return a position pair or null; every other
 * handler returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity;
import com.evtato.technologies.usb.managers.UsbService;
import com.evtato.technologies.vehicleui.views.AxleView;
import com.evtato.technologies.vehicleui.views.ReceiverView;
import com.evtato.technologies.vehicleui.views.VehicleView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

public final class ActionDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 14 pick a specific case, and any other value, negative
     * ones included, runs the default handler.
     */
    public final int mode;
    /**
     * Object the chosen handler works on. Its runtime type must match the cast its mode makes, or
     * invoke fails with ClassCastException on the first line of that case. Mode 7 never reads it.
     */
    public final Object target;

    public ActionDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The same as invoke, under the name the presenters and screens call it by.
     */
    public final Object dispatch(Object action, Object event) {
        return invoke(action, event);
    }

    /**
     * In most modes each argument is cast first and then checked with getClass, which works as a
     * null check: a null argument throws NullPointerException before the handler's real work
     * starts.
     */
    @Override
    public final Object invoke(Object action, Object event) {
        Object result = null;
        UsbDriver usbDriver = null;
        int i = this.mode;

        switch (i) {
            case 0: {
                TpmsDisplayFragment display2 = (TpmsDisplayFragment) this.target;
                LearningReportController lc = (LearningReportController) action;
                TpmsDisplayBinding db = (TpmsDisplayBinding) event;
                lc.getClass();
                db.getClass();
                ViewPager2 viewPager = db.pager;
                // The pager is built once per view. An existing adapter is kept only while the
                // pager still holds one, so a recreated binding whose pager has no adapter gets a
                // fresh adapter even when the fragment kept the old one.
                if (display2.pagerAdapter != null) {
                    if (!(viewPager.getAdapter() == null)) {
                        return Unit.INSTANCE;
                    }
                }
                // The vehicle info, the lazily created factory, the list from getDtcList and the
                // computed report status are all gathered first, because the adapter takes every
                // one of them at construction.
                TpmsVehicle vehicle = lc.getVehicleInfo();
                FrameListenerFactory factory = (FrameListenerFactory) display2.tabLazy.getValue();
                ArrayList items = lc.getDtcList();
                ReportStatus status = lc.computeReportResult();
                TpmsPagerAdapter adapter = new TpmsPagerAdapter(display2, vehicle, factory, items, status);
                display2.pagerAdapter = adapter;
                // Turns off the pager view's own saved state, so that restoring the view cannot
                // reapply state saved for an earlier adapter instance.
                viewPager.setSaveEnabled(false);
                viewPager.setAdapter(display2.pagerAdapter);
                TabLayout tabs = db.tabs;
                // The mediator is attached only after setAdapter, so the tabs are linked to the
                // adapter just installed; the Logger built here is passed as the mediator's third
                // argument.
                Logger lookup = new Logger(14);
                TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, lookup);
                mediator.attach();
                return Unit.INSTANCE;
            }
            case 1: {
                SelectVehiclePresenter learningHandler = (SelectVehiclePresenter) this.target;
                VehicleLabel label = (VehicleLabel) action;
                Client client = (Client) event;
                label.getClass();
                client.getClass();
                LearningActivity activity = learningHandler.activity;
                TpmsVehicle vehicle2 = activity.vehicle;
                // The vehicle is rebuilt unless one already exists with an equal vehicleType and
                // is not silenced. For example, the same label on a silenced vehicle still
                // rebuilds it. The reassignment inside the condition rereads activity.vehicle,
                // which is the same object at this point.
                if (vehicle2 == null || !label.equals(vehicle2.vehicleType) || (vehicle2 = activity.vehicle) == null || vehicle2.silenced) {
                    ConfigStep[] skipList = {ConfigStep.SET_RECEIVER, ConfigStep.SET_REPEATER, ConfigStep.PRESET_SENSOR, ConfigStep.SET_SENSOR, ConfigStep.SWITCH_WHEEL, ConfigStep.WRITE_CONFIGURATION};
                    activity.resetBundles(skipList);
                    // The new vehicle receives a Client constructed from the caller's client, not
                    // the caller's instance itself.
                    Client clientCopy = new Client(client);
                    TpmsVehicle newVehicle = new TpmsVehicle(label, clientCopy);
                    activity.vehicle = newVehicle;

                    // The client's crcInit is published to the static IdConstants.current, so
                    // every reader of that static sees the new vehicle's value from here on.
                    IdConstants.current = client.crcInit;
                    VehicleLabel vehicleType = newVehicle.vehicleType;
                    vehicleType.getClass();
                    SharedPreferences prefs = PressureTemperatureUnits.preferences;
                    // The preferences must already be set up. When they are null, ObjectUtils.fail
                    // is called with the field name and the handler ends before the layout is
                    // stored, with the new vehicle already installed on the activity.
                    if (prefs == null) {
                        ObjectUtils.fail("mPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    String layoutJson = vehicleType.layout;
                    // SharedPreferences.apply commits in memory right away and writes to disk in
                    // the background, so the vehicle change does not wait for the write.
                    editor.putString("key_pref_layout", layoutJson);
                    editor.apply();

                    SparseArray receiverSpec = newVehicle.receivers;
                    // silenced briefly holds whether receiver 0 is active; when it is, receiver 0
                    // is removed from the vehicle's receivers. The flag is then cleared in every
                    // case, so the new vehicle always leaves this handler with silenced false.
                    if (newVehicle.silenced = newVehicle.isReceiverActive(0)) {
                        receiverSpec.delete(0);
                    }
                    Objects.toString(receiverSpec);
                    newVehicle.silenced = false;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AutolocReader autolocReader = (AutolocReader) this.target;
                FilterItem resp = (FilterItem) action;
                TpmsVehicle currentVehicle = (TpmsVehicle) event;
                resp.getClass();
                currentVehicle.getClass();
                // Copies the reported sensor id and the parsed type into the vehicle's receiver at
                // the reader's current index. The id is null-checked before any field is written,
                // so a null id leaves the receiver unchanged.
                FilterItem targetSensor = currentVehicle.getReceiver(autolocReader.progressId);
                String name = resp.identifier;
                name.getClass();
                targetSensor.identifier = name;
                targetSensor.software = SoftwareInfo.parse(resp.software, null, 7);
                int index = autolocReader.progressId;
                // Indices 1 to 3 deactivate the current listener, if there is one, and restart
                // with the updated receiver; index 0 and every other value go to handleIndex. For
                // example, index 2 restarts, while index 5 calls handleIndex(5).
                switch (index) {
                    case 0:
                        autolocReader.handleIndex(index);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        AxleValueListener activeListener = autolocReader.listener;
                        if (activeListener != null) {
                            activeListener.setActive(false);
                        }
                        autolocReader.restart(targetSensor);
                        break;
                    default:
                        autolocReader.handleIndex(index);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TpmsConfigPresenter presenter = (TpmsConfigPresenter) this.target;
                FilterItem arg = (FilterItem) action;
                TpmsVehicle args = (TpmsVehicle) event;
                arg.getClass();
                args.getClass();
                int position = arg.position;
                // The current receiver is recorded before the receiver is updated, so it already
                // points at this position when the job or restart below runs.
                presenter.progressId = position;

                FilterItem sensor = args.getReceiver(position);
                String sensorId = arg.identifier;
                sensorId.getClass();
                sensor.identifier = sensorId;
                args.getReceiver(position).software = SoftwareInfo.parse(arg.software, null, 7);

                // Positions 1 to 3 restart with the updated receiver. Position 0 and every other
                // position start a ConfigureContinuation and keep its job in pendingJob, replacing
                // any earlier reference held there.
                switch (position) {
                    case 0:
                        presenter.pendingJob = presenter.startJob(new ConfigureContinuation(presenter, position, null, 1));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        presenter.restart(args.getReceiver(position));
                        break;
                    default:
                        presenter.pendingJob = presenter.startJob(new ConfigureContinuation(presenter, position, null, 1));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                WriteReceiverFragment wf = (WriteReceiverFragment) this.target;
                VehicleView vehicleView = (VehicleView) action;
                TpmsVehicle tpmsVehicle = (TpmsVehicle) event;
                vehicleView.getClass();
                tpmsVehicle.getClass();
                // The vehicle is set up with only visible frames, the fragment is made interactive
                // and it is registered as listener on the whole vehicle view. Only after that are
                // the individual receiver views visited one by one.
                vehicleView.setupVehicle(tpmsVehicle, FrameListenerFactory.ONLY_VISIBLE);
                wf.setInteractive(true);
                vehicleView.setReceiverListener(wf);

                SparseArray<ReceiverView> receiverViews = vehicleView.getReceiverViews();
                int listSize = receiverViews.size();
                // Iterates the sparse array by position, while keyAt gives the receiver key that
                // showReceiverStatus receives. Each second receiver text is first set to the
                // no-ping color. Writable receivers then get the write label; the others lose
                // their listener and have their status cleared with null.
                for (int index = 0; index < listSize; index++) {
                    int baseIndex = receiverViews.keyAt(index);
                    ReceiverView receiverView = receiverViews.valueAt(index);
                    AxleView banner = receiverView.getBannerView();
                    if (banner != null) {
                        TextBadgeView badge = banner.getSecondReceiverTextView();
                        if (badge != null) {
                            badge.setTextColorRes(R.color.receiver_text_text_color_no_ping);
                        }
                    }
                    if (receiverView.getReceiver().canWrite()) {
                        String label = wf.getString(R.string.action_write_receiver);
                        wf.showReceiverStatus(label, baseIndex);
                    } else {
                        receiverView.setReceiverListener(null);
                        wf.showReceiverStatus(null, baseIndex);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ReportBuilder builder = (ReportBuilder) this.target;
                ((Integer) action).getClass();
                if (event instanceof SlotKey) {
                    SlotKey key = (SlotKey) event;
                    ObjectSet keyset = (ObjectSet) builder.highPressureThresholds;
                    // The key set is created on first use and stored on the builder, so later keys
                    // are added to the same set.
                    if (keyset == null) {
                        keyset = new ObjectSet();
                        builder.highPressureThresholds = keyset;
                    }

                    keyset.add(key);
                    SlotTable selection = (SlotTable) builder.selection;
                    selection.record(key);
                }

                if (event instanceof RememberEntry) {
                    RememberEntry entry = (RememberEntry) event;
                    builder.invalidateEntry(entry);
                }

                if (event instanceof Releasable) {
                    Releasable releasable = (Releasable) event;
                    releasable.release();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                TpmsDisplayBase display = (TpmsDisplayBase) this.target;
                LearningReportController lc2 = (LearningReportController) action;
                TpmsDisplayBinding db2 = (TpmsDisplayBinding) event;
                lc2.getClass();
                db2.getClass();
                ViewPager2 viewPager = db2.pager;
                if (display.pagerAdapter != null) {
                    if (!(viewPager.getAdapter() == null)) {
                        return Unit.INSTANCE;
                    }
                }

                TpmsVehicle vehicleInfo = lc2.getVehicleInfo();
                FrameListenerFactory l = (FrameListenerFactory) display.tabLazy.getValue();
                ArrayList dtcList = lc2.getDtcList();
                ReportStatus status2 = lc2.computeReportResult();
                l.getClass();
                TpmsPagerAdapterAlt adapter2 = new TpmsPagerAdapterAlt(display, vehicleInfo, l, dtcList, status2);
                display.pagerAdapter = adapter2;
                viewPager.setSaveEnabled(false);
                viewPager.setAdapter(display.pagerAdapter);
                TabLayout tabs = db2.tabs;
                Logger lookup = new Logger(8);
                TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, lookup);
                mediator.attach();
                return Unit.INSTANCE;
            }
            case 7: {
                Gate admissionGate = (Gate) action;
                // Bit 0 of option becomes the first argument, and the second argument is false
                // only when the low two bits are exactly 2. For example, option 2 passes (0,
                // false), option 3 passes (1, true) and option 4 passes (0, true).
                int option = ((Integer) event).intValue();
                if (admissionGate.tryEnter(option & 1, (option & 3) != 2)) {
                    throw null;
                }
                // exit is reached only when tryEnter returns false.
                admissionGate.exit();
                return Unit.INSTANCE;
            }
            case 8: {
                SensorOwner owner = (SensorOwner) this.target;
                Set changedSet = (Set) action;
                CancelCause cause = (CancelCause) event;
                // All reading and copying happens under owner.lock, and only when the owner's
                // state compares at or after Idle. Otherwise nothing is copied and no continuation
                // is taken.
                synchronized (owner.lock) {
                    if (((OwnerState) owner.state.getValue()).compareTo(OwnerState.Idle) >= 0) {
                        ObjectSet target = owner.owned;
                        // A SetWrapper is read straight from its backing arrays, while any other
                        // Set goes through its iterator. In both paths an element is skipped only
                        // when it is Retainable and retainedFor(1) returns false.
                        if (changedSet instanceof SetWrapper) {
                            ObjectSet elements = ((SetWrapper) changedSet).elements;
                            Object[] table = elements.values;
                            long[] bitVector = elements.keys;
                            // regionEnd is the index of the last group scanned, two less than the
                            // length of the key array. An array with fewer than two entries scans
                            // nothing.
                            int regionEnd = bitVector.length - 2;
                            if (regionEnd >= 0) {
                                int group = 0;
                                while (true) {
                                    long block = bitVector[group];
                                    // each group packs eight one-byte slots; a clear high bit marks an occupied slot
                                    if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                                        // For every group before regionEnd, group - regionEnd is
                                        // negative, its complement is non-negative and the shift
                                        // gives 0, so all 8 slots are read. At regionEnd the
                                        // difference is 0, the complement is -1 and the shift
                                        // gives 1, so only 7 slots are read and the loop then
                                        // breaks.
                                        int blockCount = 8 - (~(group - regionEnd) >>> 31);
                                        for (int slot = 0; slot < blockCount; slot++) {
                                            if ((0xffL & block) < 128L) {
                                                // Slot s of group g sits at index g*8 + s in the
                                                // value table; for example, group 2, slot 3 is entry
                                                // 19. Shifting block right by 8 brings the next
                                                // slot's byte into the low position for the next
                                                // check.
                                                Object payload = table[(group << 3) + slot];
                                                if (!(payload instanceof Retainable) || ((Retainable) payload).retainedFor(1)) {
                                                    target.insert(payload);
                                                }
                                            }
                                            block >>= 8;
                                        }
                                        if (blockCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == regionEnd) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object object : changedSet) {
                                if (object instanceof Retainable && !((Retainable) object).retainedFor(1)) {
                                    continue;
                                }
                                target.insert(object);
                            }
                        }
                        // The continuation is taken while the lock is held but resumed after the
                        // lock is released, so resumed code never runs under owner.lock.
                        result = owner.takeContinuation();
                    }
                }
                if (result != null) {
                    CancellableContinuation continuation = (CancellableContinuation) result;
                    Unit unit = Unit.INSTANCE;
                    continuation.resume(unit);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ResetVehicleFragment resetFragment = (ResetVehicleFragment) this.target;
                ResetLabels labels = (ResetLabels) action;
                TpmsVehicle vehicle3 = (TpmsVehicle) event;
                labels.getClass();
                vehicle3.getClass();
                AppCompatTextView firstLabel = labels.firstLabel;
                // All three labels start hidden with GONE, and only receivers keyed 1, 2 or 3 can
                // show one again. Any other key, such as 0, changes nothing.
                firstLabel.setVisibility(View.GONE);
                AppCompatTextView secondLabel = labels.secondLabel;
                secondLabel.setVisibility(View.GONE);
                AppCompatTextView thirdLabel = labels.thirdLabel;
                thirdLabel.setVisibility(View.GONE);

                SparseArray slots = vehicle3.receivers;
                int receiverLimit = slots.size();
                for (int index = 0; index < receiverLimit; index++) {
                    int baseIndex2 = slots.keyAt(index);
                    FilterItem filterItem = (FilterItem) slots.valueAt(index);
                    // A non-blank sensor id other than the fixed literal is shown as it is.
                    // Otherwise a non-blank repeater id is shown through the reset repeater format
                    // and the label's drawable is tinted. A receiver with neither keeps its label
                    // hidden.
                    if (!StringSearch.isBlank(filterItem.identifier) && !ObjectUtils.areEqual(filterItem.identifier, "00000000")) {
                        if (baseIndex2 == 1) {
                            firstLabel.setText(filterItem.identifier);
                            firstLabel.setVisibility(View.VISIBLE);
                        } else if (baseIndex2 == 2) {
                            secondLabel.setText(filterItem.identifier);
                            secondLabel.setVisibility(View.VISIBLE);
                        } else if (baseIndex2 == 3) {
                            thirdLabel.setText(filterItem.identifier);
                            thirdLabel.setVisibility(View.VISIBLE);
                        }
                    } else if (!StringSearch.isBlank(filterItem.repeaterIdentifier)) {
                        if (baseIndex2 == 1) {
                            firstLabel.setText(resetFragment.getString(R.string.info_reset_repeater_id, filterItem.repeaterIdentifier));
                            firstLabel.setVisibility(View.VISIBLE);
                            firstLabel.setCompoundDrawableTintList(ContextCompat.getColorStateList(firstLabel.getContext(), R.color.onPrimaryContainer));
                        } else if (baseIndex2 == 2) {
                            secondLabel.setText(resetFragment.getString(R.string.info_reset_repeater_id, filterItem.repeaterIdentifier));
                            secondLabel.setVisibility(View.VISIBLE);
                            secondLabel.setCompoundDrawableTintList(ContextCompat.getColorStateList(secondLabel.getContext(), R.color.onPrimaryContainer));
                        } else if (baseIndex2 == 3) {
                            thirdLabel.setText(resetFragment.getString(R.string.info_reset_repeater_id, filterItem.repeaterIdentifier));
                            thirdLabel.setVisibility(View.VISIBLE);
                            thirdLabel.setCompoundDrawableTintList(ContextCompat.getColorStateList(thirdLabel.getContext(), R.color.onPrimaryContainer));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ReceiverFragment receiverFragment = (ReceiverFragment) this.target;
                TpmsVehicle vehicle4 = (TpmsVehicle) action;
                FragmentBinding binding = (FragmentBinding) event;
                vehicle4.getClass();
                binding.getClass();
                VehicleView vehicleView2 = binding.vehicleView;
                vehicleView2.setupVehicle(vehicle4, FrameListenerFactory.ONLY_VISIBLE);
                SparseArray<ReceiverView> receivers2 = vehicleView2.getReceiverViews();
                int pingSize = receivers2.size();
                for (int index = 0; index < pingSize; index++) {
                    int baseIndex3 = receivers2.keyAt(index);
                    ReceiverView targetView = receivers2.valueAt(index);
                    // Only pingable receivers are touched, and each one gets the fragment as
                    // listener whether or not a banner is shown. A banner needs both an activity
                    // result and a live binding; without either, the label and the colors are
                    // skipped.
                    if (targetView.getReceiver().canPing()) {
                        String sensorLabel = receiverFragment.getString(R.string.action_ping_receiver);
                        VehiclePresenter autoloc = receiverFragment.getPresenter();
                        FragmentBinding db3 = receiverFragment.getBinding();
                        ReceiverView bannerTarget;
                        if (db3 != null) {
                            bannerTarget = (ReceiverView) db3.vehicleView.getReceiverViews().get(baseIndex3);
                        } else {
                            bannerTarget = null;
                        }
                        if (autoloc != null && bannerTarget != null) {
                            receiverFragment.clearBanner(bannerTarget.getReceiver().slot);
                            bannerTarget.setReceiverText(sensorLabel);
                            receiverFragment.styleReceiverBanner(bannerTarget);
                            AxleView axleView = bannerTarget.getBannerView();
                            if (axleView != null) {
                                TextBadgeView receiverTextView = axleView.getReceiverTextView();
                                if (receiverTextView != null) {
                                    receiverTextView.setColorRes(R.color.white);
                                    receiverTextView.setTextColorRes(R.color.secondary);
                                }
                            }
                        }
                        targetView.setReceiverListener(receiverFragment);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Notifier notifier = (Notifier) this.target;
                Set pendingKeys = (Set) action;
                CancelCause cause = (CancelCause) event;
                // The snapshot holds null, a Set or a List. Null is replaced by the new keys as
                // they are, an existing Set is combined with them through setOf, and a List gets
                // the keys appended. Any other content logs a warning and ends the handler with
                // UninitializedException.
                AtomicReference rawQueue = (AtomicReference) notifier.snapshot;
                while (true) {
                    Object currentRaw = rawQueue.get();
                    Collection batch;
                    if (currentRaw == null) {
                        batch = (Collection) pendingKeys;
                    } else if (currentRaw instanceof Set) {
                        Set existing = (Set) currentRaw;
                        Set[] sets = new Set[]{existing, pendingKeys};
                        batch = ViewExtensionsKt.setOf(sets);
                    } else if (currentRaw instanceof List) {
                        Collection priorItems = (Collection) currentRaw;
                        batch = Collections2.plus(priorItems, ViewExtensionsKt.asIterable(pendingKeys));
                    } else {
                        Diagnostics.warn("Unexpected notification");
                        throw new UninitializedException(0);
                    }
                    // retry the swap while nobody else changed the queue; otherwise rebuild the batch
                    do {
                        if (rawQueue.compareAndSet(currentRaw, batch)) {
                            // The handler post happens only after a successful swap and only when
                            // listeners exist, so each call schedules at most one ValueFactory
                            // task.
                            if (notifier.hasListeners()) {
                                Dispatcher handler = (Dispatcher) notifier.handler;
                                handler.post(new ValueFactory(24, notifier));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (rawQueue.get() == currentRaw);
                }
            }
            case 12: {
                char[] chars = (char[]) this.target;
                CharSequence sequence = (CharSequence) action;
                int startIndex = ((Integer) event).intValue();
                sequence.getClass();
                // Finds the first position at or after startIndex that holds any of the target
                // characters. It returns that position paired with length 1, or null when none is
                // found. For example, chars {',', ';'} on "a;b," from 0 give (1, 1).
                int matchIndex = StringSearch.indexOfAny(sequence, chars, startIndex, false);
                if (matchIndex >= 0) {
                    ColorPair pair = new ColorPair(matchIndex, 1);
                    result = pair;
                }
                return result;
            }
            case 13: {
                List delimiters = (List) this.target;
                CharSequence charSequence = (CharSequence) action;
                int startDelta = ((Integer) event).intValue();
                charSequence.getClass();
                ColorPair match;
                search:
                {
                    // A single delimiter uses one direct indexOf search. With several delimiters,
                    // positions are tried in increasing order from the start, clamped to 0, and at
                    // each position the delimiters are tried in list order. So the earliest
                    // position wins, and a tie goes to the delimiter listed first: ["ab", "a"] on
                    // "xab" from 0 match "ab" at 1, giving (1, 2).
                    if (delimiters.size() == 1) {
                        String initial = (String) Collections2.firstOf(delimiters);
                        int found = StringSearch.indexOf(charSequence, initial, startDelta, 4);
                        if (found >= 0) {
                            match = new ColorPair(found, initial);
                        } else {
                            match = null;
                        }
                    } else {
                        if (startDelta < 0) {
                            startDelta = 0;
                        }
                        int length = charSequence.length();
                        IntProgression progress = IntProgression.Companion.fromClosedRange(startDelta, length, 1);
                        int step = progress.getStep();
                        int end = progress.getLast();
                        // inRange is false when the start lies past the progression's last value.
                        // In that case no position is tried and the match is null.
                        boolean inRange = (step > 0 && startDelta <= end) || (step < 0 && end <= startDelta);
                        // A String is compared with String.regionMatches directly. Any other
                        // CharSequence goes through StringSearch.regionMatchesAt, with the same
                        // position order and delimiter order.
                        if (charSequence instanceof String) {
                            if (inRange) {
                                while (true) {
                                    Iterator browse = delimiters.iterator();
                                    String validated = null;
                                    while (browse.hasNext()) {
                                        String term = (String) browse.next();
                                        if (term.regionMatches(0, (String) charSequence, startDelta, term.length())) {
                                            validated = term;
                                            break;
                                        }
                                    }
                                    if (validated != null) {
                                        match = new ColorPair(startDelta, validated);
                                        break search;
                                    }
                                    if (startDelta == end) {
                                        break;
                                    }
                                    startDelta += step;
                                }
                            }
                            match = null;
                        } else {
                            if (inRange) {
                                while (true) {
                                    Iterator scan = delimiters.iterator();
                                    String deliminator3 = null;
                                    while (scan.hasNext()) {
                                        String deliminator2 = (String) scan.next();
                                        if (StringSearch.regionMatchesAt(deliminator2, 0, charSequence, startDelta, deliminator2.length(), false)) {
                                            deliminator3 = deliminator2;
                                            break;
                                        }
                                    }
                                    if (deliminator3 != null) {
                                        match = new ColorPair(startDelta, deliminator3);
                                        break search;
                                    }
                                    if (startDelta == end) {
                                        break;
                                    }
                                    startDelta += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // report the match position together with the length of the matched delimiter
                    result = new ColorPair(match.first, ((String) match.second).length());
                }
                return result;
            }
            case 14: {
                UsbService hostService = (UsbService) this.target;
                UsbDevice attachedDevice = (UsbDevice) action;
                UsbDeviceConnection connection2 = (UsbDeviceConnection) event;
                attachedDevice.getClass();
                connection2.getClass();
                // Each device is keyed with its vendor id in the high 32 bits and its product id
                // in the low 32 bits; vendor 2 and product 5 give 8589934597. Arrays.binarySearch
                // only finds keys reliably in an array sorted ascending, so every id list used
                // here must keep that order.
                int vendorId = attachedDevice.getVendorId();
                int productId = attachedDevice.getProductId();
                long[] sampleIds = BlockedDevices.IDS;
                int vendorId2 = attachedDevice.getVendorId();
                int productId2 = attachedDevice.getProductId();
                sampleIds.getClass();
                long listedKey = (productId2 & 4294967295L) | (((long) vendorId2) << 32);
                boolean listed = Arrays.binarySearch(sampleIds, listedKey) >= 0;
                // Driver selection runs in a fixed order and the first hit wins. The order is the
                // BlockedDevices list, then the vendor and product check, then the three id lists,
                // then any interface of class 10. A device that matches none of these leaves
                // usbDriver null.
                if (listed) {
                    UsbControlTransfer blockDriver = new UsbControlTransfer(attachedDevice, connection2);
                    usbDriver = blockDriver;
                } else {
                    selectDriver:
                    {
                        scanLists:
                        {
                            // When the vendor and product match but no interface has the required
                            // class, subclass and protocol, selection falls through to the id
                            // lists instead of stopping.
                            boolean vendorMatches = attachedDevice.getVendorId() == 1240;
                            if (vendorMatches) {
                                boolean productMatches = attachedDevice.getProductId() == 10;
                                if (productMatches) {
                                    // a vendor-specific interface (class and subclass 255, protocol 0) takes the control-transfer driver
                                    int ifaceCount = attachedDevice.getInterfaceCount();
                                    for (int interfaceIndex = 0; interfaceIndex < ifaceCount; interfaceIndex++) {
                                        UsbInterface ifaceEntry = attachedDevice.getInterface(interfaceIndex);
                                        ifaceEntry.getClass();
                                        if (ifaceEntry.getInterfaceClass() == 255 && ifaceEntry.getInterfaceSubclass() == 255
                                                && ifaceEntry.getInterfaceProtocol() == 0) {
                                            UsbControlTransfer devTwoDriver = new UsbControlTransfer(attachedDevice, connection2);
                                            usbDriver = devTwoDriver;
                                            break selectDriver;
                                        }
                                    }
                                }
                            }
                            long[] ilModelIds = IlDeviceList.IDS;
                            ilModelIds.getClass();
                            long deviceKey = (productId & 4294967295L) | (((long) vendorId) << 32);
                            boolean hasIl = Arrays.binarySearch(ilModelIds, deviceKey) >= 0;
                            if (hasIl) {
                                ProtocolDriver protocolDriver = new ProtocolDriver(attachedDevice, connection2, 1);
                                usbDriver = protocolDriver;
                            } else {
                                long[] hmIds = HmDeviceList.IDS;
                                hmIds.getClass();
                                boolean hasHm = Arrays.binarySearch(hmIds, deviceKey) >= 0;
                                if (hasHm) {
                                    HmDriver hm = new HmDriver(attachedDevice, connection2);
                                    usbDriver = hm;
                                } else {
                                    long[] glIds = GlDeviceList.IDS;
                                    glIds.getClass();
                                    boolean hasGl = Arrays.binarySearch(glIds, deviceKey) >= 0;
                                    if (hasGl) {
                                        // On the GL path, detached and claimed are set to false
                                        // and interface 0 becomes the driver's interface; no other
                                        // driver gets this extra setup here.
                                        ProtocolDriver glDriver = new ProtocolDriver(attachedDevice, connection2, 0);
                                        usbDriver = glDriver;
                                        glDriver.detached = false;
                                        glDriver.claimed = false;
                                        UsbInterface mainIface = attachedDevice.getInterface(0);
                                        glDriver.iface = mainIface;
                                    } else {
                                        // Interfaces are scanned from index 0, and the first one
                                        // with class 10, the USB CDC data class, gets a
                                        // CdcAcmDriver. A device with no interfaces skips the
                                        // scan.
                                        int finalIndex = attachedDevice.getInterfaceCount() - 1;
                                        if (finalIndex >= 0) {
                                            int scanIndex = 0;
                                            do {
                                                UsbInterface scanIface = attachedDevice.getInterface(scanIndex);
                                                scanIface.getClass();
                                                boolean isCdc = scanIface.getInterfaceClass() == 10;
                                                if (isCdc) {
                                                    CdcAcmDriver cdcDriver = new CdcAcmDriver(attachedDevice, connection2);
                                                    usbDriver = cdcDriver;
                                                    break scanLists;
                                                }
                                                if (scanIndex != finalIndex) {
                                                    scanIndex++;
                                                } else {
                                                    break;
                                                }
                                            } while (true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (usbDriver != null) {
                    usbDriver.toString();
                    // A supported driver is brought up in a fixed order: open, reset, claim the
                    // interface, start reading, then start writing. The ready broadcast is sent
                    // only after all of these steps.
                    boolean isReady = usbDriver.isSupported();
                    if (isReady) {
                        usbDriver.open();
                        usbDriver.reset();
                        usbDriver.claimInterface();
                        usbDriver.startReading();
                        usbDriver.startWriting();
                        UsbDeviceMonitor monitor = hostService.deviceMonitor;
                        boolean driverReady = usbDriver.ready;
                        // When the driver reports ready and has a read handler, the service's
                        // device monitor is attached to that handler. The primary transfer buffer,
                        // read under the holder's lock, is then queued on the writer with size
                        // 16384.
                        if (driverReady) {
                            UsbReadHandler reader = usbDriver.readHandler;
                            if (reader != null) {
                                reader.service = monitor;
                                UsbRequest writer = reader.writer;
                                writer.getClass();
                                DelegatingHolder holder = usbDriver.transferHolder;
                                ByteBuffer buffer;
                                synchronized (holder) {
                                    buffer = (ByteBuffer) holder.primary;
                                    buffer.getClass();
                                }
                                writer.queue(buffer, 16384);
                            }
                        }
                        Intent intent = new Intent("com.evtato.technologies.usb.USB_READY");
                        hostService.sendBroadcast(intent);
                    } else {
                        // An unsupported CDC driver also clears hostService.active and sends its
                        // own broadcast. Every other unsupported driver sends the generic
                        // not-working broadcast.
                        boolean isSerial = usbDriver instanceof CdcAcmDriver;
                        if (isSerial) {
                            hostService.active = false;
                            Intent failureIntent = new Intent("com.evtato.technologies.usb.ACTION_CDC_DRIVER_NOT_WORKING");
                            hostService.sendBroadcast(failureIntent);
                        } else {
                            Intent genericIntent = new Intent("com.evtato.technologies.usb.ACTION_USB_DEVICE_NOT_WORKING");
                            hostService.sendBroadcast(genericIntent);
                        }
                    }
                    result = usbDriver;
                }

                // The service's driver is overwritten on every call. It becomes null when no
                // driver matched, and an unsupported driver is stored as well.
                hostService.driver = usbDriver;
                return Unit.INSTANCE;
            }
            default: {
                VehicleStateBinder view2 = (VehicleStateBinder) this.target;
                VehicleView vv = (VehicleView) action;
                TpmsVehicle tpms = (TpmsVehicle) event;
                vv.getClass();
                tpms.getClass();
                vv.setupVehicle(tpms, FrameListenerFactory.ONLY_VISIBLE);
                view2.setInteractive(true);
                vv.setReceiverListener(view2);
                AutolocCalibrationCommand command = view2.calibrationCommand;
                if (command == null) {
                    command = null;
                }
                // forceIndex is the receiver key that the command forces, or 7 when there is no
                // command. A writable receiver shows the write label when its key equals
                // forceIndex, or when forceIndex is 7. For example, with forceIndex 2 only
                // receiver 2 shows the label, and the other writable receivers lose their
                // listener.
                int forceIndex = command != null ? command.findForcedPriority(tpms) : 7;
                SparseArray<ReceiverView> receiverViews3 = vv.getReceiverViews();
                int receiverLimit2 = receiverViews3.size();
                for (int index = 0; index < receiverLimit2; index++) {
                    int baseIndex4 = receiverViews3.keyAt(index);
                    ReceiverView receiver = receiverViews3.valueAt(index);
                    AxleView receiverText = receiver.getBannerView();
                    if (receiverText != null) {
                        TextBadgeView textView = receiverText.getSecondReceiverTextView();
                        if (textView != null) {
                            textView.setTextColorRes(R.color.receiver_text_text_color_no_ping);
                        }
                    }
                    // Receivers that are neither writable nor pingable have their status cleared.
                    // Pingable receivers only lose their listener and keep whatever status they
                    // already had.
                    if (baseIndex4 == forceIndex && receiver.getReceiver().canWrite()) {
                        String label4 = view2.getString(R.string.action_write_receiver);
                        view2.showReceiverStatus(label4, baseIndex4);
                    } else if (forceIndex == 7 && receiver.getReceiver().canWrite()) {
                        String label5 = view2.getString(R.string.action_write_receiver);
                        view2.showReceiverStatus(label5, baseIndex4);
                    } else if (receiver.getReceiver().canWrite()) {
                        receiver.setReceiverListener(null);
                    } else if (receiver.getReceiver().canPing()) {
                        receiver.setReceiverListener(null);
                    } else {
                        view2.showReceiverStatus(null, baseIndex4);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
