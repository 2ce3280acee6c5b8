/*
 * Handle returned when a key registers with an ActivityResultRegistry (kind 3). launch marks a
 * launch as pending for the key, so the next result for its request code is delivered;
 * unregister forgets the key and everything kept for it.
 */
package unnamed;

public final class ActivityLauncher {
    public final int kind;
    public final Object registry;
    public final String key;

    public ActivityLauncher(int kind, Object registry, String key) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public final int launch() {
        ActivityResultRegistry owner = (ActivityResultRegistry) registry;
        Integer requestCode = (Integer) owner.keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key " + key);
        }
        owner.pendingLaunches.add(key);
        return requestCode;
    }

    public final void unregister() {
        ActivityResultRegistry owner = (ActivityResultRegistry) registry;
        owner.pendingLaunches.remove(key);
        Integer requestCode = (Integer) owner.keyToRequestCode.remove(key);
        if (requestCode != null) {
            owner.requestCodeToKey.remove(requestCode);
        }
        owner.callbacks.remove(key);
        owner.pendingResults.remove(key);
        owner.savedResults.remove(key);
    }
}
