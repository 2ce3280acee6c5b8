/*
 * Something that emits events to the screens of a procedure, such as the vehicle label event
 * stream.
 */
package unnamed

interface EventSource
