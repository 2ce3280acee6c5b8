/*
 * The tables a name resolver of serialized metadata reads (DelegatingHolder's role 13): the string
 * table, the table of qualified names (each a short name, a kind and the index of its parent), and
 * the split form of a resolved name.
 * The one-letter members are the names the holder reads, each described where it is declared.
 */
package unnamed

/** Strings of the metadata by index (i). */
class StringTable(@JvmField val i: List<String?>)

/** Qualified name entries by index (i). */
class QualifiedNameTable(@JvmField val i: List<QualifiedNameEntry>)

/** What a qualified name entry names: a class, a package, or a local class. */
enum class QualifiedNameKind {
    CLASS,
    PACKAGE,
    LOCAL
}

/** One qualified name: k is its short name's string index, l its kind, j its parent (-1: none). */
class QualifiedNameEntry(
    @JvmField val k: Int,
    @JvmField val l: QualifiedNameKind,
    @JvmField val j: Int
)

/** A resolved qualified name: h its package parts, i its class parts and j whether it is local. */
class ResolvedName(
    @JvmField val h: List<String?>,
    @JvmField val i: List<String?>,
    @JvmField val j: Boolean
)
