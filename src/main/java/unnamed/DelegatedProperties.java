/*
 * The delegated properties of the overridden-member lookup; it has none.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public final class DelegatedProperties {
    public static final PropertyReference[] properties = new PropertyReference[0];

    private DelegatedProperties() {
    }
}
