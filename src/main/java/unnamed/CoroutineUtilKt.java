/*
 * Base of the values that describe a JVM member or type and can give its descriptor text; unless
 * a subclass builds another one, the descriptor is the value's text.
 */
package unnamed;

public abstract class CoroutineUtilKt {
    public String getDescriptor() {
        return toString();
    }
}
