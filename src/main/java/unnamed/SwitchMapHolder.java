/*
 * Builds a lookup table indexed by SwitchedKind ordinal that yields the case label used in
 * switches, with 0 meaning unmapped.
 */
package unnamed;

/**
 * Maps the ordinals of {@link SwitchedKind} to switch case labels.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$SwitchedKind;

    static {
        // Sized to every constant, so ordinals 2 and up keep 0.
        int[] map = new int[SwitchedKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        $SwitchMap$unnamed$SwitchedKind = map;
    }
}
