/*
 * Asks a font provider for the fonts matching a request and reports them as FontResults.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public class FontProviderHelper {
    public FontResult[] fetchFonts(Context context, FontRequest request) throws Exception {
        // A null cancellation signal means the fetch can't be cancelled; provider failures
        // propagate to the caller as exceptions.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // A failed family becomes one entry carrying the family status code, no uri, weight
            // 400 and not italic.
            return new FontResult[]{new FontResult(result.getStatusCode(), null, 400, false)};
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        FontResult[] out = new FontResult[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            // Each font keeps its own result code, so entries of a successful family still need
            // checking; an empty family gives an empty array.
            out[i] = new FontResult(fonts[i].getResultCode(), fonts[i].getUri(), fonts[i].getWeight(), fonts[i].isItalic());
        }
        return out;
    }
}
