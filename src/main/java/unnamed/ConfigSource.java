/*
 * The stream behind an external object (XObject) of a PDF document: a COS stream whose
 * dictionary holds the object's attributes and whose data holds its content. The no-argument form
 * starts a new empty stream.
 */
package unnamed;

public final class ConfigSource implements CosObjectHolder {
    public final CosStream stream;

    public ConfigSource() {
        this(new CosStream());
    }

    public ConfigSource(CosStream stream) {
        this.stream = stream;
    }

    @Override
    public CosStream getCosObject() {
        return this.stream;
    }
}
