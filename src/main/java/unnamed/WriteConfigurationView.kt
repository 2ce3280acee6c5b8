/*
 * The screen of the wizard's write step: it shows the progress of the configuration write and
 * knows which receiver the user picked to write.
 */
package unnamed

interface WriteConfigurationView : ProgressListener {
    /**
     * Position of the receiver picked for writing, or null before any pick.
     */
    val selectedReceiver: Int?

    /**
     * Gives the screen the command that writes the configuration.
     */
    fun attach(presenter: ProcedureCommand)
}
