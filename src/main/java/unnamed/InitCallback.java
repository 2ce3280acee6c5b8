/*
 * EmojiCompat initialisation callback that, once emoji data is ready, asks for a refresh of
 * whatever it was registered for.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public abstract class InitCallback extends EmojiCompat.InitCallback {
    public abstract void scheduleRefresh();

    @Override
    public void onInitialized() {
        scheduleRefresh();
    }
}
