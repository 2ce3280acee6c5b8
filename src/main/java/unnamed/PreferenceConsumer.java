/*
 * Single-method callback that is handed one Preference to act on.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * Allows another object to operate on the specified preference.
 */
public interface PreferenceConsumer {
    void accept(Preference preference);
}
