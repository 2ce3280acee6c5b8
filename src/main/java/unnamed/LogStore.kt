/*
 * The shared store of lines received from the device: a SharedFlow of text lines that answer
 * filters collect.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlow

typealias LogStore = SharedFlow<String>
