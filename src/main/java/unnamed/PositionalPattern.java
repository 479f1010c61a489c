/*
 * Turns one ignore-style path pattern line into a jgit matcher plus negation and directory-only
 * flags, then answers whether paths match it. The constructor handles comments, a leading '!',
 * backslash escapes of '!' and '#', and trailing slashes, and falls back to IMatcher.NO_MATCH for
 * lines that match nothing or fail to parse. Matching is delegated to the matcher; negation is
 * only reported through isNegated and isPositive, not applied.
 */
package unnamed;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.IMatcher;
import org.eclipse.jgit.ignore.internal.PathMatcher;
import org.eclipse.jgit.ignore.internal.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PositionalPattern {

	private static final Logger LOG = LoggerFactory
			.getLogger(PositionalPattern.class);

	public static final char SEPARATOR = '/';

	private final IMatcher matcher;

	private final boolean dirOnly;

	private final boolean negated;

	/**
	 * Example: "!build/" sets negated, then dirOnly, leaving "build" for the matcher; "\#a" loses
	 * its backslash and becomes the literal pattern "#a"; "!" alone or "#x" give NO_MATCH.
	 */
	public PositionalPattern(String patternText) {
		if (patternText == null)
			throw new IllegalArgumentException("Pattern must not be null!");

		// If word begins with a '#' then it is a comment,
		// if it begins with a '!' then it is a negated pattern
		// if it begins with '\#' or '\!', then remove the '\'

		if (patternText.length() == 0) {
			dirOnly = false;
			negated = false;
			matcher = IMatcher.NO_MATCH;
			return;
		} else {
			negated = patternText.charAt(0) == '!';
			if (negated) {
				patternText = patternText.substring(1);
				if (patternText.length() == 0) {
					dirOnly = false;
					matcher = IMatcher.NO_MATCH;
					return;
				}
			}
			// A comment reached after stripping '!' leaves negated true.
			if (patternText.charAt(0) == '#') {
				matcher = IMatcher.NO_MATCH;
				dirOnly = false;
				return;
			} else if (patternText.charAt(0) == '\\') {
				if (patternText.length() > 1) {
					final char ch = patternText.charAt(1);
					if (ch == '!' || ch == '#')
						patternText = patternText.substring(1);
				}
			}
		}

		dirOnly = Strings.isDirectoryPattern(patternText);
		if (dirOnly) {
			patternText = Strings.stripTrailing(Strings.stripTrailingWhitespace(patternText),
					SEPARATOR);
			// A pattern made only of slashes, such as "/", is empty after stripping and matches
			// nothing.
			if (patternText.length() == 0) {
				matcher = IMatcher.NO_MATCH;
				return;
			}
		}

		IMatcher m;
		try {
			m = PathMatcher.createPathMatcher(patternText, SEPARATOR, dirOnly);
		} catch (InvalidPatternException e) {
			m = IMatcher.NO_MATCH;
			LOG.error(e.getMessage(), e);
		}

		matcher = m;
	}

	public boolean isDirectoryOnly() {
		return dirOnly;
	}

	public boolean matches(String path, boolean isDirectory) {
		return matchesPath(path, isDirectory, false);
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		} else if (!(that instanceof PositionalPattern)) {
			return false;
		} else {
			final PositionalPattern p = (PositionalPattern) that;
			return negated == p.negated
					&& dirOnly == p.dirOnly
					&& matcher.equals(p.matcher);
		}
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, which keeps the
		// hash consistent with equals.
		int h = 1;
		h = h * 31 + (negated ? 1231 : 1237);
		h = h * 31 + (dirOnly ? 1231 : 1237);
		h = h * 31 + (matcher == null ? 0 : matcher.hashCode());
		return h;
	}

	@Override
	public String toString() {
		final StringBuilder b = new StringBuilder();

		if (negated) {
			b.append('!');
		}
		b.append(matcher);
		if (dirOnly) {
			b.append(SEPARATOR);
		}
		return b.toString();
	}

	public boolean isNegated() {
		return negated;
	}


	/**
	 * Null and empty paths never match, whatever the pattern.
	 */
	public boolean matchesPath(String path, boolean matchDirectoriesImplicit, boolean endsWithSlash) {
		if (path == null)
			return false;
		if (path.length() == 0)
			return false;
		return matcher.matches(path, matchDirectoriesImplicit, endsWithSlash);
	}

	/**
	 * True for NO_MATCH and for any matcher that is not a PathMatcher.
	 */
	public boolean isNotWildcard() {
		return !(matcher instanceof PathMatcher);
	}

	public boolean isPositive() {
		return !negated;
	}


	/**
	 * True for comments, empty or '!'-only lines, slash-only directory patterns and invalid
	 * patterns.
	 */
	public boolean isEmpty() {
		return (matcher == IMatcher.NO_MATCH);
	}
}
