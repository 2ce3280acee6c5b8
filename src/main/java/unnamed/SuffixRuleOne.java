/*
 * Plain function types: kotlin.Function0, kotlin.Function1, ...
 */
package unnamed;

public final class SuffixRuleOne extends SuffixRule {
    public static final SuffixRuleOne INSTANCE = new SuffixRuleOne();

    private SuffixRuleOne() {
        // numberedClassName(3) gives Function3 in package kotlin, and isReflectType is false.
        super(new FqName("kotlin"), "Function", false);
    }
}
