/*
 * Work queued to run once the current tracking pass has applied its changes.
 */
package unnamed;

public final class SideEffect {
    public final Runnable effect;

    public SideEffect(Runnable effect) {
        this.effect = effect;
    }

    public void run() {
        this.effect.run();
    }
}
