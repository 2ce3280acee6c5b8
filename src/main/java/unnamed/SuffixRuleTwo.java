/*
 * Suspend function types: kotlin.coroutines.SuspendFunction0, SuspendFunction1, ...
 */
package unnamed;

public final class SuffixRuleTwo extends SuffixRule {
    public static final SuffixRuleTwo INSTANCE = new SuffixRuleTwo();

    private SuffixRuleTwo() {
        // numberedClassName(2) gives SuspendFunction2 in kotlin.coroutines; isReflectType is
        // false, unlike KSuspendFunction in kotlin.reflect.
        super(new FqName("kotlin.coroutines"), "SuspendFunction", false);
    }
}
