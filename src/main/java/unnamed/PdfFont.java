/*
 * A font used by a content stream. DEFAULT is Helvetica, one of the standard 14 fonts every PDF
 * reader has, so nothing is embedded; text is encoded with WinAnsiEncoding (Windows-1252).
 */
package unnamed;

import java.nio.charset.Charset;

public final class PdfFont {
    public static final PdfFont DEFAULT = new PdfFont(CosName.HELVETICA);

    public final CosDictionary dictionary;
    public final Charset encoding = Charset.forName("windows-1252");

    public PdfFont(CosName baseFont) {
        this.dictionary = new CosDictionary();
        this.dictionary.setItem(CosName.TYPE, CosName.FONT);
        this.dictionary.setItem(CosName.SUBTYPE, CosName.TYPE1);
        this.dictionary.setItem(CosName.BASE_FONT, baseFont);
        this.dictionary.setItem(CosName.ENCODING, CosName.WIN_ANSI_ENCODING);
    }

    /**
     * Text as bytes of the font's encoding; characters the encoding lacks become '?'.
     */
    public byte[] encode(String text) {
        return text.getBytes(this.encoding);
    }
}
