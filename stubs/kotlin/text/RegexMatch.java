// Stand-in for the Kotlin stdlib's regex match (kotlin.text): one match of a pattern, leading to the next.
package kotlin.text;

import java.util.regex.Matcher;

public final class RegexMatch {
    private final Matcher matcher;
    private final CharSequence input;
    public final String value;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.value = matcher.group();
    }

    /** The next match after this one, or null. */
    public RegexMatch next() {
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (end > input.length()) return null;
        Matcher next = matcher.pattern().matcher(input);
        return next.find(end) ? new RegexMatch(next, input) : null;
    }
}
