/*
 * Outcome of fetching one font from a font provider: the result code (0 means found), the file's
 * content uri and its style.
 */
package unnamed;

import android.net.Uri;

public final class FontResult {
    public final int resultCode;
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontResult(int resultCode, Uri uri, int weight, boolean italic) {
        this.resultCode = resultCode;
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
