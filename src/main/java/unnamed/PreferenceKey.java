/*
 * Identifies a preference by its class name and its K and L values, so two preferences that agree
 * on all three compare equal and hash alike; this makes the class usable as a map or set key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {

    public final String className;
    public final int layoutResource;
    public final int widgetLayoutResource;

    public PreferenceKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResource = preference.getLayoutResource();
        this.widgetLayoutResource = preference.getWidgetLayoutResource();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            PreferenceKey preferenceKey = (PreferenceKey) obj;
            if (this.layoutResource == preferenceKey.layoutResource && this.widgetLayoutResource == preferenceKey.widgetLayoutResource && TextUtils.equals(this.className, preferenceKey.className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines all three fields. The class name comes from getName, which never returns null,
        // so hashing it is always possible.
        return this.className.hashCode() + ((((this.layoutResource + 527) * 31) + this.widgetLayoutResource) * 31);
    }
}
