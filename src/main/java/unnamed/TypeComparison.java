/*
 * Strict structural equality of two types: equal constructors, equal nullability and pairwise
 * equal arguments. DEFAULT is the shared instance.
 */
package unnamed;

import java.util.List;

public final class TypeComparison {
    public static final TypeComparison DEFAULT = new TypeComparison();

    /**
     * Checks cheapest differences first, nullability, then constructor, then arguments in order,
     * and returns false at the first mismatch.
     */
    public boolean equalTypes(BoundType first, BoundType second) {
        // Same reference, including both null, is equal without further checks.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.isNullable() != second.isNullable()) {
            return false;
        }
        // Objects.equals lets two null constructors count as equal instead of throwing.
        if (!java.util.Objects.equals(first.getTableInfo(), second.getTableInfo())) {
            return false;
        }
        List firstArguments = first.getArguments();
        List secondArguments = second.getArguments();
        // Checking sizes first keeps the loop below from indexing past the shorter list.
        if (firstArguments.size() != secondArguments.size()) {
            return false;
        }
        for (int i = 0; i < firstArguments.size(); i++) {
            if (!java.util.Objects.equals(firstArguments.get(i), secondArguments.get(i))) {
                return false;
            }
        }
        return true;
    }
}
