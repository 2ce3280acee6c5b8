/*
 * Abstract base that extends BaseHolder and adds no members of its own.
 */
package unnamed

abstract class DtcOperationBase : BaseHolder() {
}
