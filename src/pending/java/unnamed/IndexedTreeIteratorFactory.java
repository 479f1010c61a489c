package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;

public class IndexedTreeIteratorFactory extends ConflictSide {

	/**
	 * Iterator bound to one position of the tree ids held by {@link TreeIterator}.
	 */
	public static class ArrayTreeIterator extends TreeIterator {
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
		public boolean eof() throws IOException {
			return startIndex < treeIds.length;
		}

		@Override
		public ObjectId getSubtreeId() {
			return null;
		}

		@Override
		public ObjectId getEntryObjectId() {
			return treeIds[startIndex];
		}
	}

	private final String path;

	private final int index;

	public IndexedTreeIteratorFactory(final String path, final int index) {
		this.path = path;
		this.index = index;
	}

	@Override
	public TreeIterator merge(final Repository db, final boolean rightSide) {
		return new ArrayTreeIterator(db, index);
	}

	@Override
	public String getName() {
		return path;
	}

	@Override
	public TreeIterator resolve(final ObjectInserter inserter, final ConfigStore refs) {
		return new ArrayTreeIterator(inserter, index);
	}

	@Override
	public TreeIterator check(final Repository repo) {
		return new ArrayTreeIterator(repo, index);
	}
}
