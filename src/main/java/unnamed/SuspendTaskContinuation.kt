/*
 * Packs twelve unrelated suspend bodies into one continuation class, chosen by the kind field and
 * run as a small state machine. A caller starts it through invoke. invoke calls create to clone
 * the task with the same receiver and argument but a fresh completion, then runs invokeSuspend
 * with Unit. Each suspending kind sets label to 1 before its suspending call, so when the callee
 * resumes the continuation, invokeSuspend re-enters with the result and takes the label-1 path.
 * Kinds 0 and 8 never suspend; they only report a filtered list to a listener.
 */
package unnamed

import android.view.View
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.procedures.selectvehicle.favorite.database.FavoriteVehicleDatabase
import java.util.concurrent.Semaphore
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Runs one of several suspend bodies chosen by kind; label is the resume state,
// except for kinds 0 and 8 where it holds the index handed to the listener.
class SuspendTaskContinuation : BaseCoroutine, Function2<Any?, Continuation<*>?, Any?> {
    /**
     * For the suspending kinds, 0 means first entry and 1 means the suspending call has been made;
     * any other value makes invokeSuspend fail. For kinds 0 and 8 the value is never changed, only
     * passed through.
     */
    var label: Int = 0
    /**
     * Main input of the body, whose type depends on kind, for example a ResourceLoader for kind 1
     * or a List<SelectableItem> for kind 8; create and invokeSuspend cast it back by kind.
     */
    val argument: Any?
    var receiver: Any? = null
    /**
     * Fixed for the object's life and read by both create and invokeSuspend; any value outside 0
     * to 10 runs the View-based body.
     */
    val kind: Int

    /**
     * Kind 8 constructor: the list goes into argument and the ProcessorInfo into receiver, the
     * reverse of the parameter order.
     */
    constructor(filteredList: List<SelectableItem>, processorCore: ProcessorInfo, label: Int, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 8
        argument = filteredList
        receiver = processorCore
        this.label = label
    }

