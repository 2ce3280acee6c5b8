/*
 * Loads a typeface from a font provider for a list of font requests, trying them in order until
 * one gives a typeface. Results are cached by the caller's cache key, so the same fonts are built
 * once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.List;

public abstract class FontLoader {
    private static final LruCache<String, Typeface> CACHE = new LruCache<>(16);

    public static LoadResult load(String cacheKey, Context context, List requests, int style) {
        Typeface cached = CACHE.get(cacheKey);
        if (cached != null) {
            return new LoadResult(cached);
        }
        int status = -1;
        for (Object request : requests) {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(context, null, (FontRequest) request);
            } catch (Exception e) {
                status = -1;
                continue;
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                status = result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3;
                continue;
            }
            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
            if (typeface != null) {
                CACHE.put(cacheKey, typeface);
                return new LoadResult(typeface);
            }
            status = -3;
        }
        return new LoadResult(status);
    }
}
