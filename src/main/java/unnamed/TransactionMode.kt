/*
 * How LearningActivity.applyStep puts a step's fragment on screen: REPLACE animates it in and
 * pushes it on the back stack, ADD commits it with no animation and no back stack entry, NOTHING
 * commits no transaction (the fragment is already there).
 */
package unnamed

enum class TransactionMode {
    REPLACE,
    ADD,
    NOTHING
}
