/*
 * An observer in a slot table: the values changed since its last pass and the callback they go to.
 */
package unnamed

class CountedItem(@JvmField val pending: ObjectSet, @JvmField val callback: AnswerCheck)
