/*
 * Declares an empty IdentifierDialogFragment subclass with no members or overrides.
 */
package unnamed

class CoroutineErrorHandler : IdentifierDialogFragment()
