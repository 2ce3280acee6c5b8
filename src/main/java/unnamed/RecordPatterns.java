/*
 * The form of a receiver record a scan answer carries: radio frequency, record marker, receiver
 * kind (6 or 7) and the 0B record type, compiled on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordPatterns {
    public static final Lazy<RegexHolder> regex =
            LazyKt.lazy(() -> new RegexHolder("r:.-00[78].-..-[67].{9}0B.{16,20}"));

    private RecordPatterns() {
    }
}
