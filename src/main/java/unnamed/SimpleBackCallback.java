/*
 * Platform back callback that does the owner's back action when back is invoked. Kind 1 serves a
 * BackCallbackRegistration.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class SimpleBackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object owner;

    public SimpleBackCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onBackInvoked() {
        ((BaseBackCallback) owner).handleOnBackPressed();
    }
}
