/*
 * Where a declaration came from (a source file, a class file...). NONE stands for declarations
 * without a source.
 */
package unnamed;

public interface SourceElement {
    SourceElement NONE = NoSourceElement.INSTANCE;

    /**
     * The file the declaration lives in, or null when there is none.
     */
    String getContainingFile();
}
