/*
 * Merges several compressed bitmaps by stepping their cursors together in time order. Each
 * nonempty bitmap gets a SchedulerNode that is stored in items at its index and kept in a
 * min-heap. The loop takes the earliest time and binds the range from the previous time to it into
 * ropes. It then advances every node at that time, and finished nodes leave the heap until it is
 * empty and the method returns.
 */
package unnamed;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;
import com.googlecode.javaewah.datastructure.PriorityQ;

import java.util.Comparator;

public class BitmapUnionMerger implements UnionMerger
{
  @Override
  public void computeUnion(final ItemSet items, final BitmapStorage ropes, final EWAHCompressedBitmap... bitmaps
  )
  {
    ropes.clear();
    final PriorityQ<SchedulerNode> heap = new PriorityQ<>(
        bitmaps.length,
        new Comparator<SchedulerNode>()
        {
          @Override
          public int compare(SchedulerNode o1, SchedulerNode o2)
          {
            return o1.compareTo(o2);
          }
        }
    );
    items.resize(bitmaps.length);

    int prevRope = 0;
    for (int i = 0; i < bitmaps.length; i++) {
      final SchedulerNode rope = new SchedulerNode(
          0,
          new IteratingBufferedRunningLengthWord(bitmaps[i]),
          i
      );
      if (!rope.isFinished()) {
        items.items[i] = rope;
        rope.dispatch(items);
        heap.toss(rope);
      }
    }
    heap.buildHeap();
    if (heap.isEmpty()) {
      return;
    }

    while (true) {
        final int ropesNum = heap.peek().getTime();
        items.bindItem(ropes, prevRope, ropesNum);
        // Advances all nodes tied at this time before moving on, so each time point is bound only
        // once.
        while (heap.peek().getTime() == ropesNum) {
          final SchedulerNode rope = heap.peek();
          rope.advance();
          rope.dispatch(items);
          if (rope.isFinished()) {
            heap.poll();
            if (heap.isEmpty()) {
              return;
            }
          } else {
            heap.percolateDown();
          }
        }

        prevRope = ropesNum;
      }
    }
  }
