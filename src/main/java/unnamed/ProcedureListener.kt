/*
 * The view of a receiver reading step, as its procedure drives it: it registers the procedure,
 * shows progress per receiver position, errors and the end of the read, offers a choice when
 * several receivers answer, and takes receivers and axle values as they are read.
 */
package unnamed

interface ProcedureListener : AxleValueListener {
    /**
     * The procedure that drives this view; called once when it is built.
     */
    fun register(procedure: Any)

    /**
     * The presenter of the step, attached after the procedure's own setup.
     */
    fun attach(presenter: Any)

    fun onProgress(position: Int, percent: Int)

    fun setProgress(position: Int, percent: Int) {
        onProgress(position, percent)
    }

    fun setCompleted(completed: Boolean)

    fun showError(message: String, code: Int)

    fun close()

    fun onNoReceiver(index: Int)

    fun showReceiverChooser(applicationId: Int, receivers: List<FilterItem?>)

    /**
     * A receiver whose software passed the white or black list of the ECU kind.
     */
    fun handleWheel(ecuData: FilterItem)

    fun onItemFiltered(item: FilterItem) {
        handleWheel(item)
    }

    /**
     * Several candidates for position came out of a read: the receivers among them are offered to
     * the user to choose from.
     */
    fun onValues(position: Int, values: List<*>) {
        showReceiverChooser(position, values.filterIsInstance<FilterItem>())
    }
}
