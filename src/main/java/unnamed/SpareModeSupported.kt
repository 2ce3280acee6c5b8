/*
 * Where a wheel-grid page sits in its pager, which decides its arrows: SINGLE shows none, FIRST
 * only the right (next) arrow, LAST only the left (previous) arrow, MIDDLE both.
 */
package unnamed

enum class SpareModeSupported {
    SINGLE,
    FIRST,
    LAST,
    MIDDLE
}
