/*
 * Where a conversion is asked for; conversions that need nothing from it ignore it.
 */
package unnamed;

public final class ConversionContext {
    public final String name;

    public ConversionContext(String name) {
        this.name = name;
    }
}
