/*
 * Calls a reflected member with an argument array and names the member it calls.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;

public interface Accessor {
    Member getMember();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
