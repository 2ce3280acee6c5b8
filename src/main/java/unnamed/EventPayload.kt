/*
 * The data an EventSource sends with one event.
 */
package unnamed

interface EventPayload
