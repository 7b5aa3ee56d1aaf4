package hashing;

/**
 * Shared step of the entities' data-class hash codes.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the text's hash to the running value, then multiplies by the factor. */
    public static int combine(int acc, int factor, String text) {
        return (acc + text.hashCode()) * factor;
    }
}
