/*
 * Opens a database by name; ":memory:" asks for one that lives in memory only.
 */
package unnamed

fun interface DatabaseFactory {
    fun create(name: String): Any?
}
