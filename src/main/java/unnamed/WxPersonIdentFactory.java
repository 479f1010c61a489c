/*
 * Builds jgit RevFilters that match commits on the author part of their raw header. create rejects
 * an empty string. It returns a substring filter when SubStringRevFilter.safe accepts the text,
 * and a case-insensitive pattern filter otherwise. Both filters read their text from parseAuthor.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.filter.PatternMatchRevFilter;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.util.RawParseUtils;

import org.eclipse.jgit.revwalk.RevCommit;

public class WxPersonIdentFactory {
	public static RevFilter create(final String e) {
		if (e.length() == 0) {
			throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
		}
		if (SubStringRevFilter.safe(e)) {
			return new AsciiAuthorName(e);
		}
		return new DecodedAuthorName(e);
	}

	public static class AsciiAuthorName extends SubStringRevFilter {
		public AsciiAuthorName(String s) {
			super(s);
		}

		@Override
		public RawCharSequence text(RevCommit c) {
			return parseAuthor(c);
		}
	}

	public static class DecodedAuthorName extends PatternMatchRevFilter {

		public DecodedAuthorName(String s) {
			// The arguments select inner matching on raw encoding, and the flag value 2 equals
			// Pattern.CASE_INSENSITIVE.
			super(s, true, true, 2);
		}

		@Override
		public RevFilter clone() {
			// A clone is rebuilt from the stored pattern text, so it gets the same flags as the
			// original.
			return new DecodedAuthorName(pattern());
		}

		@Override
		public CharSequence text(RevCommit c) {
			return parseAuthor(c);
		}
	}

	public static RawCharSequence parseAuthor(final RevCommit c) {
		final byte[] b = c.getRawBuffer();
		// A negative offset means the raw buffer has no author header, so the empty sequence is
		// returned and nothing can match.
		final int s = RawParseUtils.author(b, 0);
		if (s < 0) return RawCharSequence.EMPTY;
		// The matched text runs from the start of the author value to just past the first '>' or
		// to the end of the line, so it covers the name and the email.
		final int e = RawParseUtils.nextLF(b, s, '>');
		return new RawCharSequence(b, s, e);
	}

	private WxPersonIdentFactory() {}
}
