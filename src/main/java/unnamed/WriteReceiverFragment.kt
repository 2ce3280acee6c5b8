/*
 * The write-configuration step of the wizard: the vehicle drawing with a write label on each
 * receiver that can be written, the views of its screen, and the task that saves or exports the
 * configuration once it is written.
 */
package unnamed

class WriteReceiverFragment : VehicleStateBinder() {
    /**
     * The views of the screen, the vehicle drawing among them; null while no view exists.
     */
    @JvmField
    var views: MultiViewHolder? = null

    /**
     * Saves the configuration log or exports the configuration; null until the step's presenter
     * is attached.
     */
    @JvmField
    var configurator: ConfigSaveTask? = null
}
