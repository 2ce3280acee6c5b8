/*
 * Keeps the current record of a value-holding object. The first read of current asks
 * createHolder for a record; writes hand the new record to bindHolder before storing it.
 * Subclasses decide how records are made and checked.
 */
package unnamed

abstract class BaseHolder {
    private var stored: Holder? = null

    open var current: Holder
        get() = stored ?: createHolder().also { stored = it }
        set(value) {
            bindHolder(value)
            stored = value
        }

    // A plain record with nothing in it; subclasses return their own record types.
    open fun createHolder(): Holder = Holder()

    open fun bindHolder(holder: Holder) {
    }
}
