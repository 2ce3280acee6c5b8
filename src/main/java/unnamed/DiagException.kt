/*
 * A failure the diagnostic tool reported, with the tool's error code; codes 65536, 65537 and 4098
 * mean the tool's software is too old for the request.
 */
package unnamed

class DiagException(val code: Int, message: String? = null) : Exception(message ?: "Diagnostic error $code")
