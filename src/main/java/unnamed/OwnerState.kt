/*
 * Life states of an owner of observed objects, in order: only Idle and later accept changes.
 */
package unnamed

enum class OwnerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
