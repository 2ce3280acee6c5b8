/*
 * Small constraint solver for anchor positions. Variables stand for anchors; fixed values,
 * equalities (a = b + margin), linear rows and inequalities (a >= b + margin) are recorded, and
 * solve propagates known values through them until nothing changes: an equality or a row with one
 * unknown left gives that unknown, and an inequality whose two sides are known pushes a up to
 * b + margin. The strength argument orders nothing here; all relations are applied. Solved
 * values are stored on the anchors as final values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Solver {
    private final LinkedHashMap<Anchor, SolverVariable> variables = new LinkedHashMap<>();
    private final ArrayList<SolverRow> rows = new ArrayList<>();
    private final ArrayList<Object[]> inequalities = new ArrayList<>();
    private final LinkedHashMap<SolverRow, SolverVariable> derived = new LinkedHashMap<>();

    public final SolverVariable createVariable(Anchor anchor) {
        SolverVariable variable = variables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable(anchor);
            if (anchor.hasFinalValue) {
                variable.set(anchor.getFinalValue());
            }
            anchor.variable = variable;
            variables.put(anchor, variable);
        }
        return variable;
    }

    public final SolverRow createRow() {
        return new SolverRow();
    }

    public final void fixValue(SolverVariable variable, int value) {
        variable.set(value);
    }

    public final void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = new SolverRow();
        row.variables.put(a, 1.0f);
        row.variables.put(b, -1.0f);
        row.constant = margin;
        rows.add(row);
    }

    public final void addInequality(SolverVariable a, SolverVariable b, int margin, int strength) {
        inequalities.add(new Object[]{a, b, margin});
    }

    public final void addConstraint(SolverRow row) {
        rows.add(row);
    }

    public final void solve() {
        boolean changed = true;
        int rounds = 0;
        while (changed && rounds++ < 100) {
            changed = false;
            for (SolverRow row : rows) {
                SolverVariable unknown = null;
                float unknownCoefficient = 0.0f;
                float sum = 0.0f;
                int unknowns = 0;
                for (Map.Entry<SolverVariable, Float> entry : row.variables.entrySet()) {
                    if (entry.getKey().known && entry.getKey() != derived.get(row)) {
                        sum += entry.getValue() * entry.getKey().value;
                    } else {
                        unknowns++;
                        unknown = entry.getKey();
                        unknownCoefficient = entry.getValue();
                    }
                }
                if (unknowns == 1 && unknownCoefficient != 0.0f) {
                    float solved = (row.constant - sum) / unknownCoefficient;
                    if (!unknown.known || unknown.value != solved) {
                        unknown.set(solved);
                        derived.put(row, unknown);
                        changed = true;
                    }
                }
            }
            for (Object[] inequality : inequalities) {
                SolverVariable a = (SolverVariable) inequality[0];
                SolverVariable b = (SolverVariable) inequality[1];
                int margin = (Integer) inequality[2];
                if (a.known && b.known && a.value < b.value + margin) {
                    a.set(b.value + margin);
                    changed = true;
                }
            }
        }
        for (SolverVariable variable : variables.values()) {
            if (variable.known) {
                variable.anchor.setFinalValue(Math.round(variable.value));
            }
        }
    }

    public static int getPosition(Anchor anchor) {
        if (anchor.hasFinalValue) {
            return anchor.getFinalValue();
        }
        SolverVariable variable = anchor.variable;
        return variable != null && variable.known ? Math.round(variable.value) : 0;
    }
}
