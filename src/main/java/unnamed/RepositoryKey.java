/*
 * Wraps an optional string key for equality and hashing. Keys with equal strings match, while a
 * key without a string matches only itself.
 */
package unnamed;

public class RepositoryKey {
    private final String key;


    public RepositoryKey() {
        this(null);
    }

    public RepositoryKey(String str) {
        this.key = str;
    }

    public String getKey() {
        return this.key;
    }


    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RepositoryKey)) {
            return false;
        }
        RepositoryKey other = (RepositoryKey) obj;
        String str = getKey();
        String str2 = other.getKey();
        // With a null key, equality falls back to identity. hashCode mirrors this through
        // identityHashCode, which keeps hashed collections consistent.
        if (str != null) {
            return str.equals(str2);
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        if (getKey() != null) {
            return getKey().hashCode();
        }
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "DfsRepositoryDescription[" + getKey() + ']';
    }
}
