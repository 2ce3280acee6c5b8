/*
 * Builds ordinal-to-case tables for six enums once, at class load. Each table is sized by its
 * enum's current constant count and filled so that ordinal n holds n + 1. For example,
 * ProjectionKind ordinal 3 gives 4. A slot that is never filled keeps 0. Only the
 * ParameterVariance and LevelKind tables are published, through the two fields.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    /**
     * Holds the ParameterVariance table, whatever its name says: ordinals 0, 1 and 2 map to 1, 2
     * and 3.
     */
    public static final int[] $SwitchMap$unnamed$yv1;
    /**
     * Holds the LevelKind table: ordinals 0, 1 and 2 map to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$unnamed$d30;

    static {
        // Any constant past ordinal 2 keeps 0 in this table, because only the first three slots
        // are written.
        int[] varianceKinds = new int[VarianceKind.values().length];
        try {
            varianceKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            varianceKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            varianceKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] projectionKinds = new int[ProjectionKind.values().length];
        try {
            projectionKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            projectionKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            projectionKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            projectionKinds[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] parameterVariances = new int[ParameterVariance.values().length];
        try {
            parameterVariances[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            parameterVariances[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            parameterVariances[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$yv1 = parameterVariances;
        int[] levelKinds = new int[LevelKind.values().length];
        try {
            levelKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$d30 = levelKinds;
        int[] effectKinds = new int[EffectKind.values().length];
        try {
            effectKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            effectKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            effectKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] callKinds = new int[CallKind.values().length];
        try {
            callKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            callKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] constantKinds = new int[ConstantKind.values().length];
        try {
            constantKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            constantKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            constantKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
