/*
 * The member a reflected callable hands its calls to; invokeMember runs it with the arguments.
 */
package unnamed;

public interface DelegateTarget {
    Object invokeMember(Object[] args);
}
