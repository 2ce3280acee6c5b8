/*
 * Runs the text of an edit field through EmojiCompat so emoji are shown with the bundled font.
 * Mode 1 processes the whole text; other modes only the part before the cursor. Nothing happens
 * for a missing view or before EmojiCompat has loaded.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public abstract class EditTextProcessor {
    public static void process(EditText view, int mode) {
        if (view == null || !EmojiCompat.isConfigured()) {
            return;
        }
        EmojiCompat compat = EmojiCompat.get();
        if (compat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }
        Editable text = view.getEditableText();
        if (text == null) {
            return;
        }
        int end = mode == 1 ? text.length() : Math.max(0, view.getSelectionStart());
        compat.process(text, 0, end);
    }
}
