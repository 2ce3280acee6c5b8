/*
 * Replaces types by other types, for example type parameters by the arguments bound to them. A
 * type the substitution does not touch comes back as it is.
 */
package unnamed;

public interface SubstitutionContext {
    TypeBase substitute(TypeBase type);
}
