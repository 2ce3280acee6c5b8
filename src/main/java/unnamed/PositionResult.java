/*
 * A window size worked out two ways: packed in pixels and packed in density-independent pixels.
 */
package unnamed;

public final class PositionResult {
    public final long sizePx;
    public final long sizeDp;

    public PositionResult(long sizePx, long sizeDp) {
        this.sizePx = sizePx;
        this.sizeDp = sizeDp;
    }
}
