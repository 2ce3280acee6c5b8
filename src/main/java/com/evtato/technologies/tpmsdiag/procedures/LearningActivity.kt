/*
 * Runs a step-by-step setup wizard inside one activity, with Next and Previous buttons, a stepper
 * and a progress indicator. State lives in the step list, the current index into it, one Bundle
 * per step ordinal, one cached fragment per ordinal, the vehicle and the presenter of the fragment
 * on screen. applyStep(true, ...) works from the step at currentIndex: it sets the buttons, may
 * skip a step, builds or reuses the fragment, attaches its presenter and commits it.
 * applyStep(false, ...) works from the fragment already in content_frame, after a back pop or a
 * recreation. onCreate must first run restoreComponent, then restoreVehicle, then setupViews, so
 * views and vehicle exist before any step is applied. Document export uses request code 11 for
 * permissions and 12 for document creation, and both results go to the current presenter.
 */
package com.evtato.technologies.tpmsdiag.procedures

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.ui.views.widgets.CommunicationStateView
import com.evtato.technologies.ui.views.widgets.ProgressIndicator
import java.net.URLConnection
import java.util.Arrays
import java.util.Objects
import unnamed.ActivityValueProvider
import unnamed.AutolocCalibrationCommand
import unnamed.BackCallbackProvider
import unnamed.BaseFragment
import unnamed.BaseVehicleFragment
import com.google.android.material.snackbar.Snackbar as BottomMessage
import unnamed.BundleReader
import unnamed.CalibrationFragment
import unnamed.ClientInfo
import unnamed.ComponentHolder
import unnamed.ComponentProvider
import unnamed.ConfigSaveTask
import unnamed.ConnectionHost
import unnamed.ContentTransaction
import unnamed.ContextHelper
import unnamed.Coroutines
import unnamed.DetectVehicleFragment
import unnamed.DetectVehiclePresenter
import unnamed.DiagnosisPresenter
import unnamed.DiagnosisView
import unnamed.DialogBuilder
import unnamed.DialogClickListener
import unnamed.DocumentExportHandler
import unnamed.InjectionListener
import unnamed.Layouts
import unnamed.LeftRcuFragment
import unnamed.LifecycleCallback
import unnamed.LifecycleScopes
import unnamed.NotificationsChecker
import unnamed.PingSensorFragment
import unnamed.PingSensorPresenter
import unnamed.PresenterFactory
import unnamed.RcuTypeFragment
import unnamed.ReadHighPressureCont
import unnamed.ReceiverSetupPresenter
import unnamed.ReceiverSetupView
import unnamed.ReceiverStepFragment
import unnamed.RemoteReceiverStepView
import unnamed.RepeaterFragment
import unnamed.RepeaterPresenter
import unnamed.ResetVehicleFragment
import unnamed.ResumeTask
import unnamed.RetainedComponentViewModel
import unnamed.SelectVehicleFragment
import unnamed.SelectVehiclePresenter
import unnamed.SelectVehicleView
import unnamed.SensorStepFragment
import unnamed.StateHandleHolder
import unnamed.StepButtonListener
import unnamed.StepFragmentFactory
import unnamed.StepPresenter
import unnamed.SwitchWheelsFragment
import unnamed.SwitchWheelsPresenter
import unnamed.SwitchWheelsView
import unnamed.ToolbarLayoutHolder
import unnamed.TpmsConfigurationPresenter
import unnamed.TpmsConfigurationView
import unnamed.TpmsSelectVehicleFragment
import unnamed.TpmsVehicle
import unnamed.TransactionMode
import unnamed.ValueProvider
import unnamed.RemoteReceivers
import unnamed.VehicleLayoutFragment
import unnamed.ViewCallback
import unnamed.ViewHolderOwner
import unnamed.WriteConfigurationFragment
import unnamed.WriteConfigurationPresenter
import unnamed.WriteConfigurationView
import unnamed.WriteReceiverFragment

/**
 * provide() hands out the component from componentHolder(), which is created only when first asked
 * for.
 */
class LearningActivity : ConnectionHost(), ComponentProvider {

    /**
     * Assigned only in setupViews, after the root, toolbar and state view are all found; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarLayoutHolder

    /**
     * Position in steps(), not an enum ordinal; written only through setStepIndex, which also
     * moves the progress indicator. Nothing here checks the upper bound, so goNext must not run on
     * the last step, because steps()[currentIndex] would throw.
     */
    var currentIndex: Int = 0

    /**
     * Holds the shown fragment when it implements LifecycleCallback. applyStep clears it first, so
     * the previous fragment is never left registered while the next one is chosen.
     */
    var currentListener: LifecycleCallback? = null

