/*
 * Loads the emoji metadata off the caller's thread and reports the result to the callback.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public interface AsyncInitializer {
    void initializeAsync(EmojiCompat.MetadataRepoLoaderCallback callback);
}
