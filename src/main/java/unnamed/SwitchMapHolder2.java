/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, so switch
 * statements over Mode and Stage can branch on a plain int. Each store sits in its own try, so a
 * failing entry leaves that slot at 0, which matches no case, while the remaining entries still
 * fill in.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$Mode;
    public static final int[] $SwitchMap$unnamed$Stage;

    static {
        // Mode keeps declaration order: ordinal n maps to case n + 1, so ordinal 0 gives 1 and
        // ordinal 3 gives 4.
        int[] iArr = new int[Mode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$Mode = iArr;
        int[] iArr2 = new int[IntEnums.values(4).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Stage does not follow ordinal order: ordinals 0 and 1 give 1 and 2, ordinal 4 gives 3,
        // ordinals 2 and 3 give 4 and 5, and ordinal 5 gives 6.
        int[] iArr3 = new int[Stage.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$Stage = iArr3;
    }
}
