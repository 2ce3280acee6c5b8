/*
 * A TypedDictionary for a dictionary whose Type entry was recognised: kind 0 for a structure tree
 * root, kind 1 for a structure element.
 */
package unnamed;

public final class SubtypeDictionary extends TypedDictionary {
    public static final int KIND_STRUCT_TREE_ROOT = 0;
    public static final int KIND_STRUCT_ELEMENT = 1;

    public final int kind;

    public SubtypeDictionary(CosDictionary cosDictionary, int kind) {
        super(cosDictionary);
        this.kind = kind;
    }
}
