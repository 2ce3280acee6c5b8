/*
 * Gives any wrapper one accessor for its underlying COS object.
 */
package unnamed;

public interface CosObjectHolder {
    /**
     * Returns the COS object.
     * @return the COS object
     */
    CosObject getCosObject();
}
