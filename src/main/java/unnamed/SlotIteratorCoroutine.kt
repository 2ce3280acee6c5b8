/*
 * Hands the key, value, key-value pair or element of each occupied slot, in slot order, to
 * the sequence scope's yield. forEachOccupiedSlot is inline, so the suspend call inside each
 * lambda runs in the calling suspend function.
 */
package unnamed

import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<Any?>.collectMapEntriesFromOwner(owner: ValueOwner) {
    // owner.table is read again for every slot here, while the other collectors read it once
    // before the walk.
    forEachOccupiedSlot(owner.table.controlWords) { slot ->
        val table = owner.table
        yield(
            ObjectPair(
                1,
                table.keys[slot],
                table.values[slot]
            )
        )
    }
}

internal suspend fun SequenceScope<Any?>.collectMapKeysFromOwner(owner: ValueOwner) {
    val table = owner.table
    val keys = table.keys
    forEachOccupiedSlot(table.controlWords) { slot ->
        yield(keys[slot])
    }
}

internal suspend fun SequenceScope<Any?>.collectMapValuesFromOwner(owner: MapValuesSource) {
    val map = owner.map
    val values = map.values
    forEachOccupiedSlot(map.controlWords) { slot ->
        yield(values[slot])
    }
}

internal suspend fun SequenceScope<Any?>.collectSetElementsFromOwner(owner: ScatterSetOwner) {
    val set = owner.set
    val values = set.elements
    forEachOccupiedSlot(set.metadataWords) { slot ->
        yield(values[slot])
    }
}

/**
 * Walks the metadata words group by group (8 slots per word) and calls [action]
 * with the index of every slot whose metadata byte marks it as occupied.
 * The last group holds only 7 slots.
 */
private inline fun forEachOccupiedSlot(controlWords: LongArray, action: (Int) -> Unit) {
    // The final control word is never scanned, and with fewer than two words nothing is visited.
    val lastGroup = controlWords.size - 2
    if (lastGroup < 0) return
    for (group in 0..lastGroup) {
        var controlWord = controlWords[group]
        // skip groups in which every slot is empty or deleted (mask is 0x8080808080808080)
        if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // This is 8 for groups before lastGroup, where group - lastGroup is negative so its
            // inverse has a clear sign bit, and 7 at lastGroup, where 0.inv() ushr 31 is 1.
            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
            for (slotInGroup in 0 until slotCount) {
                // A clear high bit marks an occupied slot, so group 2, slot 3 yields index 19.
                if ((controlWord and 0xffL) < 0x80L) {
                    action((group shl 3) + slotInGroup)
                }
                controlWord = controlWord shr 8
            }
            if (slotCount != 8) return
        }
    }
}
