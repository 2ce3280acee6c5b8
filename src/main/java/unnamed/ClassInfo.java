/*
 * What looking a class up in a module finds: the class id, and whether it is a stand-in made for
 * a class that has no Kotlin declaration of its own.
 */
package unnamed;

public interface ClassInfo {
    ClassIdentifier getClassId();

    boolean isSynthetic();
}
