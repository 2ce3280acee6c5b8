/*
 * The changes were applied.
 */
package unnamed;

/**
 * Successful apply outcome, shared as one INSTANCE; its check never throws.
 */
public final class ApplySucceeded extends ApplyResult {
    public static final ApplySucceeded INSTANCE = new ApplySucceeded();

    private ApplySucceeded() {
    }

    @Override
    public boolean getSucceeded() {
        return true;
    }
}
