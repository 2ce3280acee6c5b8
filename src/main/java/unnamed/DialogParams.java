/*
 * What a DialogBuilder puts into the dialog it creates: title, message, custom view or item list,
 * the three buttons with their listeners, whether the dialog can be cancelled, and the cancel and
 * dismiss listeners. Fields left null are not applied.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public ListAdapter adapter;
    /**
     * Told the position of a tapped row of adapter; the dialog is dismissed after it runs.
     */
    public DialogInterface.OnClickListener itemClickListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener dismissListener;

    public DialogParams(Context context) {
        this.context = context;
    }

    /**
     * The custom view shown in the dialog's content area; the same field as view.
     */
    public View getCustomView() {
        return view;
    }

    public void setCustomView(View customView) {
        this.view = customView;
    }

    /**
     * The same listener as dismissListener.
     */
    public DialogInterface.OnDismissListener getOnDismissListener() {
        return dismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
