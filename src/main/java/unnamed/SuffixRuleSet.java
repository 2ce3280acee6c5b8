/*
 * Groups suffix rules by package name and looks up a rule whose suffix is followed only by decimal
 * digits. The constructor builds an insertion-ordered map from each package to its rules, and
 * matchRule checks the rules of one package in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SuffixRuleSet {
    public static final SuffixRuleSet DEFAULT_RULES;
    public final LinkedHashMap<FqName, List<SuffixRule>> rulesByPrefix;

    static {
        // The four rules keep this order, which decides which one wins when several could match.
        SuffixRuleSet rules = new SuffixRuleSet(IntrinsicsUtil.asList(new SuffixRule[]{SuffixRuleOne.INSTANCE, SuffixRuleTwo.INSTANCE, SuffixRuleThree.INSTANCE, SuffixRuleFour.INSTANCE}));
        DEFAULT_RULES = rules;
    }

    public SuffixRuleSet(List<SuffixRule> list) {
        LinkedHashMap<FqName, List<SuffixRule>> linkedHashMap = new LinkedHashMap<>();
        // Rules with equal package names share one list and keep their order in the input.
        for (SuffixRule rule : list) {
            FqName prefix = rule.packageName;
            List<SuffixRule> existingList = linkedHashMap.get(prefix);
            if (existingList == null) {
                existingList = new ArrayList<>();
                linkedHashMap.put(prefix, existingList);
            }
            existingList.add(rule);
        }
        this.rulesByPrefix = linkedHashMap;
    }

    /**
     * Returns the first rule whose suffix starts the text and leaves only digits after it, with
     * those digits parsed; it returns null when no rule fits.
     */
    public final SuffixMatch matchRule(FqName packageName, String suffix) {
        packageName.getClass();
        suffix.getClass();
        List<SuffixRule> rules = rulesByPrefix.get(packageName);
        // A package with no rules gives null at once.
        if (rules != null) {
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                SuffixRule suffixRule = (SuffixRule) iterator.next();
                // A rule whose suffix fits but is followed by non-digits falls through to the next
                // rule; with suffix "Fn", the text "Fn2x" fails here and "Fn12" matches.
                if (suffix.startsWith(suffixRule.suffix)) {
                    String versionStr = suffix.substring(suffixRule.suffix.length());
                    Integer version = null;
                    // The remainder must consist of ASCII digits only
                    if (versionStr.length() != 0) {
                        boolean success = true;
                        int length = versionStr.length();
                        int acc = 0;
                        for (int i = 0; i < length; i++) {
                            // Any character outside '0' to '9' gives a value outside 0 to 9, so
                            // the remainder is rejected.
                            int digit = versionStr.charAt(i) - '0';
                            if (digit < 0 || digit >= 10) {
                                success = false;
                                break;
                            }
                            // For "12" the value goes 0 * 10 + 1 = 1 and then 1 * 10 + 2 = 12.
                            acc = (acc * 10) + digit;
                        }
                        if (success) {
                            version = acc;
                        }
                    }
                    // An empty remainder leaves version null, so the text "Fn" alone does not
                    // match that rule.
                    if (version != null) {
                        return new SuffixMatch(suffixRule, version);
                    }
                }
            }
        }
        return null;
    }
}
