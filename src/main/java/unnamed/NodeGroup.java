/*
 * A group of widget runs that are solved together (for example a chain).
 */
package unnamed;

import java.util.ArrayList;

public final class NodeGroup {
    public final ArrayList<ConstraintDimension> runs = new ArrayList<>();

    public final void add(ConstraintDimension run) {
        runs.add(run);
        run.helper = this;
    }
}
