/*
 * Reads typed values out of a Bundle on every API level, handing on to BundleCompat: a
 * Parcelable of a given class, or a list of Parcelables.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> cls) {
        return BundleCompat.getParcelable(bundle, key, cls);
    }

    public static ArrayList<Parcelable> getParcelableList(Bundle bundle, String key) {
        return BundleCompat.getParcelableArrayList(bundle, key, Parcelable.class);
    }

    public static ArrayList getArrayList(Bundle bundle, String key) {
        return BundleCompat.getParcelableArrayList(bundle, key, Parcelable.class);
    }
}
