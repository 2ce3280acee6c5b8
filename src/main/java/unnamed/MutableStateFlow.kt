/*
 * A state flow whose value can be set: invoke sets the value, and collectors see it.
 */
package unnamed

interface MutableStateFlow<T> : StateFlow<T>, FlowSource<T>
