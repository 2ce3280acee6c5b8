/*
 * Carries whether a class file was written by a pre-release compiler.
 */
package unnamed;

public final class ReleaseFlagHolder {
    public final boolean preRelease;

    public ReleaseFlagHolder(boolean preRelease) {
        this.preRelease = preRelease;
    }

    @Override
    public String toString() {
        return this.preRelease ? "pre-release" : "release";
    }
}
