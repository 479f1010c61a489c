/*
 * Holds abstract base classes for double, int and long primitive iterators that share one
 * look-ahead scheme. A subclass supplies computeNext, which must store the coming value in
 * nextValue and set hasNextValue, or clear hasNextValue when the sequence ends. hasNext runs
 * computeNext once on first use, and the computed flag records that it has. After that, each nextX
 * call returns the stored value and immediately computes the one after it, so the iterator stays
 * one element ahead.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.PrimitiveIterator;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public abstract static class AbstractDoubleIterator implements PrimitiveIterator.OfDouble {
        public boolean hasNextValue;
        public boolean computed;
        public double nextValue;

        @Override
        public boolean hasNext() {
            // Calling hasNext repeatedly does not advance the iterator, because computeNext runs
            // here only while computed is false.
            if (!this.computed) {
                this.computeNext();
                this.computed = true;
            }

            return this.hasNextValue;
        }

        /**
         * Example: a subclass yields 0.5, 1.5 and 2.5. The first hasNext computes 0.5. Each
         * nextDouble returns the stored value and prefetches the next one. After 2.5 is returned,
         * computeNext clears hasNextValue, so the following call throws NoSuchElementException.
         */
        @Override
        public double nextDouble() {
            if (!this.computed) {
                this.hasNext();
            }

            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            } else {
                double result = this.nextValue;
                this.computeNext();
                return result;
            }
        }

        public abstract void computeNext();
    }

    public abstract static class AbstractIntIterator implements PrimitiveIterator.OfInt {
        public boolean hasNextValue;
        public boolean computed;
        public int nextValue;

        @Override
        public boolean hasNext() {
            if (!this.computed) {
                this.computeNext();
                this.computed = true;
            }

            return this.hasNextValue;
        }

        @Override
        public int nextInt() {
            if (!this.computed) {
                this.hasNext();
            }

            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            } else {
                int result = this.nextValue;
                this.computeNext();
                return result;
            }
        }

        public abstract void computeNext();
    }

    public abstract static class AbstractLongIterator implements PrimitiveIterator.OfLong {
        public boolean hasNextValue;
        public boolean computed;
        public long nextValue;

        @Override
        public boolean hasNext() {
            if (!this.computed) {
                this.computeNext();
                this.computed = true;
            }

            return this.hasNextValue;
        }

        @Override
        public long nextLong() {
            if (!this.computed) {
                this.hasNext();
            }

            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            } else {
                long result = this.nextValue;
                this.computeNext();
                return result;
            }
        }

        public abstract void computeNext();
    }
}
