/*
 * A record tied to the Dependencies whose callbacks it belongs to.
 */
package unnamed;

public final class FrameHolder extends Holder {
    public final Dependencies dependencies;

    public FrameHolder(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
