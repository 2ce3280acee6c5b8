/*
 * One linear row of a Solver: the sum of coefficient times variable over variables equals
 * constant.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SolverRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constant;
}
