/*
 * How declarations are printed: the keyword written before a property's name.
 */
package unnamed;

public final class RendererConfig {
    public final String propertyKeyword;

    public RendererConfig(String propertyKeyword) {
        this.propertyKeyword = propertyKeyword;
    }
}
