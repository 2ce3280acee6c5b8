/*
 * A remembered entry: the owner that receives the remember, forget and abandon calls.
 */
package unnamed;

public final class RememberEntry {
    public final PropertyOwner wrapped;

    public RememberEntry(PropertyOwner wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public String toString() {
        return "RememberEntry(wrapped=" + this.wrapped + ")";
    }
}
