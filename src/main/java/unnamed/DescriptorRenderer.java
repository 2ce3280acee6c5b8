/*
 * Prints a property declaration the way Kotlin writes it, for example "val name".
 */
package unnamed;

public final class DescriptorRenderer {
    public static final RendererConfig CONFIG = new RendererConfig("val");

    private DescriptorRenderer() {
    }

    public static String render(Descriptor descriptor) {
        return CONFIG.propertyKeyword + " " + descriptor.getName().asString();
    }
}
