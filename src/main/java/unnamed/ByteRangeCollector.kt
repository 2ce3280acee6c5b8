/*
 * Walks a table's array of control words as a resumable generator and yields each element whose
 * control byte has its high bit clear. Each 64-bit word holds eight one-byte slots, and slot k of
 * word w maps to element index w*8+k. Before each yield, all loop variables are saved in fields
 * and reset is set to 1. The next invokeSuspend call then restores them and continues from the
 * byte after the one just yielded. The current element's index is also written to state.current.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.sequences.SequenceScope

class ByteRangeCollector(
    val address: ScatterSetOwner,
    val state: ScatterSetIterator,
    completion: Continuation<Any?>?,
) : RestrictedSuspendBlock(completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields hold the scan position between yields; reset is the resume label, 0 for the
     * first run and 1 after a yield.
     */
    var tracker: ScatterSetIterator? = null
    var table: ScatterSetOwner? = null
    var words: LongArray? = null
    var offset = 0
    var cursor = 0
    var read = 0
    var endOffset = 0
    var bits = 0L
    var reset = 0
    var collector: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val sequenceScope = scope as SequenceScope<Any?>
        @Suppress("UNCHECKED_CAST")
        return (create(completion as Continuation<Any?>, sequenceScope) as ByteRangeCollector).invokeSuspend(Unit)
    }

    /**
     * Every invocation gets a fresh instance, so separate walks never share saved positions; value
     * is the scope that receives yielded elements.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val collector = ByteRangeCollector(address, state, completion)
        collector.collector = value
        return collector
    }

    override fun invokeSuspend(o: Any?): Any?
    {
        var slot = 0
        var slotCount = 0
        var word = 0L
        var wordIndex: Int
        val lastIndex: Int
        val control: LongArray
        val owner: ScatterSetOwner
        val current: ScatterSetIterator
        val scope: SequenceScope<*>
        var found = false
        when (reset) {
            1 -> {
                slot = endOffset
                slotCount = read
                word = bits
                wordIndex = cursor
                lastIndex = offset
                control = words!!
                owner = table!!
                current = tracker!!
                scope = collector as SequenceScope<*>
                throwOnFailure(o)
                // continue with the byte after the last yielded slot
                while (true) {
                    word = word shr 8
                    if (++slot >= slotCount) {
                        // Once all eight slots of a word are used up, the walk moves to the next
                        // word unless this word is the last. A word with fewer slots, or the last
                        // word, ends the walk.
                        if (slotCount == 8 && wordIndex != lastIndex) {
                            wordIndex++
                            break
                        }
                        return Unit
                    }
                    if ((0xffL and word) < 128L) {
                        found = true
                        break
                    }
                }
            }
            0 -> {
                throwOnFailure(o)
                scope = collector as SequenceScope<*>
                owner = address
                control = owner.set.metadataWords
                // The final array entry is never scanned, and an array of fewer than two words
                // yields nothing; for example size 3 scans words 0 and 1.
                lastIndex = control.size - 2
                if (lastIndex < 0) return Unit
                current = state
                wordIndex = 0
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (!found) {
            scan@ while (true) {
                word = control[wordIndex]
                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: words whose bytes are all marked are skipped
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    slot = 0
                    // This gives 8 for earlier words and 7 for the last one: when wordIndex equals
                    // lastIndex, inv(0) is -1, -1 ushr 31 is 1, and 8-1 = 7.
                    slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                    while (slot < slotCount) {
                        if ((0xffL and word) < 128L) {
                            break@scan
                        }
                        word = word shr 8
                        slot++
                    }
                    if (slotCount != 8) return Unit
                }
                if (wordIndex == lastIndex) return Unit
                wordIndex++
            }
        }

        // For example, word 2 and slot 3 give index 19.
        val index = (wordIndex shl 3) + slot
        current.current = index
        val element = owner.set.elements[index]
        collector = scope
        tracker = current
        table = owner
        words = control
        offset = lastIndex
        cursor = wordIndex
        bits = word
        read = slotCount
        endOffset = slot
        reset = 1
        // Hands the element to the scope and suspends; the next resume re-enters with reset 1.
        yieldTo(scope, element)
        return COROUTINE_SUSPENDED
    }


}
