/*
 * Keeps track of which of four receiver slots have had their configuration sent, and saves or
 * exports the vehicle configuration for a LearningActivity. start restores the flags, the current
 * receiver and confDone from the activity's bundle in slot 7, reports them through the
 * ProgressListener, and then calls commitReceiver. onDestroy stops the jobs and timer, writes the
 * same three values back to that bundle, and may post a message for a forced-priority receiver
 * that still needs sending. performSave either saves the vehicle XML in a coroutine or asks the
 * activity for a file, and onFileChosen then writes the XML to the picked URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.Timer;

import org.w3c.dom.Document;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class ConfigSaveTask extends BaseTask implements SaveCallbacks {
    public static final int DEFAULT_ID;
    public final LearningActivity activity;
    public final ProgressListener callbacks;
    /**
     * 7 marks no current receiver: every index check requires 0 to 3 for the four flags, so 7
     * always fails it.
     */
    public int currentReceiver;
    /**
     * One flag per receiver slot, set once that slot's configuration has been sent.
     */
    public final boolean[] ecuSentFlags;
    public boolean confDone;
    public Pair pendingResult;

    static {
        DEFAULT_ID = 0;
    }

    public ConfigSaveTask(LearningActivity learningActivity, ProgressListener progressListener) {
        super(learningActivity);
        this.activity = learningActivity;
        this.callbacks = progressListener;
        boolean[] ecuSentFlags = new boolean[4];
        for (int n = 0; n < ecuSentFlags.length; ++n) {
            ecuSentFlags[n] = false;
        }
        this.ecuSentFlags = ecuSentFlags;
        this.currentReceiver = 7;
    }

    @Override
    public final LearningActivity getActivity() {
        return this.activity;
    }

    /**
     * Copies confDone into the current slot, updates the listener from the forced-priority slot's
     * flag, and clears the current receiver.
     */
    public final void commitReceiver() {
        final boolean[] ecuSentFlags = this.ecuSentFlags;
        int n = ecuSentFlags.length;
        final int currentReceiver = this.currentReceiver;
        // With the sentinel 7 no flag changes, so a call without a current receiver only refreshes
        // the listener.
        if (currentReceiver >= 0 && currentReceiver < n) {
            ecuSentFlags[currentReceiver] = this.confDone;
        }
        final TpmsVehicle vehicle = this.activity.vehicle;
        if (vehicle != null) {
            // The cast requires the runtime object to be an AutolocCalibrationCommand; any other
            // subclass throws ClassCastException here.
            final AutolocCalibrationCommand task = (AutolocCalibrationCommand) this;
            n = task.findForcedPriority(task.activity.vehicle);
            boolean b;
            // A priority index outside 0 to 3 counts as not sent, so the listener gets
            // onSelectionCleared.
            if (n >= 0 && n < task.ecuSentFlags.length) {
                b = task.ecuSentFlags[n];
            }
            else {
                b = false;
            }
            if (b) {
                final ProgressListener callbacks = this.callbacks;
                if (callbacks != null) {
                    callbacks.onVehicleSelected(vehicle);
                }
            }
            else {
                final ProgressListener callbacks2 = this.callbacks;
                if (callbacks2 != null) {
                    callbacks2.onSelectionCleared();
                }
            }
        }
        // Resetting to 7 afterwards means a second call cannot write confDone into the same slot
        // again.
        this.currentReceiver = 7;
    }

    @Override
    public final void performSave() {
        final Pair pendingResult = this.pendingResult;
        // A TRUE second element selects the background XML save; a null pair, or any other second
        // element, takes the file route.
        final boolean b = pendingResult != null && ObjectUtils.equal(pendingResult.second, Boolean.TRUE);
        final LearningActivity activity = this.activity;
        if (b) {
            final TpmsVehicle vehicle = activity.vehicle;
            if (vehicle != null) {
                final Document xml = vehicle.toXml();
                final CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                final CoroutineDispatcher instance = Dispatchers.getIO();
                // The vehicle is turned into an XML document on the calling thread, and only
                // SaveCoroutine runs in the launched coroutine.
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SaveCoroutine(this, xml, null, 0));
            }
        }
        else {
            final Pair pendingResult2 = this.pendingResult;
            String s;
            if (pendingResult2 != null) {
                // A null pair or a null first element falls back to the built-in default file
                // name.
                s = (String)pendingResult2.first;
                if (s == null) {
                    s = "SmartDiag.log";
                }
            }
            else {
                s = "SmartDiag.log";
            }
            activity.createDocument(s);
        }
    }

    /**
     * Writes the vehicle configuration to the URI carried by the result intent, reports success
     * through the listener, and always returns false.
     */
    @Override
    public final boolean onFileChosen(Intent intent) {
        final LearningActivity activity = this.activity;
        final TpmsVehicle vehicle = activity.vehicle;
        if (vehicle != null) {
            String file = DateFormats.format(vehicle.toXml());
            if (intent != null) {
                try {
                    Uri data = intent.getData();
                    if (data != null) {
                        OutputStream openOutputStream = activity.getContentResolver().openOutputStream(data);
                        OutputStreamWriter outputStream;
                        // openOutputStream can return null, and the writer is then null as well,
                        // so writing is skipped.
                        if (openOutputStream != null) {
                            Charset charset = CharsetHolder.DEFAULT;
                            outputStream = new OutputStreamWriter(openOutputStream, charset);
                        }
                        else {
                            outputStream = null;
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.append(file);
                                outputStream.flush();
                            }
                            finally {
                                outputStream.close();
                            }
                        }
                        final ProgressListener callbacks = this.callbacks;
                        if (callbacks != null) {
                            callbacks.showMessage(R.string.dialog_save_configuration_success);
                        }
                    }
                }
                catch (Exception e) {
                    Toast.makeText(activity, "something went wrong" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public final void onError(final Throwable t) {
        // The getClass call throws NullPointerException at once for a null throwable.
        t.getClass();
        super.onError(t);
        final ProgressListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.hideProgress();
        }
        final boolean[] ecuSentFlags = this.ecuSentFlags;
        final int currentReceiver = this.currentReceiver;
        // The failed receiver is reported only while it is a real slot from 0 to 3; the sentinel 7
        // reports nothing.
        if (currentReceiver >= 0 && currentReceiver < ecuSentFlags.length && callbacks != null) {
            callbacks.onReceiverFailed(currentReceiver);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The casts here and below require the runtime object to be both a ProcedureCommand and an
        // AutolocCalibrationCommand.
        final ProcedureCommand timedTask = (ProcedureCommand) this;
        final Job primaryJob = timedTask.writeJob;
        if (primaryJob != null) {
            primaryJob.cancel(null);
        }
        final Job secondaryJob = timedTask.timeoutJob;
        if (secondaryJob != null) {
            secondaryJob.cancel(null);
        }
        final Timer timer = timedTask.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Pending work is stopped and state cleared before the values are saved, so nothing
        // changes the flags between saving and the check that follows.
        this.clearState();
        final BaseBundle bundle = this.activity.getBundles()[7];
        final AutolocCalibrationCommand task = (AutolocCalibrationCommand) this;
        final boolean[] ecuSentFlags = task.ecuSentFlags;
        if (bundle != null) {
            // These three keys are the ones start reads back, so renaming one loses that value
            // across recreation.
            bundle.putBoolean("currentConfDone", task.confDone);
            bundle.putInt("currentReceiver", task.currentReceiver);
            bundle.putBooleanArray("keyEcuSentArray", ecuSentFlags);
        }
        final LearningActivity activity = task.activity;
        final int forcedPriority = task.findForcedPriority(activity.vehicle);
        // Only a forced-priority slot that is still unsent causes a MessageRunnable to be posted
        // to the UI thread.
        if (forcedPriority >= 0 && forcedPriority < ecuSentFlags.length && !ecuSentFlags[forcedPriority]) {
            activity.runOnUiThread(new MessageRunnable(forcedPriority, 7, task));
        }
    }

    @Override
    public final void start() {
        super.start();
        final LearningActivity activity = this.activity;
        final ProgressListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onVehicleReady(activity.vehicle);
        }
        final Bundle[] bundles = activity.getBundles();
        // Bundle slot 7 of the activity is this task's saved state; a missing bundle restores all four
        // flags as false.
        final BaseBundle bundle = bundles[7];
        boolean[] array;
        if (bundle == null || (array = bundle.getBooleanArray("keyEcuSentArray")) == null) {
            array = new boolean[4];
            for (int i = 0; i < 4; ++i) {
                array[i] = false;
            }
        }
        // The stored array is copied slot by slot; a length above four would overflow
        // ecuSentFlags, but onDestroy only stores the four-slot array.
        for (int j = 0, length = array.length, n = 0; n < length; ++n, ++j) {
            final boolean b = array[n];
            this.ecuSentFlags[j] = b;
            if (b && callbacks != null) {
                callbacks.onReceiverSent(j);
            }
        }
        int int1 = 7;
        if (bundle != null) {
            // A missing key restores the sentinel 7, so no slot is treated as current.
            int1 = bundle.getInt("currentReceiver", 7);
        }
        this.currentReceiver = int1;
        boolean confDone = false;
        if (bundle != null) {
            confDone = bundle.getBoolean("currentConfDone", false);
        }
        this.confDone = confDone;
        Objects.toString(activity.vehicle);
        // commitReceiver must run after all three values are restored: for receiver 2 with
        // confDone true, flag 2 becomes true before the forced-priority check.
        this.commitReceiver();
    }
}
