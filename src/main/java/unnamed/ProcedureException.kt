/*
 * A receiver reading procedure could not go on; code names the step that failed, as shown to the
 * user with the message of cause.
 */
package unnamed

class ProcedureException(val code: String, cause: Throwable) : Exception("$code: ${cause.message}", cause)
