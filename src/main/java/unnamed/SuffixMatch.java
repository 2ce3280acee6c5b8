/*
 * A class name recognised as a function type: the kind of function and its arity.
 */
package unnamed;

public final class SuffixMatch {
    public final SuffixRule rule;
    public final int arity;

    public SuffixMatch(SuffixRule rule, int arity) {
        this.rule = rule;
        this.arity = arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuffixMatch)) {
            return false;
        }
        SuffixMatch other = (SuffixMatch) obj;
        // Rules are compared by identity; each shown rule kind has a private constructor and a
        // single INSTANCE, so equal kinds are the same object.
        return this.rule == other.rule && this.arity == other.arity;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal matches hold the same rule object and the same
        // arity.
        return this.rule.hashCode() * 31 + this.arity;
    }

    @Override
    public String toString() {
        return "KindWithArity(kind=" + this.rule + ", arity=" + this.arity + ')';
    }
}
