/*
 * Keeps a float sum and an int count of added values and returns their mean, or 0 before any value
 * is added.
 */
package unnamed;

public class RunningAverage {

   private int count;
   private float sum;
   private float compensation;

   public void add(float value) {
        final float y = value - compensation;
        final float t = sum + y;
        compensation = (t - sum) - y;
        sum = t;
        final int n = ++count;

        // Halve both sum and count before the count overflows, keeping the average
        if (n == Integer.MAX_VALUE) {
            sum /= 2.0f;
            compensation /= 2.0f;
            count = n / 2;
        }
   }

   public float getAverage() {
        return count == 0 ? 0 : sum / count;
   }
}
