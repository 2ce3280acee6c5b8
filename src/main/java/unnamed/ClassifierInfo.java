/*
 * The classifier (class, interface or type parameter) a type refers to, by its name.
 */
package unnamed;

public interface ClassifierInfo {
    Name getName();
}
