/*
 * Key made of a KeyType and a name that two instances match on when both fields are equal, so it
 * can serve in hash-based maps and sets. Both fields are public and mutable.
 */
package app.auth;

public final class CacheKey {
    public KeyType type;
    public String name;

    @Override
    public final boolean equals(Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj != null && CacheKey.class == obj.getClass()) {
            CacheKey cacheKey = (CacheKey) obj;
            // Only the exact CacheKey class matches. A null name matches only another null name,
            // and types are compared by identity.
            if (this.name == null) {
                if (cacheKey.name == null && this.type == cacheKey.type) {
                    res = true;
                }
            } else {
                if (this.name.equals(cacheKey.name) && this.type == cacheKey.type) {
                    res = true;
                }
            }
        }
        return res;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0. For example, a null name and a null type give (0 + 31) * 31 + 0
        // = 961.
        return (((this.name == null ? 0 : this.name.hashCode()) + 31) * 31) + (this.type != null ? this.type.hashCode() : 0);
    }
}
