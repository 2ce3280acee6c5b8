/*
 * A type parameter of a class or function: its name, its position among the owner's parameters,
 * its declared variance and its upper bounds.
 */
package unnamed;

import java.util.List;

public final class TypeParameterInfo {
    public final Name name;
    public final int index;
    public final VarianceKind variance;
    public final List upperBounds;

    public TypeParameterInfo(Name name, int index, VarianceKind variance, List upperBounds) {
        this.name = name;
        this.index = index;
        this.variance = variance;
        this.upperBounds = upperBounds;
    }

    @Override
    public String toString() {
        String label = this.variance.label;
        return label.isEmpty() ? this.name.asString() : label + " " + this.name;
    }
}
