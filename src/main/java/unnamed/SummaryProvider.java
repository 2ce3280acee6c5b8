package unnamed;

import androidx.preference.Preference;

/**
 * Interface definition for a callback to be invoked to provide a summary for a {@link
 * Preference}.
 *
 */
public interface SummaryProvider {

  /**
   * Provide the summary.
   */
  CharSequence provideSummary(Preference preference);
}
