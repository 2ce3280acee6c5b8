/*
 * Cancel listener whose kind picks the action; kind 2: the receiver choice of the security key
 * screen was dismissed, so the screen shows its button again.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 2:
                ((SetSecurityKeyFragment) target).setButtonVisible(true);
                break;
            default:
                break;
        }
    }
}
