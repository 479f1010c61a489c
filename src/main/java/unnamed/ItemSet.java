/*
 * Tracks which positions of a growable SchedulerNode array are currently set, using a bitset for
 * membership and a parallel boolean array for positions marked removed. Setting a position clears
 * its removed mark, and marking it removed clears its bit, so these methods never leave a position
 * both set and removed.
 */
package unnamed;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.datastructure.BitSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ItemSet {
	public SchedulerNode[] items = new SchedulerNode[0];
	public int removedCount = 0;
	/**
	 * setItem and unset change size only when the bit actually flips, which keeps it in step with
	 * bits; count() recomputes the same number from the bitset.
	 */
	public int size = 0;
	public boolean[] removed = new boolean[0];
	public final BitSet bits = new BitSet(0);
	public void unset(int item) {
		if (bits.get(item)) {
			bits.set(item, false);
			size--;
		}
	}
	/**
	 * Must be called before using an index at or past the current length, because removed[item] is
	 * indexed directly and would throw.
	 */
	public final void resize(int len) {
		items = Arrays.copyOf(items, len);
		bits.resize(len);
		removed = Arrays.copyOf(removed, len);
	}
	public final void collectInto(List<SchedulerNode> to) {
		for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
			to.add(items[i]);
		}
	}
	public abstract void bindItem(BitmapStorage holder, int position, int offset);
	public void setItem(int item) {
		if (!bits.get(item)) {
			bits.set(item);
			size++;
			if (removed[item]) {
				removed[item] = false;
				removedCount--;
			}
		}
	}
	public final Iterable<SchedulerNode> iterable() {
		return new Iterable<SchedulerNode>() {
			@Override
			public Iterator<SchedulerNode> iterator() {
				return new Iterator<SchedulerNode>() {
					public int nextIndex = bits.nextSetBit(0);

					@Override
					public SchedulerNode next() {
						SchedulerNode item = items[nextIndex];
						nextIndex = bits.nextSetBit(nextIndex + 1);
						return item;
					}

					@Override
					public boolean hasNext() {
						return nextIndex >= 0;
					}

					@Override
					public void remove() {
						throw new RuntimeException("N/A");
					}
				};
			}
		};
	}
	public final int count() {
		return bits.cardinality();
	}
	public final void markRemoved(int item) {
		if (!removed[item]) {
			unset(item);
			removed[item] = true;
			removedCount++;
		}
	}
	/**
	 * Clears a removed mark without setting the bit again; if the position was not marked, it is
	 * unset instead.
	 */
	public final void unmarkRemoved(int item) {
		if (removed[item]) {
			removed[item] = false;
			removedCount--;
		} else {
			unset(item);
		}
	}
}
