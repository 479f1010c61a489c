package unnamed;

public interface ObjectIdentity {
    /**
     * Compares by reference, so two distinct objects that are equal give false.
     */
    static <T> boolean isSameReference(T o1, T o2) {
        return o1 == o2;
    }
}
