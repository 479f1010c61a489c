/*
 * Supplies a JGit merge strategy whose mergers do no real merging. Each of the three factory
 * methods builds an ArrayTreeIterator that carries the same fixed index. Once run, the merger
 * reports the source tree at that index as its result. The strategy's name is the path given to
 * the constructor.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.merge.MergeStrategy;
import org.eclipse.jgit.merge.Merger;

public class IndexedTreeIteratorFactory extends MergeStrategy {

	/**
	 * Iterator bound to one position of the tree ids held by {@link Merger}.
	 */
	public static class ArrayTreeIterator extends Merger {
		private final int startIndex;

		public ArrayTreeIterator(final Repository db, final int index) {
			super(db);
			startIndex = index;
		}

		public ArrayTreeIterator(final ObjectInserter subtree, final int index) {
			super(subtree);
			startIndex = index;
		}

		@Override
		public boolean mergeImpl() throws IOException {
			// Succeeds only when the index falls inside the source trees handed to the merge. With
			// two trees, for example, index 1 returns true and index 2 returns false.
			return startIndex < sourceTrees.length;
		}

		@Override
		public ObjectId getBaseCommitId() {
			return null;
		}

		@Override
		public ObjectId getResultTreeId() {
			// Reads the array that Merger fills before calling mergeImpl. It is valid only after
			// mergeImpl has returned true.
			return sourceTrees[startIndex];
		}
	}

	private final String path;

	private final int index;

	public IndexedTreeIteratorFactory(final String path, final int index) {
		this.path = path;
		this.index = index;
	}

	@Override
	public Merger newMerger(final Repository db, final boolean rightSide) {
		return new ArrayTreeIterator(db, index);
	}

	@Override
	public String getName() {
		return path;
	}

	@Override
	public Merger newMerger(final ObjectInserter inserter, final Config refs) {
		return new ArrayTreeIterator(inserter, index);
	}

	@Override
	public Merger newMerger(final Repository repo) {
		return new ArrayTreeIterator(repo, index);
	}
}
