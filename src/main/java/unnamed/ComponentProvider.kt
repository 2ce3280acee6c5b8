/*
 * Something that hands out its dependency component.
 */
package unnamed

interface ComponentProvider {
    fun provide(): Any
}
