/*
 * Streams (x, y) pairs into two LongSetter accumulators and a running sum of products of deltas.
 * Covariance, Pearson correlation and a least-squares line are all derived from these without
 * storing the pairs. addPair and merge both update xStats before reading its mean and update
 * yStats only afterwards, and that order keeps the co-moment update exact. One non-finite input
 * turns sumOfProducts into NaN, which persists through later additions.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.PairedStats;
import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

/**
 * Accumulates pairs of {@code x} and {@code y} values and computes statistics over them.
 */
@Beta
@GwtIncompatible
public final class PairedStatsCollector {
    private final LongSetter xStats = new LongSetter();
    private final LongSetter yStats = new LongSetter();
    /**
     * Sum over all pairs of (x - mean x)(y - mean y); stays 0.0 until a second pair arrives.
     */
    private double sumOfProducts = 0.0;

    private static double clampCorrelation(double rho) {
        return Doubles.constrainToRange(rho, -1.0, 1.0);
    }

    /**
     * Adds the given pair of values to the dataset.
     */
    public void addPair(double x, double y) {
        xStats.add(x);

        if (Doubles.isFinite(x) && Doubles.isFinite(y)) {
            if (xStats.count() > 1L) {
                // Uses the new x mean and the old y mean. Adding (1,2) then (3,6), the x mean
                // becomes 2 while the y mean is still 2, giving (3-2)(6-2)=4, exactly the
                // co-moment of both pairs.
                sumOfProducts += (x - xStats.mean()) * (y - yStats.mean());
            }
        } else {
            // NaN absorbs every later addition, so correlation and regression report NaN from here
            // on.
            sumOfProducts = Double.NaN;
        }

        yStats.add(y);
    }

    /**
     * Returns statistics over the {@code x} values recorded so far.
     */
    public Stats snapshotXStats() {
        return xStats.snapshot();
    }

    /**
     * Returns the least-squares fit line for the values recorded so far.
     */
    public final RegressionResult regressionResult() {
        Checks.checkState(count() > 1L);
        if (Double.isNaN(sumOfProducts)) {
            return RegressionResult.forNaN(); // No finite regression exists.
        }
        double xSumOfSquaresOfDeltas = xStats.sumOfSquaresOfDeltas();
        if (xSumOfSquaresOfDeltas > 0.0) {
            if (yStats.sumOfSquaresOfDeltas() > 0.0) {
                // For the pairs above, the slope is 4 / 2 = 2, passed with the point of means (2,
                // 4).
                return RegressionResult.mapping(xStats.mean(), yStats.mean())
                        .withSlope(sumOfProducts / xSumOfSquaresOfDeltas);
            } else {
                // Horizontal line.
                return RegressionResult.horizontal(yStats.mean());
            }
        } else {
            // Both sums being zero means every pair was the same point, for which no line exists;
            // this check guards against that.
            Checks.checkState(yStats.sumOfSquaresOfDeltas() > 0.0);
            // Vertical line.
            return RegressionResult.vertical(xStats.mean());
        }
    }

    /**
     * Returns statistics over the {@code y} values recorded so far.
     */
    public Stats snapshotYStats() {
        return yStats.snapshot();
    }

    /**
     * Returns an immutable snapshot of the {@code PairedStats} recorded so far.
     */
    public PairedStats snapshot() {
        return new PairedStats(xStats.snapshot(), yStats.snapshot(), sumOfProducts);
    }

    /**
     * Returns the number of pairs in the dataset.
     */
    public long count() {
        return xStats.count();
    }

    /**
     * Returns the Pearson correlation coefficient of the values recorded so far, clamped to
     * {@code [-1, 1]}, or {@link Double#NaN} if a non-finite value was added.
     */
    public final double pearsonCorrelation() {
        Checks.checkState(count() > 1L);
        if (Double.isNaN(sumOfProducts)) {
            return Double.NaN;
        }
        double xSumOfSquaresOfDeltas = xStats.sumOfSquaresOfDeltas();
        double ySumOfSquaresOfDeltas = yStats.sumOfSquaresOfDeltas();
        Checks.checkState(xSumOfSquaresOfDeltas > 0.0);
        Checks.checkState(ySumOfSquaresOfDeltas > 0.0);
        // The product of two positive numbers can be zero if the multiplicands are
        // really small, so we have to check for that.
        double productOfSumsOfSquaresOfDeltas =
                positiveOrMin(xSumOfSquaresOfDeltas * ySumOfSquaresOfDeltas);
        // For the same pairs, 4 / sqrt(2 * 8) = 1; rounding can push such ratios just past ±1,
        // hence the clamp.
        return clampCorrelation(sumOfProducts / Math.sqrt(productOfSumsOfSquaresOfDeltas));
    }

    /**
     * Adds the pairs from the dataset represented by the specified {@code PairedStats} to this
     * dataset.
     */
    public void merge(PairedStats values) {
        if (values.count() == 0) {
            return;
        }
        xStats.addAll(values.xStats());
        // xStats has already absorbed the incoming values, so yStats is the one whose count still
        // shows whether this collector was empty.
        if (yStats.count() == 0L) {
            sumOfProducts = values.sumOfProductsOfDeltas();
        } else {
            // Combines co-moments as addPair does: the incoming sum plus the product of mean gaps,
            // weighted by the incoming count and using the merged x mean with the prior y mean.
            sumOfProducts +=
                    values.sumOfProductsOfDeltas()
                            + (values.xStats().mean() - xStats.mean())
                            * (values.yStats().mean() - yStats.mean())
                            * values.count();
        }
        yStats.addAll(values.yStats());
    }

    /**
     * Returns the population covariance of the values recorded so far; equal to
     * {@code sumOfProducts / count()}.
     */
    public double slope() {
        Checks.checkState(count() != 0L);
        // Divides by the pair count, so with the pairs above it yields 4 / 2 = 2.
        return sumOfProducts / count();
    }

    /**
     * Returns the sample covariance of the values recorded so far; equal to
     * {@code sumOfProducts / (count() - 1)}.
     */
    public final double sampleCovariance() {
        Checks.checkState(count() > 1L);
        return sumOfProducts / (count() - 1);
    }

    private double positiveOrMin(double value) {
        // An underflowed product such as 1e-200 * 1e-200 becomes the smallest positive double, so
        // the later division is by a positive root.
        return (value > 0) ? value : Double.MIN_VALUE;
    }
}
