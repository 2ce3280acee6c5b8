/*
 * A JVM type as a descriptor describes it: a primitive (or void), an object type or an array.
 */
package unnamed;

public abstract class JvmTypeDesc {
    @Override
    public String toString() {
        return PressureTemperatureUnits.descriptorOf(this);
    }
}
