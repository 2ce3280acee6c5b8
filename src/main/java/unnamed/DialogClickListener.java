/*
 * Handles a click from one of several dialogs: kind chooses the action and target holds the object
 * that action works on. Each branch casts target to the type its kind expects, so a mismatched
 * pair fails with ClassCastException on click. Actions include showing a fragment's button, hiding
 * the soft keyboard, starting a configuration save or a dialog to name it, passing an entered
 * identifier to a sensor learning presenter, and opening the settings screen. Any kind without its
 * own case reloads a settings fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.tpmsdiag.procedures.LearningActivity;
import com.evtato.technologies.tpmsdiag.settings.SettingsActivity;
import com.evtato.technologies.vehicleui.views.VehicleView;

import java.util.Date;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The int argument is ignored; kind is always 0.
     */
    public DialogClickListener(PingConfigurationFragment pingConfigurationFragment, int i) {
        this.kind = 0;
        this.target = pingConfigurationFragment;
    }

    /**
     * Only the panel is kept, as the target for kind 3; the fragment argument is not stored.
     */
    public DialogClickListener(EditTextDialogFragment editTextDialogFragment, EditTextDialogBinding panel) {
        this.kind = 3;
        this.target = panel;
    }

    public DialogClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        InputMethodManager inputMethodManager = null;
        switch (this.kind) {
            case 0: {
                ((PingConfigurationFragment) this.target).setButtonVisible(true);
                return;
            }
            case 1: {
                // The status dialog may be absent, in which case the click does nothing.
                StatusDialog statusDialog = ((TpmsConfigPresenter) this.target).statusDialog;
                if (statusDialog != null) {
                    statusDialog.setButtonVisible(true);
                }
                return;
            }
            case 2: {
                WriteReceiverFragment object2 = (WriteReceiverFragment) this.target;
                MultiViewHolder views = object2.views;
                if (views != null) {
                    View object0 = (VehicleView) views.quaternary;
                    // The default log name includes the current date formatted by
                    // DateFormats.TIMESTAMP, and both choices below use it.
                    String object = object0.getContext()
                            .getString(R.string.dialog_content_save_conf_log, DateFormats.TIMESTAMP.format(new Date()));
                    // n is the chosen item position: 1 saves directly, 0 opens a dialog to edit
                    // the name first, and any other value does nothing.
                    if (n != 0) {
                        if (n == 1) {
                            ConfigSaveTask configurator = object2.configurator;
                            if (configurator != null) {
                                // The pending result pairs the name with Boolean.FALSE and is set
                                // before the storage permissions are requested.
                                configurator.pendingResult = new Pair<>(object, Boolean.FALSE);
                                configurator.activity.requestStoragePermissions();
                            }
                        }
                    } else {
                        // The edit field is pre-filled with the generated name and is also given
                        // to IndexedClickListener with kind 3, which handles the positive button.
                        // The negative button has no listener, and cancelable is false.
                        TextView object3 = new EditText(object2.getContext());
                        object3.setText(object);
                        DialogBuilder dialogBuilder = new DialogBuilder(object0.getContext(), R.style.AlertDialogTheme_Secondary);
                        DialogParams p = (DialogParams) dialogBuilder.params;
                        p.view = object3;
                        p.cancelable = false;
                        p.title = object0.getContext().getString(R.string.dialog_choice_configuration_share_entry);
                        String shareEntry = object0.getContext().getString(R.string.dialog_choice_configuration_share_entry);
                        IndexedClickListener object4 = new IndexedClickListener(3, object2, object3);
                        p.positiveButtonText = shareEntry;
                        p.positiveButtonListener = object4;
                        p.negativeButtonText = object0.getContext().getString(R.string.dialog_action_cancel);
                        p.negativeButtonListener = null;
                        dialogBuilder.show();
                    }
                }
                return;
            }
            case 3: {
                View object5 = (LinearLayoutCompat) ((EditTextDialogBinding) this.target).container;
                Object systemService = object5.getContext().getSystemService("input_method");
                // The service lookup may return another type or null, so the keyboard is hidden
                // only when an InputMethodManager is obtained.
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(object5.getWindowToken(), 0);
                }
                return;
            }
            case 4: {
                IdentifierDialogFragment object = (IdentifierDialogFragment) this.target;
                BaseFragment host = object.hostFragment;
                PingSensorFragment p2;
                if (host instanceof PingSensorFragment) {
                    p2 = (PingSensorFragment) host;
                } else {
                    p2 = null;
                }
                if (p2 != null) {
                    // -1 means the index has not been read yet. It is read from the "index"
                    // argument once and cached in savedIndex, and it stays -1 when there are no
                    // arguments.
                    if (object.savedIndex == -1) {
                        BaseBundle arguments = object.getArguments();
                        if (arguments != null) {
                            object.savedIndex = arguments.getInt("index", -1);
                        }
                    }
                    int index = object.savedIndex;
                    TextView identifierView = object.identifierView;
                    // A missing identifier view is reported through Checks.throwUninitialized, so
                    // the dialog is not dismissed in that case.
                    if (identifierView == null) {
                        Checks.throwUninitialized("mIdentifier");
                        throw null;
                    }
                    String identifier = identifierView.getText().toString();
                    // Index 24 submits the identifier at once. Index 25 cancels any running job
                    // and launches a HexCounterLoop with the identifier. Any other index only
                    // dismisses the dialog.
                    if (index != 24) {
                        if (index == 25) {
                            SensorLearningPresenter presenter = p2.presenter;
                            if (presenter != null) {
                                Job activeJob = presenter.activeJob;
                                // A still-active job is cancelled first, and the newly launched
                                // job then replaces it in activeJob.
                                if (activeJob != null && activeJob.isActive()) {
                                    Job currentJob = presenter.activeJob;
                                    if (currentJob != null) {
                                        currentJob.cancel(null);
                                    }
                                }
                                CoroutineScope scope = Codec.scopeOf(presenter.activity);
                                presenter.activeJob = UiUtils.launch(scope, Dispatchers.getMain(), new HexCounterLoop(presenter, identifier, null), 2);
                            }
                        }
                    } else {
                        SensorLearningPresenter presenter = p2.presenter;
                        if (presenter != null) {
                            presenter.submitIdentifier(identifier);
                        }
                    }
                }
                // Reached on every path except a missing identifier view, including when the host
                // is not a PingSensorFragment.
                object.dismiss(false, false);
                return;
            }
            case 5: {
                LearningActivity activity = (LearningActivity) this.target;
                Codec.closeActivity(activity);
                return;
            }
            case 6: {
                BaseFragment fragment = (BaseFragment) this.target;
                Context context = fragment.getContext();
                // Without a host context nothing is started and the current activity stays open.
                if (context != null) {
                    Intent intent = new Intent(context, SettingsActivity.class);
                    Bundle bundle = new Bundle();
                    // The settings activity receives these three flags and the client inside the
                    // "bundle" extra.
                    bundle.putBoolean("deviceEcuTypeIsVisible", true);
                    bundle.putBoolean("DEVICE_VEHICLE_TYPE_CODE_EXPLANATION_IS_VISIBLE", true);
                    bundle.putBoolean("DEVICE_WHEELS_ROUTE_IS_VISIBLE", false);
                    bundle.putParcelable("CLIENT", SecurityConstants.client);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    // The host activity is finished only after the settings activity has been
                    // started.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            // Like kind 0, this only sets the fragment's button visible.
            case 7: {
                ((SetSecurityKeyFragment) this.target).setButtonVisible(true);
                return;
            }
        }
        // Reached for every kind not handled above, so target must be a
        // SettingsActivity.SettingsFragment.
        SettingsActivity.SettingsFragment settingsFragment = (SettingsActivity.SettingsFragment) this.target;
        settingsFragment.reload();
    }
}
