/*
 * A text field and the view that contains it, as a text dialog builds them; view is the field
 * that takes the typed text.
 */
package unnamed;

import android.view.View;

public final class InputHolder {
    public final View container;
    public final View editText;
    public final View view;

    public InputHolder(View container, View editText) {
        this.container = container;
        this.editText = editText;
        this.view = editText;
    }

    /**
     * A single view that both contains and takes the text.
     */
    public InputHolder(View view) {
        this.container = view;
        this.editText = view;
        this.view = view;
    }
}
