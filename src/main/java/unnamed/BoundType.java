/*
 * The unwrapped form of a type that structural type equality compares: its constructor, its
 * arguments and its nullability.
 */
package unnamed;

import java.util.List;

public interface BoundType {
    TableInfo getTableInfo();

    List getArguments();

    boolean isNullable();
}
