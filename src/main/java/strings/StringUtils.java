package strings;

import kotlin.text.StringsKt;

/**
 * Shared string steps of the app's toString methods and text search.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder holding prefix, value and separator, as data-class toString starts. */
    public static StringBuilder startBuilder(long value, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }

    /** Kotlin's indexOf with its default arguments (case-sensitive). */
    public static int indexOf(CharSequence text, String other, int startIndex, int mask) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }
}