    /**
     * Read back from saved state under "vehicle" and written out in onSaveInstanceState. While it
     * is null, the checks that use it fall back to false, so Next stays disabled on those steps.
     */
    @JvmField
    var vehicle: TpmsVehicle? = null

    /**
     * Set in restoreComponent; onDestroy clears its extras so the next activity instance sets
     * fresh ones.
     */
    var stateHandleHolder: StateHandleHolder? = null

    /**
     * Volatile so the first, unlocked null check in componentHolder() sees a holder published by
     * another thread.
     */
    @Volatile
    var activityComponentHolder: ComponentHolder? = null

    /**
     * Replaced on every attachPresenter call, and set to null when the fragment matches none of
     * the known view types.
     */
    var currentPresenter: StepPresenter? = null

    /**
     * One Bundle per ReadHighPressureCont entry, indexed by ordinal; the entry with ordinal 3 is
     * saved and restored under "procedure_bundle3". resetBundles swaps entries for empty bundles.
     */
    val bundles = Array(ReadHighPressureCont.entries.size) { Bundle() }

    /**
     * Built on first use. goPrevious turns it off while it dispatches a back press, so this
     * callback itself is passed over during that dispatch.
     */
    val backCallback = lazy(BackCallbackProvider(14, this))

    /**
     * Monitor used only by componentHolder() to create the holder once.
     */
    val componentLock = Any()

    var injected: Boolean = false

    init {
        // The listener runs once the activity context is available, which happens as part of
        // activity creation.
        addOnContextAvailableListener(InjectionListener(this, 1))
    }

    /**
     * Read by updateTitle as a nullable Bundle whose int "menu" overrides the per-fragment title.
     */
    val extrasBundle = lazy(ActivityValueProvider(this, 1))

    /**
     * The step sequence for this run. currentIndex indexes into it, and onCreate uses its size as
     * the progress maximum.
     */
    val stepsLazy = lazy(ActivityValueProvider(this, 2))

    val presenterFactory = PresenterFactory()

    val fragmentFactory = StepFragmentFactory(9)

    /**
     * SparseArray keyed by step ordinal and filled on demand in applyStep, so going back to a step
     * reuses the same fragment instance.
     */
    val fragments = lazy(ValueProvider(20))

    fun findNextButton(): Button? {
        return findViewById(R.id.btn_next)
    }

    fun steps(): List<ReadHighPressureCont> {
        // Unchecked cast of the lazy value; the list may hold any order or subset of the enum
        // entries.
        return stepsLazy.value as List<ReadHighPressureCont>
    }

    fun hideStepper() {
        findViewById<LinearLayout>(R.id.stepper)?.visibility = View.GONE
    }

