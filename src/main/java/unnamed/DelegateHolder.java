/*
 * The object a DelegatingHandle reads its availability from; at runtime it is a Holder.
 */
package unnamed;

public interface DelegateHolder {
}
