/*
 * Something that holds a current record for values of type Code.
 */
package unnamed

interface Container<Code> {
    val current: Holder
}
