/*
 * Helpers that let state-machine code (which passes its continuation by hand) use suspending flow
 * operations. callSuspend runs a suspending block for a given continuation and returns its value,
 * or COROUTINE_SUSPENDED when the continuation will be resumed later. The flow helpers build on it:
 * awaitResult takes a flow's first value, awaitMatching its first value a predicate accepts, and
 * withDispatcher moves a flow's upstream onto an executor-backed dispatcher. fuseStateStream
 * buffers a state stream and collects it in another context. fuse and collectFlow are the same
 * operations for state flows and event streams.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

object FlowHelpers {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> callSuspend(continuation: Continuation<*>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    /**
     * The flow's upstream runs on the dispatcher's executor.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withDispatcher(flow: Any, dispatcher: Executor): Flow<Any?> =
        (flow as Flow<Any?>).flowOn(dispatcher.asCoroutineDispatcher())

    @JvmStatic
    fun awaitResult(flow: Flow<*>, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { flow.first() }

    /**
     * The flow must be a Flow; values are tested in order until the predicate accepts one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitMatching(flow: Any?, predicate: SuspendCheck, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { (flow as Flow<Any?>).first { predicate.invoke(it) } }

    @JvmStatic
    fun fuseStateStream(
        stream: StateStream,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): DataStream = FlowDataStream(fuse(DataStreamFlow(stream), context, capacity, onBufferOverflow))

    /** A data stream seen as a flow: each value goes to the flow's collector. */
    private class DataStreamFlow(val source: DataStream) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                source.collect(
                    Mapper { valueContinuation, value -> callSuspend(valueContinuation) { collector.emit(value) } },
                    HandleAdapter(continuation)
                )
            }
        }
    }

    /** A flow seen as a data stream: each value goes to the stream's mapper. */
    private class FlowDataStream(val flow: Flow<Any?>) : DataStream {
        override fun collect(collector: Mapper, continuation: ContinuationHandle): Any? =
            callSuspend(continuation) {
                flow.collect { value ->
                    suspendCoroutineUninterceptedOrReturn<Any?> { valueContinuation ->
                        collector.apply(valueContinuation, value)
                    }
                }
            }
    }

    private class HandleAdapter(val delegate: Continuation<Any?>) : ContinuationHandle {
        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Any?>) {
            delegate.resumeWith(result)
        }
    }
}

/**
 * Returns a flow with the values of flow, buffered with the given capacity and overflow strategy
 * and collected upstream in context.
 */
fun <T> fuse(flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
    flow.buffer(capacity, onBufferOverflow).flowOn(context)

/**
 * Collects the event stream, running action for each event; returns what the stream's collect
 * returns, or COROUTINE_SUSPENDED.
 */
fun collectFlow(stream: EventStream, action: suspend (Any?) -> Any?, continuation: Continuation<Any?>): Any? =
    stream.collect(FlowSource { action(it) }, continuation)
