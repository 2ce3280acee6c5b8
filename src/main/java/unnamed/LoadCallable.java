/*
 * Runs a font load as a Callable with the stored data string, context, request and int; $id
 * selects how the request is passed to FontLoader.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final int $id;
    public final String data;
    public final Context imageView;
    public final Object requestedSet;
    public final int hasBytes;

    public LoadCallable(String data, Context imageView, Object requestedSet, int hasBytes, int $id) {
        this.$id = $id;
        this.data = data;
        this.imageView = imageView;
        this.requestedSet = requestedSet;
        this.hasBytes = hasBytes;
    }

    @Override
    public final Object call() {
        LoadResult result;
        switch ($id) {
            case 0: {
                ArrayList<Object> fontRequests = new ArrayList<>(1);
                // Id 0 wraps one non-null FontRequest in an unmodifiable single-element list.
                fontRequests.add(Objects.requireNonNull((FontRequest) requestedSet));
                return FontLoader.load(data, imageView, Collections.unmodifiableList(fontRequests), hasBytes);
            }
            default:
                // Other ids pass requestedSet as an ArrayList. Any Throwable, including a failed
                // cast, becomes LoadResult(-3) instead of propagating.
                try {
                    result = FontLoader.load(data, imageView, (ArrayList) requestedSet, hasBytes);
                } catch (Throwable throwable) {
                    result = new LoadResult(-3);
                }
                return result;
        }
    }
}
