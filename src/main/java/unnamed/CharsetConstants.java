/*
 * Looks up several standard charsets once when the class loads and exposes four of them as shared
 * constants; Charset.forName throws if a name is unsupported.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset ISO_8859_1;
    public static final Charset US_ASCII;
    public static final Charset UTF_16;
    public static final Charset UCS_2;

    static {
        ISO_8859_1 = Charset.forName("ISO-8859-1");
        UTF_16 = Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        US_ASCII = Charset.forName("US-ASCII");
        UCS_2 = Charset.forName("ISO-10646-UCS-2");
    }
}
