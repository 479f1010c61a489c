package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Matches a single path name.
 */
public class PathFilter extends TreeFilter {
	/**
	 * Create a filter from a Java String path name.
	 * <p>
	 * The path is converted to a byte array with {@link Utf8Encoder}.
	 *
	 * @param path
	 *            a Java String path name; must not be empty.
	 * @return a new PathFilter
	 */
	public static PathFilter create(final String path) {
		if (path.length() == 0) {
			throw new IllegalArgumentException(SettingsHolder.getInstance().emptyPathNotPermitted);
		}
		return new PathFilter(path);
	}

	public final String path;

	public final byte[] pathBytes;

	private PathFilter(final String s) {
		path = s;
		pathBytes = Utf8Encoder.encode(s);
	}

	@Override
	public boolean include(final TreeWalk walker)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		return walker.O800〇008Obbzf()
				|| walker.〇o〇bbzf(pathBytes, pathBytes.length);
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
