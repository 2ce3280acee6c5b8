/*
 * Tracks activity-result registrations by string key, giving each key a unique int request code
 * stored in two mirrored maps. Results that arrive while a key has no callback or no pending
 * launch are parked in savedResults and handed over when the key registers.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

public final class ActivityResultRegistry {
    public final ArrayList pendingLaunches;
    public final LinkedHashMap keyToRequestCode;
    public final transient LinkedHashMap callbacks;
    public final LinkedHashMap requestCodeToKey;
    public final LinkedHashMap launchers;
    public final LinkedHashMap pendingResults;
    public final Bundle savedResults;

    /**
     * Returns false only when the request code was never registered; otherwise the result is
     * either delivered now or stored for later.
     */
    public final boolean dispatchResult(int i, int i2, Intent intent) {
        String key = (String) this.requestCodeToKey.get(i);
        if (key == null) {
            return false;
        }
        CallbackRecord callbackRecord = (CallbackRecord) this.callbacks.get(key);
        // A result is delivered only to a live callback whose launch is still pending; otherwise
        // any pendingResults entry for the key is removed and the result is stored as a
        // PendingActivityResult in savedResults.
        if ((callbackRecord != null ? callbackRecord.callback : null) == null || !this.pendingLaunches.contains(key)) {
            this.pendingResults.remove(key);
            this.savedResults.putParcelable(key, new PendingActivityResult(intent, i2));
            return true;
        }
        callbackRecord.callback.onResult(callbackRecord.contract.parseResult(intent, i2));
        this.pendingLaunches.remove(key);
        return true;
    }

    public final ActivityLauncher register(String key, BrushSource brushSource, ResultCallback callback) {
        Number num;
        if (this.keyToRequestCode.get(key) == null) {
            // take the first generated request code that is not in use yet
            Iterator iterator = ((NumberSequence) Sequences.generate(new CodeGenerator(0))).iterator();
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                }
                num = (Number) iterator.next();
            } while (this.requestCodeToKey.containsKey(num.intValue()));
            int generatedRequestCode = num.intValue();
            this.requestCodeToKey.put(generatedRequestCode, key);
            this.keyToRequestCode.put(key, generatedRequestCode);
        }
        // Registering again replaces the callback record but keeps the existing request code.
        this.callbacks.put(key, new CallbackRecord(callback, brushSource));
        if (this.pendingResults.containsKey(key)) {
            Object pendingResult = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.onResult(pendingResult);
        }
        Object parcel;
        // API 34 and newer use the typed getter; older releases fetch the value untyped and drop
        // anything that is not a PendingActivityResult.
        if (Build.VERSION.SDK_INT >= 34) {
            parcel = Api34Bundles.getParcelable(savedResults, key);
        } else {
            parcel = savedResults.getParcelable(key);
            if (!PendingActivityResult.class.isInstance(parcel)) {
                parcel = null;
            }
        }
        PendingActivityResult activityResult = (PendingActivityResult) parcel;
        if (activityResult != null) {
            // Removed before the callback runs, so the saved result is delivered once.
            this.savedResults.remove(key);
            callback.onResult(brushSource.parseResult(activityResult.data, activityResult.resultCode));
        }
        return new ActivityLauncher(3, this, key);
    }

    public ActivityResultRegistry() {
        this.requestCodeToKey = new LinkedHashMap();
        this.keyToRequestCode = new LinkedHashMap();
        this.launchers = new LinkedHashMap();
        this.pendingLaunches = new ArrayList();
        this.callbacks = new LinkedHashMap();
        this.pendingResults = new LinkedHashMap();
        this.savedResults = new Bundle();
    }
}
