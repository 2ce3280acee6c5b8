/*
 * Outcome of loading a typeface: the typeface, or a status code when none could be built
 * (0 means success; negative codes are failures, -3 an unexpected error).
 */
package unnamed;

import android.graphics.Typeface;

public final class LoadResult {
    public final Typeface typeface;
    public final int status;

    public LoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }

    public LoadResult(int status) {
        this.typeface = null;
        this.status = status;
    }

    public final boolean isSuccess() {
        return status == 0;
    }
}
