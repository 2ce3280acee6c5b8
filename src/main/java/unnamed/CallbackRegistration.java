/*
 * Component callbacks that a view registers on the application while it is attached
 * (AttachStateListener kind 0); registered tells whether they are registered now.
 */
package unnamed;

public final class CallbackRegistration {
    public final Object callbacks;
    public boolean registered;

    public CallbackRegistration(ComponentCallbacksAdapter callbacks) {
        this.callbacks = callbacks;
    }
}
