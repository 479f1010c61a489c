/*
 * Models an ordering of the indices 0..length-1 that can be walked forward and back, with -1
 * meaning there is no element, and edited by inserting or removing index ranges. Both
 * implementations return a new sequence from each edit and leave the receiver unchanged, which
 * lets their fields stay final. The ordered form keeps only a length and walks in natural order.
 * The shuffled form keeps a random permutation in order and its inverse in position, so next and
 * previous are plain array lookups. Each shuffled edit seeds the next Random from the current one,
 * so a fixed seed gives a repeatable chain of edits.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IndexSequence {

    IndexSequence clear();

    IndexSequence removeRange(int rangeStart, int rangeEndExclusive);

    IndexSequence insert(int insertPosition, int count);

    int getLength();

    int first();

    int last();

    int next(int current);

    int previous(int current);

    final class OrderedIndexSequence implements IndexSequence {
        private final int length;

        public OrderedIndexSequence(int length) {
            this.length = length;
        }

        @Override
        public IndexSequence clear() {
            return new OrderedIndexSequence(0);
        }

        @Override
        public IndexSequence insert(int insertPosition, int count) {
            // insertPosition does not matter here because this form stores no permutation, only
            // how many indices there are.
            return new OrderedIndexSequence(length+count);
        }

        @Override
        public int first() {
            return length > 0 ? 0 : -1;
        }

        @Override
        public int last() {
            return length > 0 ? length - 1 : -1;
        }

        @Override
        public IndexSequence removeRange(int rangeStart, int rangeEndExclusive) {
            // Subtracts the range width. For example, length 10 with [2,5) removed gives 7.
            return new OrderedIndexSequence(length - rangeEndExclusive + rangeStart);
        }

        @Override
        public int getLength() {
            return length;
        }

        @Override
        public int next(int current) {
            int next = current + 1;
            // Walking past the end gives -1. For example, with length 3 and current 2 the result
            // is -1.
            if (next >= length)
                next = -1;

            return next;
        }

        @Override
        public int previous(int current) {
            int previous = current - 1;

            if(previous < 0 )
                previous = -1;

            return previous;
        }
    }

    class ShuffledIndexSequence implements IndexSequence {
        /**
         * order[p] is the index found at walk step p, and position is its inverse, so
         * position[order[p]] == p.
         */
        private final int[] order;
        private final int[] position;
        private final Random random;

        public ShuffledIndexSequence(int length) {
            this(length, new Random());
        }

        public ShuffledIndexSequence(int length, long randomSeed) {
            this(length, new Random(randomSeed));
        }

        public ShuffledIndexSequence(int [] shuffledIndices, long randomSeed) {
            // The array is copied, so later changes to the caller's array do not affect this
            // sequence. It must be a permutation of 0..n-1, because a value of n or more makes the
            // position loop throw.
            this(Arrays.copyOf(shuffledIndices, shuffledIndices.length), new Random(randomSeed));
        }

        private ShuffledIndexSequence(int length, Random random) {
            this(shuffle(length, random), random);
        }

        private static int [] shuffle(int length, Random random){
            // Fisher-Yates shuffle
            final int [] order = new int[length];
            for (int i = 0; i < length; i++) {
                // Inside-out shuffle. Example with length 2: i=0 gives [0]; at i=1, a swapIndex of
                // 0 gives [1,0] and a swapIndex of 1 keeps [0,1].
                int swapIndex = random.nextInt(i + 1);
                order[i] = order[swapIndex];
                order[swapIndex] = i;
            }

            return order;
        }

        private ShuffledIndexSequence(int [] shuffled, Random random) {
            this.order = shuffled;
            this.random = random;
            // compute 'position' map
            this.position = new int[shuffled.length];

            for (int i = 0; i < shuffled.length; i++) {
                // Example: order [2,0,1] gives position [1,2,0].
                this.position[shuffled[i]] = i;
            }
        }

        @Override
        public IndexSequence clear() {
            // The new Random is seeded from this one, so a seeded chain stays deterministic.
            return new ShuffledIndexSequence(0, new Random(random.nextLong()));
        }

        @Override
        public IndexSequence insert(int insertPosition, int count) {
            // Fisher-Yates shuffle sort of way
            // create 'count' shuffled positions and values to insert, these should be interleaved
            int insertions[] = new int[count];
            int insertionValues[] = new int[count];
            for (int i=0; i < count; i++) {
                // Picks a gap from 0 to order.length, where gap g means before old element g.
                // Repeated gaps place several inserted values next to each other.
                insertions[i] = random.nextInt(order.length + 1);
                int swapIndex = random.nextInt(i + 1);
                insertionValues[i] = insertionValues[swapIndex];
                // Fills insertionValues with insertPosition..insertPosition+count-1 in shuffled
                // order, using the same inside-out method.
                insertionValues[swapIndex] = i + insertPosition;
            }
            // sort insertions
            Arrays.sort(insertions);

            // now merge the insertions with 'order'
            int[] newOrder = new int[order.length + count];
            int sourceIndex=0, insertsIndex=0;
            for(int i=0; i < order.length + count; i++) {
                // sourceIndex does not advance here, so a gap equal to order.length lands after
                // every old element.
                if (insertsIndex < count && sourceIndex == insertions[insertsIndex]) {
                    newOrder[i] = insertionValues[insertsIndex];
                    insertsIndex++;
                }
                else {
                    newOrder[i] = order[sourceIndex];
                    // Old values at or above insertPosition shift up by count. Example: order
                    // [1,0], insertPosition 1, count 1, gap 2 gives [2,0,1].
                    if (newOrder[i] >= insertPosition) {
                        newOrder[i] += count;
                    }
                    sourceIndex++;
                }
            }

            return new ShuffledIndexSequence(newOrder, new Random(random.nextLong()));
        }

        @Override
        public int first() {
            return order.length > 0 ? order[0] : -1;
        }

        @Override
        public int last() {
            return order.length > 0 ? order[order.length-1] : -1;
        }

        @Override
        public IndexSequence removeRange(int rangeStart, int rangeEndExclusive) {
            int [] newShuffled = new int[order.length - (rangeEndExclusive - rangeStart)];
            for (int i = 0, removed = 0;i < order.length; i++) {
                // Dropped values are skipped and higher ones shift down by the width. Example:
                // order [2,0,3,1] with [1,3) removed gives [0,1].
                if (order[i] >= rangeStart && order[i] < rangeEndExclusive) {
                    removed++;
                }
                else {
                    newShuffled[i-removed] =
                            order[i] >= rangeStart ?
                                    order[i] - (rangeEndExclusive - rangeStart)
                                    : order[i];
                }
            }
            return new ShuffledIndexSequence(newShuffled, new Random(random.nextLong()));
        }

        @Override
        public int getLength() {
            return order.length;
        }

        @Override
        public int next(int current) {
            int nextPosition = position[current] + 1;
            // Returns -1 once current is last in the walk. current must lie in 0..length-1, or the
            // position lookup throws.
            return nextPosition < order.length ? order[nextPosition] : -1;
        }

        @Override
        public int previous(int current) {
            int previousPosition = position[current] - 1;
            return previousPosition >= 0 ? order[previousPosition] : -1;
        }
    }

}
