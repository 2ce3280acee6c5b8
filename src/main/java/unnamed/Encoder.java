/*
 * Writes a tree of groups, such as a user interface being composed, keeping track of how deeply
 * nested the current group is. shouldExecute tells whether a group's content has to be written
 * again, from its change flags; when it does not, skipToGroupEnd moves past the group.
 */
package unnamed;

public abstract class Encoder {
    public int depth;

    public Encoder() {
    }

    public abstract boolean shouldExecute(int changed, boolean parametersChanged);

    public abstract void skipToGroupEnd();
}
