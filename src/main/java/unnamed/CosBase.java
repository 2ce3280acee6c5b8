/*
 * Base class of the concrete COS objects (names, numbers, strings, arrays, dictionaries and
 * streams). Each subclass writes itself in PDF syntax through write.
 */
package unnamed;

public abstract class CosBase implements CosObject {
    public CosBase() {
    }
}
