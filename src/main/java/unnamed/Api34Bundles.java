/*
 * Bundle reads that use the typed getters of API 34 and up.
 */
package unnamed;

import android.os.Bundle;

public abstract class Api34Bundles {
    public static Object getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key, PendingActivityResult.class);
    }
}
