/*
 * Keeps a sliding window of weighted float samples whose total weight stays within maxWeight, and
 * answers weighted percentile queries over that window. add and getPercentile share one sample
 * list but need different orders, so sortState records the current order and each sorts again only
 * when it differs. Samples dropped from the window go to a small reuse pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedPercentile {
    public static class Sample {
        public int sequence;
        public float value;
        public int weight;

        private Sample() {
        }
    }

    /**
     * Orders samples by sequence, which is insertion order, so index 0 is the oldest sample once
     * sortByWeight has run.
     */
    private static final Comparator<Sample> INSERTION_ORDER = (lhs, rhs) -> lhs.sequence - rhs.sequence;
    private static final int MAX_POOL_SIZE = 5;
    private static final int SORT_BY_VALUE = 0;
    private static final int SORT_BY_WEIGHT = 1;
    private static final int SORT_NONE = -1;
    private static final Comparator<Sample> VALUE_ORDER = (lhs, rhs) -> Float.compare(lhs.value, rhs.value);
    private final int maxWeight;
    private int nextSequence;
    /**
     * Holds up to five dropped Sample objects that add reuses. reset leaves this pool as it is.
     */
    private final Sample[] pool;
    private int poolSize;
    private final ArrayList<Sample> samples;
    /**
     * Holds SORT_NONE, SORT_BY_VALUE (0) or SORT_BY_WEIGHT (1), so a sort helper can skip work
     * when the list is already in the order it needs.
     */
    private int sortState;
    private int totalWeight;

    public WeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortState = SORT_NONE;
    }

    private void sortByValue() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, VALUE_ORDER);
            this.sortState = 0;
        }
    }

    private void sortByWeight() {
        if (this.sortState != 1) {
            Collections.sort(this.samples, INSERTION_ORDER);
            this.sortState = 1;
        }
    }

    public void add(int weight, float value) {
        // Insertion order must be restored first, because the trimming loop below treats index 0
        // as the oldest sample.
        sortByWeight();
        Sample newSample;
        if (this.poolSize > 0) {
            this.poolSize--;
            newSample = this.pool[this.poolSize];
        } else {
            newSample = new Sample();
        }
        newSample.sequence = this.nextSequence++;
        newSample.weight = weight;
        newSample.value = value;
        this.samples.add(newSample);
        this.totalWeight += weight;
        // Drop or trim the oldest samples until the total weight fits again
        while (this.totalWeight > this.maxWeight) {
            int excessWeight = this.totalWeight - this.maxWeight;
            Sample firstSample = this.samples.get(0);
            // Example: maxWeight 10, total 8, adding weight 5 gives 13 and an excess of 3. An
            // oldest sample of weight 2 is dropped (total 11, excess 1), then the next sample is
            // cut by 1, leaving exactly 10.
            if (firstSample.weight <= excessWeight) {
                this.totalWeight -= firstSample.weight;
                this.samples.remove(0);
                if (this.poolSize < 5) {
                    this.pool[this.poolSize++] = firstSample;
                }
            } else {
                firstSample.weight -= excessWeight;
                this.totalWeight -= excessWeight;
            }
        }
    }

    public void reset() {
        this.samples.clear();
        this.sortState = SORT_NONE;
        this.nextSequence = 0;
        this.totalWeight = 0;
    }

    /**
     * Sums weights in value order until the sum reaches percentile*totalWeight. Example: values
     * 3(w2), 1(w1), 5(w1) at percentile 0.5 give a target of 2; the sums run 1 then 3, so 3 is
     * returned. An empty list gives NaN, and a percentile above 1 gives the largest value.
     */
    public float getPercentile(float percentile) {
        sortByValue();
        float desiredWeight = percentile * this.totalWeight;
        int accumulatedWeight = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            Sample sample = this.samples.get(i);
            accumulatedWeight += sample.weight;
            if (((float) accumulatedWeight) >= desiredWeight) {
                return sample.value;
            }
        }
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }
}
