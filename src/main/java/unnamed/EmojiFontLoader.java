/*
 * Loads the emoji font from a font provider for EmojiCompat (TaskRunnable kind 12 does the work).
 * callback is the EmojiCompat callback that gets the metadata repo or the failure; it is read and
 * cleared under lock. cleanUp drops the callback and stops the loader's executor.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontProviderHelper providerHelper;
    public final ThreadPoolExecutor executor;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public EmojiFontLoader(Context context, FontRequest request, FontProviderHelper providerHelper,
                           EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.providerHelper = providerHelper;
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Returns the first font the provider reports; an empty answer is an error.
     */
    public final FontResult fetchFont() throws Exception {
        FontResult[] fonts = providerHelper.fetchFonts(context, request);
        if (fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public final void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
        if (executor != null) {
            executor.shutdown();
        }
    }
}
