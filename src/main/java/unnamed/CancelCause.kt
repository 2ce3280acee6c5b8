/*
 * The change that made a set of observed objects change, passed along with them.
 */
package unnamed

interface CancelCause
