/*
 * An external object (XObject) of a PDF document, such as a form: a stream whose dictionary is
 * marked with Type XObject and the given Subtype. It is built over an existing stream, or, for a
 * document content, over a new empty one.
 */
package unnamed;

public abstract class BaseView implements CosObjectHolder {
    public static final CosName XOBJECT = CosName.of("XObject");

    public final ConfigSource source;

    public BaseView(ConfigSource source, CosName subtype) {
        this.source = source;
        CosDictionary dictionary = source.getCosObject().dictionary;
        dictionary.setItem(CosName.TYPE, XOBJECT);
        dictionary.setItem(CosName.SUBTYPE, subtype);
    }

    public BaseView(PdfContent content, CosName subtype) {
        this(new ConfigSource(), subtype);
    }

    @Override
    public CosStream getCosObject() {
        return this.source.getCosObject();
    }
}
