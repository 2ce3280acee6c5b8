/*
 * The background job started by EmojiInitializer. Kind 1 builds the font request for the
 * platform's downloadable emoji font and runs the font loader on the current (background)
 * thread; any failure before loading is reported to the callback and the executor is stopped.
 */
package unnamed;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

public final class InitRunnable implements Runnable {
    public final EmojiInitializer initializer;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public InitRunnable(EmojiInitializer initializer, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.initializer = initializer;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms",
                    "emojicompat-emoji-font", java.util.Collections.emptyList());
            EmojiFontLoader loader = new EmojiFontLoader(initializer.context, request, new FontProviderHelper(), callback, executor);
            new TaskRunnable(12, loader).run();
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
