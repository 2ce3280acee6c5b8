/*
 * Static throw helpers shared by many classes. Each one raises the exception its name describes,
 * the same ones Kotlin's own checks raise: fail and report an IllegalStateException,
 * indexOutOfBounds an IndexOutOfBoundsException, noSuchElement a NoSuchElementException and
 * noWhenBranchMatched or unreachable a NoWhenBranchMatchedException. None of them returns.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
