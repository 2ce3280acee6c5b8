/*
 * A compiled regular expression, built once and shared.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