    /**
     * Leaves receiver null; kinds 5 and 10 are built this way and get their receiver from create's
     * second parameter instead.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Used when the receiver is known at build time; create passes the current receiver and
     * argument through unchanged for these kinds.
     */
    constructor(receiver: Any?, argument: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Kind 0 constructor, the counterpart of kind 8 for a TpmsConfigPresenter and a list of
     * PropertyReplacement.
     */
    constructor(presenterImpl: TpmsConfigPresenter, filteredList: List<PropertyReplacement>, label: Int, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 0
        receiver = presenterImpl
        argument = filteredList
        this.label = label
    }

    /**
     * Every call works on a fresh copy from create, so this instance's label stays as it was; for
     * kinds 5 and 10, p1 becomes the copy's receiver.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>?): Any? {
        return (create(p2, p1) as SuspendTaskContinuation).invokeSuspend(Unit)
    }

    /**
     * Rebuilds a task of the same kind bound to the completion obj. Kinds 0 and 8 carry label over
     * so the copy reports the same index; all others start at label 0. The parameter any is read
     * only by kinds 5 and 10.
     */
    override fun create(obj: Continuation<*>?, any: Any?): Continuation<*> {
        return when (kind) {
            0 -> {
                SuspendTaskContinuation(receiver as TpmsConfigPresenter, argument as List<PropertyReplacement>, label, obj)
            }
            1 -> {
                SuspendTaskContinuation(receiver as Function2<*, *, *>, argument as ResourceLoader, obj, 1)
            }
            2 -> {
                SuspendTaskContinuation(receiver as Function2<*, *, *>, argument as ValueHolder, obj, 2)
            }
            3 -> {
                SuspendTaskContinuation(receiver as FavoriteVehicleSyncer, argument as FavoriteVehicleDatabase, obj, 3)
            }
            4 -> {
                SuspendTaskContinuation(receiver as Function2<*, *, *>, argument as ResourceProcessor, obj, 4)
            }
            5 -> {
                val answerTaskContinuation = SuspendTaskContinuation(argument as AnswerCheck, obj, 5)
                answerTaskContinuation.receiver = any
                answerTaskContinuation
            }
            6 -> {
                SuspendTaskContinuation(receiver as SendCheckManager, argument as Command, obj, 6)
            }
            7 -> {
                SuspendTaskContinuation(receiver as SendCheckManager, argument as PatternQuery, obj, 7)
            }
            8 -> {
                SuspendTaskContinuation(argument as List<SelectableItem>, receiver as ProcessorInfo, label, obj)
            }
            9 -> {
                SuspendTaskContinuation(receiver as SetProvider, argument as Semaphore, obj, 9)
            }
            10 -> {
                val mapperTask = SuspendTaskContinuation(argument as FlowCollector<*>, obj, 10)
                mapperTask.receiver = any
                mapperTask
            }
            else -> {
                // Every kind not matched above, including 11, becomes kind 11.
                SuspendTaskContinuation(receiver as SensorOwner, argument as View, obj, 11)
            }
        }
    }

    /**
     * Each suspending branch returns what its callee returns. COROUTINE_SUSPENDED makes the caller
     * wait; any other value is the finished result. throwOnFailure rethrows a failure delivered in
     * result before the body goes on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (kind) {
            0 -> {
                CoroutineUtil.throwOnFailure(outcome)
                val view = receiver as TpmsConfigPresenter
                view.resetState()
                val listener = view.listener
                if (listener != null) {
                    // Example: with label 3 and a two-item list, the listener gets onValues(3,
                    // list); without a listener the body returns null instead of Unit.
                    listener.onValues(label, argument as List<PropertyReplacement>)
                    return Unit
                }
                return null
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        // Reached only with a label other than 0 or 1, that is, a resume that did
                        // not follow a first run.
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val function2 = receiver as Function2<Any?, Any?, Any?>
                    val loader = argument as ResourceLoader
                    // Set before the call so a later resume takes the label-1 branch; if the
                    // function finishes without suspending, its value is returned at once.
                    label = 1
                    outcome = function2.invoke(loader, this)
                }
                return outcome
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val function2 = receiver as Function2<Any?, Any?, Any?>
                    // Unlike kind 1, the function receives the holder's value, not the holder
                    // itself.
                    val value = (argument as ValueHolder).value
                    label = 1
                    outcome = function2.invoke(value, this)
                }
                return outcome
            }
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val fragmentProtected = receiver as FavoriteVehicleSyncer
                    val fragmentProtected1 = (argument as FavoriteVehicleDatabase).favoriteVehicleDao()
                    label = 1
                    // The result of buildLayoutItems is discarded; both the direct path and the
                    // resumed path end in Unit.
                    if (FlowHelpers.callSuspend(this) { fragmentProtected.buildLayoutItems(fragmentProtected1) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val function2 = receiver as Function2<Any?, Any?, Any?>
                    val processor = argument as ResourceProcessor
                    label = 1
                    outcome = function2.invoke(processor, this)
                }
                return outcome
            }
            5 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                        // After resuming, the check's answer is passed back unchanged.
                        return outcome
                    }
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val resultSource = receiver as ResultSource
                    // receiver here is the value handed to invoke; the check runs only when its
                    // result holds a TransactionContext entry.
                    if (resultSource.getResult().get(TransactionContext.key) != null) {
                        val check = argument as AnswerCheck
                        label = 1
                        return check.apply(this)
                    }
                    Errors.fail("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                return null
            }
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val sendCheckManager = receiver as SendCheckManager
                    val cmd = argument as Command
                    // Builds a filter over the shared log store using the command's answerRegex
                    // and onCheckAnswer, runs it on the IO dispatcher and awaits its result.
                    @Suppress("UNCHECKED_CAST")
                    val filter = SendCheckManager.buildMatcherFilter(LogHelper.store.value as SharedFlow<String>, cmd.answerRegex, cmd.onCheckAnswer as ((String) -> Boolean)?)
                    val defaultDispatcher = Dispatchers.Default
                    val flow = FlowHelpers.withDispatcher(filter, IoDispatcher.INSTANCE)
                    label = 1
                    outcome = FlowHelpers.awaitResult(flow, this)
                }
                return outcome
            }
            7 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val store = LogHelper.store.value as SharedFlow<String>
                    val query = argument as PatternQuery
                    // Both patterns are compiled here, so an invalid pattern throws a
                    // PatternSyntaxException before any flow is built.
                    val first = Pattern.compile(query.pattern).matcher("")
                    val second = Pattern.compile(query.secondPattern).matcher("")
                    val holder = MultiViewHolder(store, first, query, second, 22)
                    val defaultDispatcher = Dispatchers.Default
                    // As in kind 6, the search runs on the IO dispatcher and the awaited value
                    // becomes this body's result.
                    val flow = FlowHelpers.withDispatcher(holder, IoDispatcher.INSTANCE)
                    label = 1
                    outcome = FlowHelpers.awaitResult(flow, this)
                }
                return outcome
            }
            8 -> {
                val processorCore = receiver as ProcessorInfo
                val genericEcu = processorCore.genericEcu
                val listener = processorCore.listener
                CoroutineUtil.throwOnFailure(outcome)
                val filteredList = argument as List<SelectableItem>
                // Several items go to the listener as a list, and an empty list is reported as
                // empty. A single item is dispatched directly, except when a generic ECU has it
                // whitelisted or a non-generic ECU has it blacklisted; then it is shown as a list.
                when {
                    filteredList.size > 1 -> {
                        processorCore.resetState()
                        if (listener != null) {
                            listener.onValues(label, filteredList)
                            return Unit
                        }
                    }
                    filteredList.isEmpty() -> {
                        processorCore.resetState()
                        listener?.setEmpty(true)
                        listener?.onEmpty(label)
                        processorCore.filterAndDispatch(null)
                        return Unit
                    }
                    // Example: genericEcu is true and the only item's key is in whitelist, so the
                    // one-item list is shown like a longer list.
                    genericEcu && processorCore.whitelist.contains(ListHelpers.first(filteredList).descriptor.key()) -> {
                        processorCore.resetState()
                        if (listener != null) {
                            listener.onValues(label, filteredList)
                            return Unit
                        }
                    }
                    // Example: genericEcu is false and the key is not in blacklist, so the single
                    // item is dispatched without resetState or any listener call.
                    genericEcu || !processorCore.blacklist.contains(ListHelpers.first(filteredList).descriptor.key()) -> {
                        val property = ListHelpers.first(filteredList)
                        processorCore.filterAndDispatch(property)
                        return Unit
                    }
                    else -> {
                        processorCore.resetState()
                        if (listener != null) {
                            listener.onValues(label, filteredList)
                            return Unit
                        }
                    }
                }
                // Reached only when a list branch found no listener.
                return null
            }
            9 -> {
                // Once the body has started, a valid resume or first run releases the supplier on
                // every exit: when loading fails, when the result is not a Set, and on success.
                val supplier = argument as Semaphore
                if (label != 0) {
                    if (label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtil.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        supplier.release()
                        throw e
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    try {
                        val provider = receiver as SetProvider
                        label = 1
                        // The Set from SetProvider.load is only type-checked below, then dropped.
                        outcome = SetProvider.load(provider, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        supplier.release()
                        throw e
                    }
                }
                try {
                    // A result that is not a Set throws a ClassCastException, which also releases
                    // the supplier before it propagates.
                    outcome as Set<*>
                } catch (e: Throwable) {
                    supplier.release()
                    throw e
                }
                supplier.release()
                return Unit
            }
            10 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    val value = receiver
                    @Suppress("UNCHECKED_CAST")
                    val collector = argument as FlowCollector<Any?>
                    label = 1
                    if (FlowHelpers.callSuspend(this) { collector.emit(value) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val composerImpl = receiver as SensorOwner
                val view = argument as View
                // Holds a failure from either the await or the resumed result, so the view tag is
                // cleared before it is rethrown.
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtil.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineUtil.throwOnFailure(outcome)
                    try {
                        label = 1
                        // Waits on composerImpl.sensors until a value passes SuspendCheck(2,
                        // null); the awaited value itself is not used.
                        val awaited = FlowHelpers.awaitMatching(composerImpl.sensors, SuspendCheck(2, null), this)
                        if (awaited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The composition context tag is cleared both after success and on failure.
                if (ViewCompositionTagHelper.compositionContextOf(view) === composerImpl) {
                    // The tag is cleared only while it still points at this composerImpl, so a
                    // context set by another owner is left in place.
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
        }
    }
}
