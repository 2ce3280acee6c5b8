/*
 * Reflected function types: kotlin.reflect.KFunction0, KFunction1, ...
 */
package unnamed;

public final class SuffixRuleThree extends SuffixRule {
    public static final SuffixRuleThree INSTANCE = new SuffixRuleThree();

    private SuffixRuleThree() {
        // numberedClassName(1) gives KFunction1; isReflectType is true, as it is for
        // KSuspendFunction.
        super(new FqName("kotlin.reflect"), "KFunction", true);
    }
}
