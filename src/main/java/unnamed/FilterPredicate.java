package unnamed;

/**
 * Single-method test that decides whether a FilterEntry passes a filter.
 */
public interface FilterPredicate {
    boolean test(FilterEntry filterEntity);
}
