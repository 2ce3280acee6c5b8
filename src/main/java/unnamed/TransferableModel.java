/*
 * A model the screens hand to each other in bundles and intents, so it is Parcelable.
 */
package unnamed;

import android.os.Parcelable;

public interface TransferableModel extends Parcelable {
}
