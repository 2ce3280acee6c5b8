/*
 * A search of the received lines by two regular expressions: pattern selects the lines and
 * secondPattern the part that answers the query.
 */
package unnamed

interface PatternQuery {
    val pattern: String
    val secondPattern: String
}
