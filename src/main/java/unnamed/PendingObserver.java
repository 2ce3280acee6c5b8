/*
 * Marks an owner whose entry may never be dropped while it is still pending; finding one in the
 * remembered entries during invalidateEntry is an error.
 */
package unnamed;

public interface PendingObserver extends PropertyOwner {
}