    // Inflates the procedure layout and fails when one of its required views is missing.
    fun setupViews(bundle: Bundle?) {
        // super.onCreate is called here and not in onCreate, so this call chain is how the
        // superclass lifecycle starts; onCreate must not call super a second time.
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_procedure, null, false)
        // Starts as content, so the final throw names R.id.content when the content group itself
        // is absent.
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, R.id.content)
        if (content != null) {
            // Each required child of content is checked in turn, and the first one missing throws
            // at once with its resource name.
            if (ViewBindings.findChildViewById<MaterialButton>(content, R.id.btn_next) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.btn_next))
            }
            if (ViewBindings.findChildViewById<MaterialButton>(content, R.id.btn_previous) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.btn_previous))
            }
            if (ViewBindings.findChildViewById<FrameLayout>(content, R.id.content_frame) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.content_frame))
            }
            // Requires content to be a ConstraintLayout; any other type throws ClassCastException.
            content as ConstraintLayout
            if (ViewBindings.findChildViewById<View>(content, R.id.divider) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.divider))
            }
            if (ViewBindings.findChildViewById<ProgressIndicator>(content, R.id.progress_indicator) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.progress_indicator))
            }
            if (ViewBindings.findChildViewById<LinearLayout>(content, R.id.stepper) == null) {
                throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.stepper))
            }
            // state_view and toolbar are looked up from the root view, not from content; when
            // either is absent, missingId records it and control falls through to the final throw.
            if (ViewBindings.findChildViewById<CommunicationStateView>(view, R.id.state_view) != null) {
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = ToolbarLayoutHolder(root, toolbar)
                    // Must come before the findViewById calls below, since those search the
                    // activity window and not the inflated view.
                    setContentView(root)
                    val layout = binding.layout
                    Layouts.applyInsets(this, layout, binding.toolbar)
                    val stateView = findViewById<CommunicationStateView>(R.id.state_view)
                    val contentFrame = findViewById<View>(R.id.content_frame)
                    viewHolderOwner = ViewHolderOwner(this, stateView, contentFrame)
                    // Runs only on recreation. setStepIndex also restores the progress position,
                    // and missing keys read as index 0 and as a disabled button.
                    if (bundle != null) {
                        setStepIndex(bundle.getInt("index_current_step", 0))
                        setNextEnabled(bundle.getBoolean("button_enabled"))
                        // Only hides the button. A saved visible state leaves the layout's own
                        // visibility in place.
                        if (!bundle.getBoolean("button_visible")) {
                            findNextButton()?.visibility = View.INVISIBLE
                        }
                        // Missing per-step bundles become empty ones, so bundles never holds null.
                        for (i in bundles.indices) {
                            bundles[i] = bundle.getBundle("procedure_bundle$i") ?: Bundle()
                        }
                    }
                    // Next and Previous share one listener class and are told apart by the second
                    // argument.
                    findNextButton()?.setOnClickListener(StepButtonListener(this, 0))
                    findViewById<Button>(R.id.btn_previous)?.setOnClickListener(StepButtonListener(this, 1))
                    onBackPressedDispatcher.addCallback(this, backCallback.value)
                    return
                }
                missingId = R.id.toolbar
            } else {
                missingId = R.id.state_view
            }
        }
        // Reached when content, state_view or toolbar is missing; the message names whichever id
        // missingId holds.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun restoreVehicle(bundle: Bundle?) {
        // Views are set up, and any saved index and button state restored, before the vehicle is
        // read.
        setupViews(bundle)
        if (bundle != null) {
            // The vehicle is restored only from saved state; on a fresh start it stays null here.
            vehicle = BundleReader.parcelable(bundle, "vehicle", TpmsVehicle::class.java) as TpmsVehicle?
        }
        val densityDpi = resources.displayMetrics.densityDpi
        val densityDpi1 = resources.displayMetrics.densityDpi
    }

    // Hands the default view-model extras to the retained state holder.
    fun restoreComponent(bundle: Bundle?) {
        // First link in the onCreate chain, so views and vehicle exist before the retained holder
        // is read.
        restoreVehicle(bundle)
        val retained = componentHolder().delegate as ComponentHolder
        val holder = (ComponentHolder.viewModelProvider(retained.owner, retained.delegate as LearningActivity)
            .retainedViewModel() as RetainedComponentViewModel).savedStateHandleHolder
        stateHandleHolder = holder
        // Extras are set only when empty. A holder that survives a configuration change keeps its
        // extras until onDestroy clears them.
        if (holder.extras == null) {
            val extras = defaultViewModelCreationExtras
            if (holder.isComponentActivity) {
                holder.extras = extras
                return
            }
            // Thrown when the holder reports that this activity is not a ComponentActivity,
            // instead of storing the extras.
            throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
        }
    }

    fun goNext() {
        // Moves forward by one. applyStep(true) may then call goNext again to pass over a step
        // that has nothing to show.
        setStepIndex(currentIndex + 1)
        applyStep(true)
    }

    fun goPrevious() {
        // At index 0 the index stays 0; from index 3 it becomes 2. The back stack is then popped,
        // and applyStep(false) syncs the controls with the fragment now on screen.
        val index = currentIndex
        setStepIndex(if (index > 0) index - 1 else index)
        val callback = backCallback
        // The callback is turned off for this one dispatch and turned back on right away, so later
        // back presses reach it again.
        callback.value.setEnabled(false)
        onBackPressedDispatcher.onBackPressed()
        callback.value.setEnabled(true)
        applyStep(false)
    }

    /**
     * Called from onSaveInstanceState. Its keys match the ones setupViews reads back on
     * recreation.
     */
    fun saveStepState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putInt("index_current_step", currentIndex)
        // A missing Next button is saved as disabled and, below, as not visible.
        bundle.putBoolean("button_enabled", findNextButton()?.isEnabled ?: false)
        val nextButton = findNextButton()
        bundle.putBoolean("button_visible", nextButton != null && nextButton.visibility == View.VISIBLE)
        for (i in bundles.indices) {
            bundle.putBundle("procedure_bundle$i", bundles[i])
        }
    }

    /**
     * Defaults to the REPLACE transaction mode.
     */
    fun applyStep(z: Boolean) {
        applyStep(z, TransactionMode.REPLACE)
    }

    /**
     * With z true, the step at currentIndex decides the controls and the fragment. With z false,
     * the fragment already in content_frame decides, and no transaction is made.
     */
    fun applyStep(z: Boolean, transactionMode: TransactionMode) {
        if (z) {
            currentListener = null
            // Branches go by the step's ordinal, not by its position in steps(). A step with
            // ordinal 8 at list position 4 still resets the index to 0.
            when (steps()[currentIndex].ordinal) {
                0 -> {
                    // Ordinal 0 forces index 0 wherever the step sits in the list, so progress
                    // shows the start.
                    setStepIndex(0)
                    showStepper()
                    findViewById<Button>(R.id.btn_previous)?.visibility = View.INVISIBLE
                    setPreviousEnabled(false)
                    showNextButton()
                    setNextEnabled(true)
                }
                1 -> {
                    showStepper()
                    showPrevious()
                    setPreviousEnabled(true)
                    showNextButton()
                    // Next is enabled only when a vehicle exists and reports itself configured.
                    setNextEnabled(vehicle?.isConfigured() ?: false)
                }
                2 -> {
                    // The list holds keys into vehicle.receivers. When it is empty, goNext moves
                    // on to the next step, and the return stops this call from also committing a
                    // fragment.
                    val remoteReceivers = RemoteReceivers.keysOf(vehicle)
                    if (remoteReceivers.isEmpty()) {
                        goNext()
                        return
                    }
                    showStepper()
                    showPrevious()
                    setPreviousEnabled(true)
                    showNextButton()
                    // Every remote receiver either has an identifier or is ignored.
                    setNextEnabled(remoteReceivers.all { index ->
                        val receiver = vehicle?.receivers?.get(index)
                        receiver == null || receiver.identifier.length > 0 || receiver.isIgnored()
                    })
                }
                3 -> {
                    // This step is shown only if at least one receiver is active; otherwise it is
                    // skipped forward, and the scan stops at the first active receiver.
                    val receivers = vehicle?.receivers
                    var hasActive = false
                    if (receivers != null) {
                        for (i in 0 until receivers.size()) {
                            receivers.keyAt(i)
                            if (receivers.valueAt(i).isActive()) {
                                hasActive = true
                                break
                            }
                        }
                    }
                    if (!hasActive) {
                        goNext()
                        return
                    }
                    showStepper()
                    showPrevious()
                    setPreviousEnabled(true)
                    showNextButton()
                    // Next is enabled only when a vehicle exists and its repeaters are configured.
                    setNextEnabled(vehicle?.areRepeatersConfigured() ?: false)
                }
                4 -> {
                    showStepper()
                    showPrevious()
                    setNextEnabled(true)
                    showNextButton()
                    setNextEnabled(true)
                }
                5 -> {
                    showStepper()
                    showPrevious()
                    setPreviousEnabled(true)
                    setNextEnabled(true)
                    showNextButton()
                    setNextEnabled(true)
                }
                6 -> {
                    showStepper()
                    showPrevious()
                    setNextEnabled(true)
                    showNextButton()
                    setNextEnabled(true)
                }
                7 -> {
                    showStepper()
                    showPrevious()
                    setPreviousEnabled(true)
                    // INVISIBLE keeps the button's layout space while hiding it, and it is also
                    // disabled, so Next cannot leave this step.
                    findNextButton()?.visibility = View.INVISIBLE
                    setNextEnabled(false)
                }
                8 -> {
                    // Ordinal 8 resets the index to 0 and hides the stepper, with no button
                    // changes.
                    setStepIndex(0)
                    hideStepper()
                }
                9 -> hideStepper()
                10 -> hideStepper()
                11 -> hideStepper()
                else -> throw NoWhenBranchMatchedException()
            }
            val step = steps()[currentIndex]
            val fragmentArray = fragments.value as SparseArray<BaseFragment?>
            // A fragment is built only on the first visit to an ordinal and then cached in the
            // SparseArray.
            if (fragmentArray.get(step.ordinal) == null) {
                val ordinal = step.ordinal
                extrasBundle.value
                val created: BaseFragment?
                when (step.ordinal) {
                    0 -> {
                        created = TpmsSelectVehicleFragment()
                        val args = Bundle()
                        // The select-vehicle fragment gets the autoloc vehicle list and a draw
                        // option through its arguments.
                        args.putStringArray("vehiclesWithAutolocArray", ClientInfo.vehiclesWithAutoloc)
                        args.putString("vehicleViewDrawOption", "VISIBLE_AND_RCU1")
                        created.setArguments(args)
                    }
                    1 -> created = LeftRcuFragment()
                    3 -> created = RepeaterFragment()
                    4 -> created = SensorStepFragment()
                    5 -> {
                        created = CalibrationFragment()
                        val args = Bundle()
                        args.putInt("buttonChangeIdVisibility", 0)
                        args.putInt("buttonFillAutoIdVisibility", 8)
                        args.putInt("buttonFirstLastSensorVisibility", 8)
                        args.putStringArray("key_vehicles_with_autoloc", ClientInfo.vehiclesWithAutoloc)
                        created.setArguments(args)
                    }
                    6 -> {
                        created = SwitchWheelsFragment()
                        val args = Bundle()
                        args.putBoolean("explanationEnabled", false)
                        created.setArguments(args)
                    }
                    7 -> created = WriteConfigurationFragment()
                    8 -> created = RcuTypeFragment()
                    9 -> {
                        created = VehicleLayoutFragment()
                        val args = Bundle()
                        args.putString("vehicleViewDrawOption", "VISIBLE_AND_RCU1")
                        created.setArguments(args)
                    }
                    10 -> created = DetectVehicleFragment()
                    11 -> created = ResetVehicleFragment()
                    else -> created = null
                }
                // Stored under the step ordinal, the same key the lookup below uses.
                fragmentArray.put(ordinal, created)
            }
            // Read back from the cache; the !! requires a fragment to exist for this ordinal.
            val fragment = (fragments.value as SparseArray<BaseFragment?>).get(step.ordinal)!!
            if (fragment is LifecycleCallback) {
                currentListener = fragment
            }
            // The presenter is set before the transaction is committed, so it is in place when the
            // fragment's lifecycle runs.
            attachPresenter(fragment)
            // Branch 0 with z true animates and pushes to the back stack, so Previous can pop it.
            // Branch 1 commits with no animation and no back stack entry. Branch 2 commits
            // nothing.
            when (transactionMode.ordinal) {
                0 -> {
                    if (!z) {
                        onBackPressedDispatcher.onBackPressed()
                        backCallback.value.setEnabled(true)
                    } else {
                        val transaction = ContentTransaction(supportFragmentManager)
                        transaction.reorderingAllowed = true
                        transaction.enterAnim = R.anim.slide_in_right
                        transaction.exitAnim = R.anim.slide_out_left
                        transaction.popEnterAnim = R.anim.slide_in_left
                        transaction.popExitAnim = R.anim.slide_out_right
                        transaction.addOperation(R.id.content_frame, fragment, null, 2)
                        // Adding to the back stack is refused, with an exception, when the
                        // transaction disallows it.
                        if (!transaction.addToBackStackAllowed) {
                            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                        }
                        transaction.addToBackStack = true
                        transaction.backStackName = null
                        transaction.commit()
                    }
                }
                1 -> {
                    val transaction = ContentTransaction(supportFragmentManager)
                    transaction.addOperation(R.id.content_frame, fragment, null, 2)
                    transaction.commit()
                }
                2 -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The title follows the fragment chosen for this step.
            updateTitle(fragment)
            return
        }
        // From here the fragment restored or popped into content_frame decides the controls, and
        // currentIndex is recovered from its type where needed.
        currentListener = null
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame) as? BaseFragment
        Objects.toString(fragment)
        // The first matching type wins, so a fragment that implements several of these types is
        // handled by the earliest check.
        if (fragment is SelectVehicleView) {
            showStepper()
            findViewById<Button>(R.id.btn_previous)?.visibility = View.INVISIBLE
            setPreviousEnabled(false)
            showNextButton()
            setNextEnabled(true)
        } else if (fragment is ReceiverStepFragment) {
            // indexOf gives -1 when SET_RECEIVER is not in steps(), and that value then becomes
            // currentIndex.
            setStepIndex(steps().indexOf(ReadHighPressureCont.SET_RECEIVER))
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            showNextButton()
            setNextEnabled(vehicle?.isConfigured() ?: false)
        } else if (fragment is RemoteReceiverStepView) {
            setStepIndex(steps().indexOf(ReadHighPressureCont.SET_REMOTE_RECEIVER))
            val remoteReceivers = RemoteReceivers.keysOf(vehicle)
            // With no remote receivers, the step is skipped backward through goPrevious, matching
            // the forward skip in the z-true path.
            if (remoteReceivers.isEmpty()) {
                goPrevious()
                return
            }
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            showNextButton()
            setNextEnabled(remoteReceivers.all { index ->
                val receiver = vehicle?.receivers?.get(index)
                receiver == null || receiver.identifier.length > 0 || receiver.isIgnored()
            })
        } else if (fragment is BaseVehicleFragment) {
            val receivers = vehicle?.receivers
            var hasActive = false
            if (receivers != null) {
                for (i in 0 until receivers.size()) {
                    receivers.keyAt(i)
                    if (receivers.valueAt(i).isActive()) {
                        hasActive = true
                        break
                    }
                }
            }
            // With no active receiver, the repeater step is skipped backward, as it is skipped
            // forward.
            if (!hasActive) {
                goPrevious()
                return
            }
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            showNextButton()
            setNextEnabled(vehicle?.areRepeatersConfigured() ?: false)
        } else if (fragment is SensorStepFragment) {
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            setNextEnabled(true)
            showNextButton()
            setNextEnabled(true)
        } else if (fragment is PingSensorFragment) {
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            setNextEnabled(true)
            showNextButton()
            setNextEnabled(true)
        } else if (fragment is SwitchWheelsView) {
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            setNextEnabled(true)
            showNextButton()
            setNextEnabled(true)
        } else if (fragment is WriteReceiverFragment) {
            showStepper()
            showPrevious()
            setPreviousEnabled(true)
            // The write step again hides and disables Next when the user returns to it.
            findNextButton()?.visibility = View.INVISIBLE
            setNextEnabled(false)
        } else if (fragment is TpmsConfigurationView) {
            hideStepper()
        } else if (fragment is DiagnosisView) {
            hideStepper()
        } else if (fragment is DetectVehicleFragment || fragment is ResetVehicleFragment) {
            hideStepper()
        }
        // Null when the fragment does not implement LifecycleCallback, so the previous listener is
        // never kept.
        currentListener = fragment as? LifecycleCallback
        updateTitle(fragment)
        // A restored fragment gets a new presenter only if it lost its previous one.
        if ((fragment as? ViewCallback)?.attachedPresenter() == null) {
            attachPresenter(fragment)
            // start() is called only when the new presenter is a StepPresenter.
            val restored = (fragment as? ViewCallback)?.attachedPresenter() as? StepPresenter
            restored?.start()
        }
    }

    /**
     * Starts the system create-document flow for an openable file, with a MIME type derived from
     * the name and the name as suggested title. A successful result comes back in onActivityResult
     * under request code 12.
     */
    fun createDocument(fileName: String) {
        val intent = Intent("android.intent.action.CREATE_DOCUMENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.setType(URLConnection.guessContentTypeFromName(fileName))
        intent.putExtra("android.intent.extra.TITLE", fileName)
        startActivityForResult(intent, 12)
    }

    /**
     * With no arguments nothing changes; naming the same step twice just resets it twice.
     */
    fun resetBundles(vararg steps: ReadHighPressureCont) {
        for (step in steps) {
            bundles[step.ordinal] = Bundle()
        }
    }

    /**
     * The only writer of currentIndex, so the progress indicator always mirrors it; index 0 shows
     * the start.
     */
    fun setStepIndex(index: Int) {
        currentIndex = index
        findViewById<ProgressIndicator>(R.id.progress_indicator)?.setProgress(currentIndex)
    }

    fun setNextEnabled(enabled: Boolean) {
        findNextButton()?.isEnabled = enabled
    }

    fun setPreviousEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btn_previous)?.isEnabled = enabled
    }

    /**
     * A non-zero "menu" extra always wins. A missing key reads as 0 and falls through to the
     * fragment checks, in order. A null or unmatched fragment leaves the current title unchanged.
     */
    fun updateTitle(fragment: BaseFragment?) {
        val extras = extrasBundle.value as Bundle?
        val menu: Int? = extras?.getInt("menu")
        val title: Int? = when {
            menu != null && menu != 0 -> menu
            fragment is DetectVehicleFragment -> R.string.action_detect_vehicle
            fragment is ResetVehicleFragment -> R.string.action_system_reset
            fragment is SelectVehicleFragment -> R.string.title_configuration_select_vehicle
            fragment is ReceiverStepFragment -> R.string.title_configuration_set_receiver
            fragment is BaseVehicleFragment -> R.string.title_configuration_set_repeater
            fragment is PingSensorFragment -> R.string.title_configuration_diagnose_wheels
            fragment is SwitchWheelsView -> R.string.title_configuration_switching
            fragment is WriteReceiverFragment -> R.string.title_configuration_write
            fragment is TpmsConfigurationView -> R.string.title_configuration_set_tpms
            else -> null
        }
        if (title != null) {
            setTitle(title)
        }
    }

    fun showNextButton() {
        findNextButton()?.visibility = View.VISIBLE
    }

    fun showPrevious() {
        findViewById<Button>(R.id.btn_previous)?.visibility = View.VISIBLE
    }

    fun showStepper() {
        findViewById<LinearLayout>(R.id.stepper)?.visibility = View.VISIBLE
    }

    /**
     * Forwards only when the current presenter handles document export; otherwise nothing happens.
     */
    fun grantDone() {
        (currentPresenter as? DocumentExportHandler)?.onPermissionGranted()
    }

    override fun provide(): Any {
        return componentHolder().provide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 12 reaches the presenter; a cancelled one is
        // dropped.
        if (resultCode == RESULT_OK && requestCode == 12) {
            (currentPresenter as? DocumentExportHandler)?.onDocumentCreated(data)
        }
    }

    /**
     * There is no super call here, because setupViews makes it. An empty content_frame means a
     * fresh start: progress runs from 0 to the step count and the first step is added. Otherwise
     * the restored fragment is synced with no transaction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        restoreComponent(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            val size = steps().size
            findViewById<ProgressIndicator>(R.id.progress_indicator)?.setMax(size)
            setStepIndex(0)
            applyStep(true, TransactionMode.ADD)
            return
        }
        applyStep(false, TransactionMode.NOTHING)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next activity instance then finds no extras in restoreComponent and stores its own.
        stateHandleHolder?.extras = null
    }

    // Volume keys re-select the wheel while the USB link is active.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // A null connection or service counts as inactive, so volume keys fall through to default
        // handling.
        val active = usbConnection?.service?.isActive ?: false
        if (active && fragment is PingSensorFragment && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            fragment.reselectWheel()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only the Up item is intercepted. The select-vehicle and PING_TPMS_CONFIGURATION_LAYOUT steps
     * leave directly, and so does the write step once the selected receiver is written. Every
     * other case asks for confirmation, and returning true consumes the click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentVehicle = vehicle
        val presenter = currentPresenter
        Objects.toString(currentVehicle)
        Objects.toString(presenter)
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        if (listOf(ReadHighPressureCont.SELECT_VEHICLE, ReadHighPressureCont.PING_TPMS_CONFIGURATION_LAYOUT).contains(steps()[currentIndex])) {
            return super.onOptionsItemSelected(item)
        }
        if (steps()[currentIndex] == ReadHighPressureCont.WRITE_CONFIGURATION) {
            var written = false
            if (vehicle != null) {
                // A ConfigSaveTask presenter is cast to WriteConfigurationPresenter, so any other
                // implementation would throw ClassCastException.
                val saveTask = currentPresenter as? ConfigSaveTask
                val receiverWritten: Boolean? = if (saveTask != null) {
                    val writer = saveTask as WriteConfigurationPresenter
                    val index = writer.receiverIndex(writer.view.selectedReceiver)
                    // An index out of range counts as not written: index 2 with two entries gives
                    // false, and the dialog appears.
                    index >= 0 && index < writer.writtenReceivers.size && writer.writtenReceivers[index]
                } else {
                    null
                }
                written = receiverWritten == true
            }
            if (written) {
                return super.onOptionsItemSelected(item)
            }
        }
        val dialog = DialogBuilder(this)
        dialog.title(R.string.dialog_title_back_to_home)
        dialog.message(R.string.dialog_message_back_to_home)
        dialog.negative(R.string.action_stay, null)
        // Only the leave button has a handler; stay just closes the dialog.
        dialog.positive(R.string.action_leave, DialogClickListener(5, this))
        dialog.show()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result other than an all-granted request 11 shows the denial message, including
        // results for other request codes.
        if (requestCode == 11) {
            var denied = false
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true
                    break
                }
            }
            if (!denied) {
                grantDone()
                return
            }
        }
        val root = findViewById<View>(android.R.id.content)
        BottomMessage.make(root, getString(R.string.snackbar_error_permission_denied), 0).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveStepState(outState)
        outState.putParcelable("vehicle", vehicle)
    }

    override fun onConnected() {
        super.onConnected()
        // Runs on every connection callback, after the superclass has handled it.
        Coroutines.launch(LifecycleScopes.of(this), null, ResumeTask(2, null, 1), 3)
    }

    // Below API 29 the export needs read access to external storage.
    fun requestStoragePermissions() {
        // From API 29 no storage permission is needed, so the export continues at once.
        if (Build.VERSION.SDK_INT >= 29) {
            grantDone()
            return
        }
        val permissions = arrayListOf("android.permission.READ_EXTERNAL_STORAGE")
        var allGranted = true
        if (!permissions.isEmpty()) {
            for (permission in permissions) {
                // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so it is read from
                // notification settings; 0 matches PackageManager.PERMISSION_GRANTED.
                val result = if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                    if (NotificationsChecker(this).manager.areNotificationsEnabled()) 0 else -1
                } else {
                    checkPermission(permission, Process.myPid(), Process.myUid())
                }
                // The first permission not granted ends the scan and leads to a request.
                if (result != 0) {
                    allGranted = false
                    break
                }
            }
        }
        if (!allGranted) {
            val requested = permissions.toTypedArray()
            val skipped = HashSet<Int>()
            for (index in requested.indices) {
                // Empty permission names are rejected before anything is requested.
                if (TextUtils.isEmpty(requested[index])) {
                    throw IllegalArgumentException("Permission request for permissions " + Arrays.toString(requested) + " must not contain null or empty values")
                }
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(requested[index], "android.permission.POST_NOTIFICATIONS")) {
                    skipped.add(index)
                }
            }
            val skippedCount = skipped.size
            val filtered: Array<String?> = if (skippedCount > 0) arrayOfNulls(requested.size - skippedCount) else requested as Array<String?>
            if (skippedCount > 0) {
                // When every entry is a skipped notification permission, the method returns
                // without a request and without calling grantDone.
                if (skippedCount == requested.size) {
                    return
                }
                var target = 0
                for (index in requested.indices) {
                    if (!skipped.contains(index)) {
                        filtered[target] = requested[index]
                        target++
                    }
                }
            }
            // The answer comes back in onRequestPermissionsResult under request code 11.
            requestPermissions(requested, 11)
            return
        }
        // Everything is already granted, so the export continues with no dialog.
        grantDone()
    }

    /**
     * Double-checked locking: the unlocked check avoids taking the lock once the holder exists,
     * and the second check inside the lock makes sure only one holder is ever created.
     */
    fun componentHolder(): ComponentHolder {
        if (activityComponentHolder == null) {
            synchronized(componentLock) {
                if (activityComponentHolder == null) {
                    activityComponentHolder = ComponentHolder(this, 0)
                }
            }
        }
        return activityComponentHolder!!
    }

    // Creates the presenter that drives the given step fragment.
    fun attachPresenter(fragment: BaseFragment?) {
        Objects.toString(vehicle)
        Objects.toString(fragment)
        val view = fragment as? ViewCallback
        var presenter: StepPresenter? = null
        // The checks are ordered: TpmsConfigurationView is tested before ReceiverSetupView and
        // cast to it, so such a view must also implement ReceiverSetupView or the cast throws.
        if (view is TpmsConfigurationView) {
            presenter = TpmsConfigurationPresenter(
                this,
                view as ReceiverSetupView,
                ClientInfo.protocol,
                ClientInfo.sensorTypes,
                ClientInfo.receiverTypes,
                ClientInfo.vehiclesWithAutoloc,
                ContextHelper(this),
                ClientInfo.settings
            )
        } else if (view is DiagnosisView) {
            presenter = DiagnosisPresenter(this, view)
        } else if (view is SelectVehicleView) {
            presenter = SelectVehiclePresenter(this, view, ClientInfo.vehicles)
        } else if (view is ReceiverSetupView) {
            presenter = ReceiverSetupPresenter(
                this,
                view,
                ClientInfo.vehiclesWithAutoloc,
                ClientInfo.protocol,
                ClientInfo.sensorTypes,
                ClientInfo.receiverTypes
            )
        } else if (view is BaseVehicleFragment) {
            val repeaterPresenter = RepeaterPresenter(this, view)
            presenter = repeaterPresenter
            // The repeater fragment keeps a reference to its presenter, just as the write view
            // gets one through attach below.
            view.presenter = repeaterPresenter
        } else if (view is PingSensorFragment) {
            presenter = PingSensorPresenter(this, view)
        } else if (view is SwitchWheelsView) {
            presenter = SwitchWheelsPresenter(this, view)
        } else if (view is WriteConfigurationView) {
            presenter = WriteConfigurationPresenter(this, view, ClientInfo.writeCommands, ClientInfo.protocol)
            view.attach(presenter)
        } else if (fragment is DetectVehicleFragment) {
            presenter = DetectVehiclePresenter(this, fragment)
        } else if (fragment is ResetVehicleFragment) {
            presenter = AutolocCalibrationCommand(this, fragment, ClientInfo.writeCommands, ClientInfo.protocol)
        }
        // A fragment of no known type leaves null here, which makes grantDone and the document
        // result forwarding do nothing.
        currentPresenter = presenter
    }
}
