/*
 * The resumable continuation of a receiver waiting in a channel cell. onCancel records the cell,
 * so a cancellation breaks it and no element is put there for a receiver that is gone.
 * releaseClaimed lets go of the job link when the waiter is abandoned because of an exception. A
 * resume with a FailureResult value resumes with its exception.
 */
package unnamed

import kotlin.coroutines.Continuation

class CancellableWaiter(resumeMode: Int, delegate: Continuation<Any?>) :
    ResumableContinuation<Any?>(resumeMode, delegate) {

    private var segment: SegmentHolder? = null
    private var index = -1

    fun onCancel(segment: SegmentHolder?, index: Int) {
        this.segment = segment
        this.index = index
    }

    fun releaseClaimed() {
        detachChild()
    }

    override fun resumeWith(result: Result<Any?>) {
        val value = result.getOrNull()
        if (value is FailureResult) {
            super.resumeWith(Result.failure(value.exception))
        } else {
            super.resumeWith(result)
        }
    }

    override fun onCancelled(cause: Throwable) {
        val waitingIn = segment
        if (waitingIn is BufferSegment && index >= 0) {
            waitingIn.onCellCancelled(index)
        }
    }
}
