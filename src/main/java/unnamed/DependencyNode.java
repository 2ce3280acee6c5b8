/*
 * One position in the layout dependency graph (the start or end of a widget run). targets are the
 * nodes it is placed from, dependents the nodes placed from it. Once resolved, value is final and
 * the dependents are asked to update. Its own update resolves it from its first resolved target
 * plus margin, or plus marginFactor times the resolved marginDependency size.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode implements Dependency {
    public final ConstraintDimension run;
    public final ArrayList<DependencyNode> targets = new ArrayList<>();
    public final ArrayList<Dependency> dependents = new ArrayList<>();
    public int margin;
    public int marginFactor = 1;
    public DimensionNode marginDependency;
    public boolean resolved;
    public int value;

    public DependencyNode(ConstraintDimension run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Dependency dependent : new ArrayList<>(dependents)) {
            dependent.update();
        }
    }

    @Override
    public void update() {
        if (resolved) {
            return;
        }
        for (DependencyNode target : targets) {
            if (!target.resolved || target instanceof DimensionNode) {
                continue;
            }
            if (marginDependency != null) {
                if (marginDependency.resolved) {
                    resolve(target.value + marginFactor * marginDependency.value);
                }
            } else {
                resolve(target.value + margin);
            }
            return;
        }
    }

    public void clear() {
        resolved = false;
        value = 0;
    }
}
