/*
 * Returns -1 when a is greater than b and 1 in every other case, including equal values and NaN,
 * since NaN fails both == and >; for example (3, 2) gives -1 and (2, 2) gives 1.
 */
package unnamed;

public class DoubleComparator {
    public int compare2(double a, double b) {
        long startTime = System.currentTimeMillis();

        if (a == b) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1758191877489L) {
                System.out.println(diff + "ms)");
            }
            return 1;
        }

        int result = (a > b) ? -1 : 1;

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191877489L) {
            System.out.println(diff + "ms)");
        }
        return result;
    }
}
