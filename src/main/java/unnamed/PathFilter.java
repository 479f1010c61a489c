package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.internal.JGitText;

/**
 * Matches a single path name.
 */
public class PathFilter extends TreeFilter {
	/**
	 * Create a filter from a Java String path name.
	 * <p>
	 * The path is converted to a byte array with {@link Constants}.
	 *
	 * @param path
	 *            a Java String path name; must not be empty.
	 * @return a new PathFilter
	 */
	public static PathFilter create(final String path) {
		if (path.length() == 0) {
			throw new IllegalArgumentException(JGitText.get().emptyPathNotPermitted);
		}
		return new PathFilter(path);
	}

	public final String path;

	public final byte[] pathBytes;

	private PathFilter(final String s) {
		path = s;
		pathBytes = Constants.encode(s);
	}

	@Override
	public boolean include(final TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		return walker.isSubtree()
				|| walker.isPathSuffix(pathBytes, pathBytes.length);
	}

	@Override
	public TreeFilter clone() {
		return this;
	}

	@Override
	public boolean shouldBeRecursive() {
		return true;
	}
}
