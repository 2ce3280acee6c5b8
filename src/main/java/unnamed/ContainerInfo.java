/*
 * Holds the annotations attached to a type, in the order they were declared.
 */
package unnamed;

import java.util.List;

public interface ContainerInfo {
    List getAnnotationList();
}
