/*
 * Implements Callbacks with empty onStart and onStop bodies, which subclasses may override.
 */
package unnamed;

public abstract class EmptyCallbacks implements Callbacks {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
