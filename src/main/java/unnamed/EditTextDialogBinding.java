/*
 * The views of the one-field text dialog: its root container, the text field, the field's layout
 * (which carries the hint) and the optional message line.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditTextDialogBinding {
    public final LinearLayoutCompat container;
    public final TextInputEditText editText;
    public final TextInputLayout editTextLayout;
    public final TextView message;

    public EditTextDialogBinding(LinearLayoutCompat container, TextInputEditText editText, TextInputLayout editTextLayout, TextView message) {
        this.container = container;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.message = message;
    }

    public final LinearLayoutCompat getRoot() {
        return container;
    }
}
