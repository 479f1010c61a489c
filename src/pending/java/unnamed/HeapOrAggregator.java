/*
 * Combines compressed bitmaps into result by sweeping one cursor per bitmap through a min-heap
 * ordered by cursor position. Each step emits, through AggregationState, the range from the last
 * position to the smallest pending position. It then advances every cursor at that position and
 * updates the state. Exhausted cursors leave the heap, and the method returns when the heap is
 * empty.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Comparator;

public class HeapOrAggregator implements BitmapAggregator {

    @Override
    public void aggregate(AggregationState state, BitmapResult result,
                          EWAHCompressedBitmap32... bitmaps) {
        result.clear();

        ComparatorHeap<HeapEntry> pq =
                new ComparatorHeap<>(
                        bitmaps.length,
                        new Comparator<HeapEntry>() {
                            @Override
                            public int compare(HeapEntry o1, HeapEntry o2) {
                                return o1.compareTo(o2);
                            }
                        });

        state.prepare(bitmaps.length);
        // build min-heap
        int position = 0;
        for (int i = 0; i < bitmaps.length; i++) {
            HeapEntry entry = new HeapEntry(0, new BitmapCursor(bitmaps[i]), i);
            // Cursors that are exhausted at the start never enter the heap or state.entries.
            if (entry.isExhausted()) continue;
            state.entries[i] = entry;

            entry.updateState(state);
            pq.add(entry);
        }
        pq.buildHeap();

        if (pq.isEmpty()) {
            return;
        }

        while (true) {
            int t = ((HeapEntry) (pq.peek())).getPosition();
            state.emitRange(result, position, t);
            position = t;

            // Every entry at position t is drained before the next emitRange, so each boundary is
            // emitted once even when several bitmaps share it.
            while (((HeapEntry) (pq.peek())).getPosition() == t) {
                HeapEntry topEntry = pq.peek();
                topEntry.advance();
                topEntry.updateState(state);
                if (!topEntry.isExhausted()) {
                    pq.updateTop();
                } else {
                    pq.poll();
                    if (pq.isEmpty()) {
                        return;
                    }
                }
            }
        }
    }

}
