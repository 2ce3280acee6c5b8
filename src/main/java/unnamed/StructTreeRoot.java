/*
 * Wraps a structure tree root dictionary, reading and writing its entries through the COS object
 * that StructureNode supplies. Getters check the stored type and return null, -1 or an empty map
 * when an entry is absent or has another type, so callers must handle those defaults. Setters
 * write straight into the dictionary and replace any earlier value.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class StructTreeRoot extends StructureNode {
    /**
     * Type name handed to StructureNode when a new root dictionary is created.
     */
    private static final String TYPE = "StructTreeRoot";

    /**
     * Creates a new structure tree root dictionary.
     */
    public StructTreeRoot() {
        super(TYPE);
    }

    /**
     * Creates a wrapper over an existing structure tree root dictionary.
     *
     * @param dict the structure tree root dictionary
     */
    public StructTreeRoot(final CosDictionary dict) {
        super(dict);
    }

    /**
     * Sets the struct parent key.
     *
     * @param structKey the key to store
     */
    public void setStructParentKey(final int structKey) {
        // Stored as an integer entry; the getter reports -1 when it is absent.
        getCosObject().setInt(CosName.STRUCT_PARENT_KEY, structKey);
    }

    /**
     * Sets the role map.
     *
     * @param roleMap the role map entries
     */
    public void setRoleMap(final Map<String, String> roleMap) {
        // Builds a fresh dictionary, so entries from an earlier role map are not kept. Each local
        // name becomes a name key and its standard type a string value, and an empty map stores an
        // empty dictionary.
        final CosDictionary roleMapDict = new CosDictionary();
        for (final Map.Entry<String, String> e : roleMap.entrySet()) {
            final String local = e.getKey();
            final String standard = e.getValue();
            roleMapDict.setString(CosName.of(local), standard);
        }
        getCosObject().setItem(CosName.ROLE_MAP, roleMapDict);
    }

    /**
     * Returns the parent tree.
     *
     * @return parent tree, or {@code null} if it is missing
     */
    public ParentTree getParentTree() {
        final CosObject parent = getCosObject().getObject(CosName.PARENT_TREE);
        if (parent instanceof CosDictionary) {
            // Each call returns a new wrapper over the same stored dictionary.
            return new ParentTreeNode((CosDictionary) parent);
        }
        return null;
    }

    /**
     * Returns the child nodes of the structure hierarchy.
     *
     * @return Child nodes of the structure hierarchy.
     */
    public CosObject getKids() {
        // Returned as stored, which may be any COS object or null.
        return getCosObject().getObject(CosName.KIDS);
    }

    /**
     * Returns the child nodes as an array, looking one level into a kids dictionary, or {@code null}.
     *
     * @return Child nodes of the structure hierarchy.
     */
    @Deprecated
    public CosBase getKidsArray()
    {
        CosObject kObj = getCosObject().getObject(CosName.KIDS);
        CosBase k = null;
        // When kids is a dictionary, that dictionary's own kids entry is used instead, looking
        // only one level deep; a result that is not a CosBase yields null.
        if (kObj instanceof CosDictionary) {
            CosObject objk = ((CosDictionary) kObj).getObject(CosName.KIDS);
            if (objk instanceof CosBase) {
                k = (CosBase) objk;
            }
        }
        else if (kObj instanceof CosBase) {
            k = (CosBase) kObj;
        }
        return k;
    }

    /**
     * Returns the class map attribute.
     *
     * @return class map, or {@code null} if it is missing
     */
    public ClassMap getClassMap() {
        final CosObject classMap = getCosObject().getObject(CosName.CLASS_MAP);
        if (classMap instanceof CosDictionary) {
            return new ClassMap((CosDictionary) classMap);
        }
        return null;
    }

    /**
     * Returns the struct parent key
     * or -1 if it is not set.
     *
     * @return the struct parent key,
     *         or -1 if not set
     */
    public int getStructParentKey() {
        return getCosObject().getInt(CosName.STRUCT_PARENT_KEY, null, -1);
    }

    /**
     * Returns the role map, or an empty map if it is missing or cannot be read.
     *
     * @return role map
     */
    public Map<String, Object> getRoleMap() {
        final CosObject roleMap = getCosObject().getObject(CosName.ROLE_MAP);
        if (roleMap instanceof CosDictionary) {
            try {
                // keeps the IOException handler reachable for the compiler
                if (false) {
                    throw (IOException) null;
                }
                return CosMapUtil.toMap((CosDictionary) roleMap);
            } catch (IOException e) {
                // A read failure is logged and then falls through to the empty map instead of
                // propagating.
                Log.e("PdfBox-Android", e.getMessage(), e);
            }
        }
        // A new HashMap on each call, so changing it does not touch the dictionary.
        return new HashMap<>();
    }

    public void setParentTree(final ParentTree value) {
        // Wrapper values go through setHolder, while raw COS objects, as in setKids, go through
        // setItem.
        getCosObject().setHolder(CosName.PARENT_TREE, value);
    }

    public void setKids(final CosObject value) {
        getCosObject().setItem(CosName.KIDS, value);
    }

    public void setClassMap(final ClassMap value) {
        getCosObject().setHolder(CosName.CLASS_MAP, value);
    }
}
