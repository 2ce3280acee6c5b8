/*
 * Final ConfigurableView built from a config source alone, so its child is CosName.DEFAULT.
 */
package unnamed;

public final class SubConfigurableView extends ConfigurableView {

    public SubConfigurableView(ConfigSource viewConfig) {
        super(viewConfig);
    }

}
