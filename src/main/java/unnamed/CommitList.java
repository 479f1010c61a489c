/*
 * Keeps a lazily filled list of commits pulled from a RevWalk generator, stored in a tree of
 * 256-slot nodes. A leaf has shift 0 and covers 256 indexes, and each level above adds 8 to the
 * shift. loadTo and loadUntil take commits from the generator, raising the root and creating child
 * nodes as the count crosses block boundaries. They drop the generator once it returns null. The
 * flag and search methods descend the same tree to a leaf and then scan that leaf's slots one by
 * one.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

public class CommitList<E extends RevCommit> extends
		SparseObjectList<E> {
	private RevWalk generator;

	/**
	 * End is clamped to size(). For example, start 250 and end 300 flag slots 250–255 of the first
	 * leaf, then descend again for indexes 256–299 in the next leaf.
	 */
	public void applyFlagFiltered(RevFilter filter, RevFlag flag, int start,
			int end) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevWalk walker = flag.getRevWalk();
		int min = Math.min(end, size());
		for (int i = start; i < min;) {
			Node node = root;
			int run = i;
			int shift;
			// Each level subtracts the chosen slot's base, leaving run as the offset within the
			// next level. For example, index 300 under a shift-8 root picks slot 1 and leaves run
			// 44.
			while ((shift = node.shift) > 0) {
				int slot = run >> shift;
				run -= slot << shift;
				node = (Node) node.slots[slot];
			}
			for (; i < min && run < 256;) {
				RevCommit commit = (RevCommit) node.slots[run++];
				if (filter.include(walker, commit))
					commit.add(flag);
				else
					commit.remove(flag);
				i++;
			}
		}
	}

	public boolean hasGenerator() {
		return generator != null;
	}

	// returns the position just before the match
	public int lastIndexWithFlag(RevFlag flag, int beginIndex) {
		for (int i = Math.min(beginIndex, size() - 1); i >= 0;) {
			Node node = root;
			int run = i;
			int shift;
			while ((shift = node.shift) > 0) {
				int slot = run >> shift;
				run -= slot << shift;
				node = (Node) node.slots[slot];
			}
			// The leaf is walked down to offset 0, and then the outer loop descends again for the
			// previous block.
			for (; i >= 0 && run >= 0;) {
				RevCommit commit = (RevCommit) node.slots[run--];
				if (commit.has(flag))
					return i - 1;
				i--;
			}
		}
		return -1;
	}

	public void applyFlag(RevFlag flag) {
		applyFlagRange(flag, 0, size());
	}

	public void setGenerator(RevWalk scan) {
		generator = scan;
	}

	@Override
	public void clear() {
		super.clear();
		generator = null;
	}

	/**
	 * RevFilter.ALL includes every commit, so each commit in range gets the flag. The IOException
	 * from the filtered path is caught here, so callers need no throws clause.
	 */
	public void applyFlagRange(RevFlag flag, int start, int end) {
		try {
			applyFlagFiltered(RevFilter.ALL, flag, start, end);
		} catch (IOException e) {
		}
	}

	/**
	 * Stops once commit has been loaded, the generator is exhausted, or count exceeds max; max 0
	 * means no limit. The first commit goes through add, and later commits are written straight
	 * into leaf slots with count incremented by hand.
	 */
	public void loadUntil(RevCommit commit, int max)
			throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevWalk s = generator;
		if (s == null || commit == null || max > 0 && count > max)
			return;
		RevCommit c = s.next();
		if (c == null) {
			generator = null;
			return;
		}
		onBeforeAdd(count, (E) c);
		add((E) c);
		while (max == 0 || count <= max) {
			if (c.equals(commit))
				return;
			int toFill = count;
			Node node = root;
			// add levels on top until the next index fits under the root
			while (true) {
				int shift = node.shift;
				// For example, with count 256 and a leaf root, 256>>0 is 256. A shift-8 root is
				// created holding the old leaf in slot 0, after which index 256 fits.
				if (toFill >> shift >= 256) {
					node = new Node(shift + 8);
					node.slots[0] = root;
					root = node;
				} else
					break;
			}
			// walk down to the leaf block, creating missing nodes
			while (true) {
				int shift = node.shift;
				if (shift <= 0)
					break;
				int index = toFill >> shift;
				toFill -= index << shift;
				if (node.slots[index] == null)
					node.slots[index] = new Node(
							shift - 8);
				node = (Node) node.slots[index];
			}
			Object[] slots = node.slots;
			// Filling stops at slot 256 so the outer loop can descend to a fresh leaf for the next
			// block.
			for (; (max == 0 || count <= max)
					&& toFill < 256
					&& !c.equals(commit); toFill++) {
				c = generator.next();
				if (c == null) {
					generator = null;
					return;
				}
				onBeforeAdd(count++, (E) c);
				slots[toFill] = c;
			}
		}
	}

	/**
	 * Hook called with each loaded commit and the index it will occupy, before the commit is
	 * stored; empty here.
	 */
	public void onBeforeAdd(int index, E obj) {
	}

	// returns the position just after the match
	public int indexWithFlag(RevFlag flag, int beginIndex) {
		for (int i = beginIndex; i < size();) {
			Node node = root;
			int run = i;
			int shift;
			while ((shift = node.shift) > 0) {
				int slot = run >> shift;
				run -= slot << shift;
				node = (Node) node.slots[slot];
			}
			for (; i < size() && run < 256;) {
				RevCommit commit = (RevCommit) node.slots[run++];
				if (commit.has(flag))
					return i + 1;
				i++;
			}
		}
		return -1;
	}

	public void applyFilterAll(RevFilter filter, RevFlag flag)
			throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		applyFlagFiltered(filter, flag, 0, size());
	}

	/**
	 * Fills the tree the same way as loadUntil, but without a target commit. The loop keeps going
	 * while count <= max, so index max gets loaded if the generator has that many commits. It
	 * returns at once if count already exceeds max.
	 */
	public void loadTo(int max) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevWalk s = generator;
		if (s == null || count > max)
			return;
		RevCommit c = s.next();
		if (c == null) {
			generator = null;
			return;
		}
		onBeforeAdd(count, (E) c);
		add((E) c);
		while (count <= max) {
			int toFill = count;
			Node node = root;
			// add levels on top until the next index fits under the root
			while (true) {
				int shift = node.shift;
				if (toFill >> shift >= 256) {
					node = new Node(shift + 8);
					node.slots[0] = root;
					root = node;
				} else
					break;
			}
			// walk down to the leaf block, creating missing nodes
			while (true) {
				int shift = node.shift;
				if (shift <= 0)
					break;
				int index = toFill >> shift;
				toFill -= index << shift;
				if (node.slots[index] == null)
					node.slots[index] = new Node(
							shift - 8);
				node = (Node) node.slots[index];
			}
			Object[] slots = node.slots;
			for (; count <= max && toFill < 256; toFill++) {
				c = generator.next();
				if (c == null) {
					generator = null;
					return;
				}
				onBeforeAdd(count++, (E) c);
				slots[toFill] = c;
			}
		}
	}
}
