/*
 * A class literal constant of an array type (such as Array<String>::class): the element class name
 * and how many array levels wrap it.
 */
package unnamed;

public final class QuantityStringValue extends ValueHolder2 {
    public final String className;
    public final int arrayDimensionCount;

    public QuantityStringValue(String className, int arrayDimensionCount) {
        this.className = className;
        this.arrayDimensionCount = arrayDimensionCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuantityStringValue)) {
            return false;
        }
        QuantityStringValue that = (QuantityStringValue) other;
        return that.className.equals(this.className) && that.arrayDimensionCount == this.arrayDimensionCount;
    }

    @Override
    public int hashCode() {
        return this.className.hashCode() * 31 + this.arrayDimensionCount;
    }

    @Override
    public String toString() {
        return "QuantityStringValue(className=" + this.className + ", arrayDimensionCount=" + this.arrayDimensionCount + ")";
    }
}
