/*
 * Builds the app's alert dialogs. The setters record title, message, buttons, an item list and
 * listeners in params, and create turns them into an ActionBinding dialog with the builder's
 * theme; a theme of 0 takes the context's alert dialog theme. The short forms title, message,
 * positive and negative do the same as the set... methods.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Every setter overwrites the previous value in params, so the last call wins. create reads params
 * afresh on each call, so one builder can produce several dialogs. Setter calls made after create
 * do not change a dialog already built.
 */
public final class DialogBuilder {
    /**
     * The params field is public and final, so callers can set fields that have no setter here
     * (view, the neutral button, cancelable, dismissListener), and create still applies them.
     */
    public final DialogParams params;
    /**
     * Passed unchanged to the ActionBinding constructor in create.
     */
    public final int themeResId;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int themeResId) {
        this.params = new DialogParams(context);
        this.themeResId = themeResId;
    }

    public final DialogBuilder setTitle(int titleId) {
        // getText resolves the resource right away through params.context. A bad id therefore
        // fails at this call, not in create, and styled text is kept as a CharSequence.
        params.title = params.context.getText(titleId);
        return this;
    }

    public final DialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public final DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    /**
     * A dialog's single button, such as Close: it takes the positive position.
     */
    public final DialogBuilder setButton(int textId, DialogInterface.OnClickListener listener) {
        // Writes the same two fields as setPositiveButton, so if both are called only the later
        // one takes effect.
        return setPositiveButton(textId, listener);
    }

    public final DialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        // In create, an adapter takes precedence over a custom view.
        params.adapter = adapter;
        params.itemClickListener = listener;
        return this;
    }

    public final DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        params.onCancelListener = listener;
        return this;
    }

    public final DialogBuilder title(int titleId) {
        return setTitle(titleId);
    }

    public final DialogBuilder message(int messageId) {
        return setMessage(messageId);
    }

    public final DialogBuilder positive(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textId, listener);
    }

    public final DialogBuilder negative(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textId, listener);
    }

    public final ActionBinding create() {
        DialogParams p = this.params;
        ActionBinding dialog = new ActionBinding(p.context, themeResId);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.adapter != null) {
            // The list is built with the dialog's own context, so it picks up the dialog's theme
            // rather than the context stored in params.
            ListView list = new ListView(dialog.getContext());
            list.setAdapter(p.adapter);
            // The listener is copied before the lambda captures it, so replacing
            // params.itemClickListener after create leaves this dialog's rows unchanged.
            DialogInterface.OnClickListener itemListener = p.itemClickListener;
            list.setOnItemClickListener((parent, row, position, id) -> {
                if (itemListener != null) {
                    itemListener.onClick(dialog, position);
                }
                // Runs after the listener, and also when the listener is null, so every row tap
                // closes the dialog.
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        // A button appears only when its text is set; a listener given without text adds no
        // button.
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
        dialog.setCancelable(p.cancelable);
        // Touching outside is enabled only for a cancelable dialog. When cancelable is false, this
        // setter is not called at all.
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Both listeners are set even when null, so a null in params clears any listener already
        // on the dialog.
        dialog.setOnCancelListener(p.onCancelListener);
        dialog.setOnDismissListener(p.dismissListener);
        return dialog;
    }

    /**
     * Creates the dialog and shows it at once.
     */
    public final ActionBinding show() {
        ActionBinding dialog = create();
        dialog.show();
        return dialog;
    }
}
