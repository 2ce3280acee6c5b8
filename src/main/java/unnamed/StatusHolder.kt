/*
 * Holds the requirement a piece of work waits for.
 */
package unnamed

class StatusHolder(@JvmField val status: StatusFlags)
