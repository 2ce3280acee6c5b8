/*
 * Reflected suspend function types: kotlin.reflect.KSuspendFunction0, KSuspendFunction1, ...
 */
package unnamed;

public final class SuffixRuleFour extends SuffixRule {
    public static final SuffixRuleFour INSTANCE = new SuffixRuleFour();

    private SuffixRuleFour() {
        // With arity 2, numberedClassName gives KSuspendFunction2; isReflectType true marks it as
        // a kotlin.reflect type.
        super(new FqName("kotlin.reflect"), "KSuspendFunction", true);
    }
}
