/*
 * Options for deriving an element list: whether elements are copied or shared.
 */
package unnamed;

public final class ElementOptions {
    public static final ElementOptions SHARED = new ElementOptions(false);
    public static final ElementOptions COPIED = new ElementOptions(true);

    public final boolean copyElements;

    public ElementOptions(boolean copyElements) {
        this.copyElements = copyElements;
    }
}
