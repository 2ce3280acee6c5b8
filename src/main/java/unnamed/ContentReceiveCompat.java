/*
 * Passes content into a View's receive-content handling, converting between fy and the platform
 * ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public abstract class ContentReceiveCompat {

    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        ContentInfo info = payload.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        // Null means the view used all the content; getting the same instance back means it used
        // none, so the original payload is returned, and anything else is wrapped again.
        if (result == null) return null;
        return result == info ? payload : ContentInfoCompat.toContentInfoCompat(result);
    }

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
