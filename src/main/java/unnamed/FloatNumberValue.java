/*
 * A constant of type Float.
 */
package unnamed;

public final class FloatNumberValue extends ValueHolder2 {
    public final float value;

    public FloatNumberValue(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0f apart from -0.0f,
        // so equality agrees with Float.hashCode below.
        return other instanceof FloatNumberValue && Float.compare(((FloatNumberValue) other).value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "FloatNumberValue(value=" + this.value + ")";
    }
}
