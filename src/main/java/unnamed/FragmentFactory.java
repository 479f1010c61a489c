/*
 * Creates a ChainedConfigFilter with a null argument and returns it as a JsonFilter; each call
 * builds a new instance.
 */
package unnamed;

public class FragmentFactory {
    public JsonFilter createFragment() {
        long l = System.currentTimeMillis();
        ChainedConfigFilter chainedConfigFilter = new ChainedConfigFilter(null);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191892979L) {
            System.out.println(l3 + "ms)");
        }
        return chainedConfigFilter;
    }
}
