/*
 * Queues commits in a linked chain of blocks taken from a block pool. add appends at the tail,
 * push inserts at the head, and poll removes from the head. poll returns each emptied block to the
 * pool. The flag methods scan every queued commit in each block, from start up to end.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** A FIFO queue of RevCommits that also allows pushing commits back to the front. */
public class FlagCommitQueue extends RevQueue {
	/**
	 * tail is null exactly when head is null. clear, poll, push and add each keep the two in step.
	 */
	private QueueBlock tail;

	private QueueBlock head;

	public FlagCommitQueue() {
		super(false);
	}

	@Override
	public RevCommit poll() {
		final QueueBlock b = head;
		if (b == null)
			return null;

		final RevCommit c = b.takeCommit();
		// Once the head block runs dry it is unlinked and recycled. Clearing tail when the chain
		// empties lets add start a new chain.
		if (b.isEmpty()) {
			head = b.next;
			if (head == null)
				tail = null;
			blockPool.recycle(b);
		}
		return c;
	}

	public void removeFlags(final int mask) {
		// For example, a mask of 0b0100 gives a clr with every bit set except that one, so only
		// that bit is cleared on each commit.
		int clr = ~mask;
		for (QueueBlock b = head; b != null; b = b.next) {
			for (int p = b.start; p < b.end;) {
				b.commits[p++].flags &= clr;
			}
		}
	}

	public void push(final RevCommit c) {
		QueueBlock b = head;
		// An empty queue gets a freshly reset block. Otherwise c goes into free space before the
		// head block's start. If there is none, it goes into a new block reset to fill from the
		// back, so later pushes also land in front.
		if (b == null) {
			b = blockPool.obtain();
			b.reset();
			b.addLast(c);
			head = b;
			tail = b;
		} else if (b.hasFreeHead()) {
			b.addFirst(c);
		} else {
			b = blockPool.obtain();
			b.resetAtBack();
			b.addFirst(c);
			b.next = head;
			head = b;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (QueueBlock b = head; b != null; b = b.next) {
			for (int p = b.start; p < b.end; p++) {
				CommitWalker2.appendCommit(sb, b.commits[p]);
			}
		}
		return sb.toString();
	}

	@Override
	public boolean hasAllFlags(final int mask) {
		for (QueueBlock b = head; b != null; b = b.next) {
			for (int p = b.start; p < b.end; p++) {
				// A commit fails only when it has none of the mask bits, so with a multi-bit mask
				// each commit needs just one of them. An empty queue returns true.
				if ((b.commits[p].flags & mask) == 0)
					return false;
			}
		}
		return true;
	}

	@Override
	public boolean hasAnyFlag(final int mask) {
		for (QueueBlock b = head; b != null; b = b.next) {
			for (int p = b.start; p < b.end; p++) {
				// Stops at the first commit that shares any bit with the mask; an empty queue
				// gives false.
				if ((b.commits[p].flags & mask) != 0)
					return true;
			}
		}
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public void add(RevCommit c) {
		QueueBlock b = tail;
		if (b == null) {
			b = blockPool.obtain();
			b.addLast(c);
			head = b;
			tail = b;
			return;
		}
		// A full tail block gets a new block from the pool linked after it, and that new block
		// becomes the tail.
		if (b.isFull()) {
			b = blockPool.obtain();
			tail.next = b;
			tail = b;
		}
		b.addLast(c);
	}

	/** {@inheritDoc} */
	@Override
	public void clear() {
		head = null;
		tail = null;
		// Drops the whole chain and empties the pool instead of recycling each block.
		blockPool.clear();
	}

	public FlagCommitQueue(boolean flag) {
		super(flag);
	}

	public FlagCommitQueue(CommitGenerator source) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		super(source);
	}
}
