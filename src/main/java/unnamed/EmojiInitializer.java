/*
 * Runs emoji setup off the caller's thread. The constructor keeps the application context for kind
 * 1 and the given context otherwise. initializeAsync then submits an InitRunnable carrying this
 * object, the codec and the pool itself to a fresh one-thread executor.
 */
package unnamed;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements AsyncInitializer {
    public final Context context;

    public EmojiInitializer(Context context, int kind) {
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public void initializeAsync(final EmojiCompat.MetadataRepoLoaderCallback codec) {
        final String name = "EmojiCompatInitializer";
        final ThreadFactory threadFactory = new NamedThreadFactory(name);
        final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        // With core size 0 and an unbounded deque, the first task still gets one worker, and the
        // maximum of 1 keeps tasks serial.
        final ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, workQueue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitRunnable(this, codec, threadPoolExecutor, 1));
    }
}
