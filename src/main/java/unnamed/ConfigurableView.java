/*
 * View base whose constructors pass a config source or PDF content, plus a CosName child, to
 * BaseView; the one-argument form uses CosName.DEFAULT as the child.
 */
package unnamed;

public class ConfigurableView extends BaseView {

    public ConfigurableView(ConfigSource value) {
        super(value, CosName.DEFAULT);
    }

    public ConfigurableView(ConfigSource config, CosName child) {
        super(config, child);
    }

    public ConfigurableView(PdfContent config, CosName child) {
        super(config, child);
    }

}
