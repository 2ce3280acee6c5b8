/*
 * A class literal constant (such as String::class), given by the class name.
 */
package unnamed;

public final class ResourceStringValue extends ValueHolder2 {
    public final String value;

    public ResourceStringValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceStringValue && ((ResourceStringValue) other).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceStringValue(className=" + this.value + ")";
    }
}
