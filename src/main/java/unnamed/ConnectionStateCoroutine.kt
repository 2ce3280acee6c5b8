/*
 * Turns a numeric connection state into its name and writes that name through ConnectionLogger.
 */
package unnamed

/**
 * Logs the connection state picked by [state]; any index above 4 logs the device-not-found state
 */
suspend fun logConnectionState(state: Int) {
  // Negative values also fall to the else branch, so they are logged as the device-not-found
  // state.
  when(state) {
    0 -> ConnectionLogger.log("STATE_COM_NOT_ENABLED")
    1 -> ConnectionLogger.log("STATE_COM_NOT_SUPPORTED")
    2 -> ConnectionLogger.log("STATE_DEVICE_CONNECTED")
    3 -> ConnectionLogger.log("STATE_DEVICE_CONNECTING")
    4 -> ConnectionLogger.log("STATE_DEVICE_DISCONNECTED")
    else -> ConnectionLogger.log("STATE_DEVICE_NOT_FOUND")
  }
}
