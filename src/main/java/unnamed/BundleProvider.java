/*
 * Exposes a single Bundle through getBundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {

    Bundle getBundle();
}
