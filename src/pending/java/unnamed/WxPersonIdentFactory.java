package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class WxPersonIdentFactory {
	public static um1 create(final String e) {
		if (e.length() == 0) {
			throw new IllegalArgumentException(SettingsHolder.getInstance().emptyMessage);
		}
		if (BasicRevSpec.isAscii(e)) {
			return new AsciiAuthorName(e);
		}
		return new DecodedAuthorName(e);
	}

	public static class AsciiAuthorName extends BasicRevSpec {
		public AsciiAuthorName(String s) {
			super(s);
		}

		@Override
		public ByteRange getAuthor(RevCommit c) {
			return parseAuthor(c);
		}
	}

	public static class DecodedAuthorName extends QuotedRevSpecBase {

		public DecodedAuthorName(String s) {
			super(s, true, true, 2);
		}

		@Override
		public um1 clone() {
			return new DecodedAuthorName(getSpec());
		}

		@Override
		public CharSequence getAuthorName(RevCommit c) {
			return parseAuthor(c);
		}
	}

	public static ByteRange parseAuthor(final RevCommit c) {
		final byte[] b = c.getRawBuffer();
		final int s = ByteStringUtil.findStart(b, 0);
		if (s < 0) return ByteRange.INVALID;
		final int e = ByteStringUtil.findEnd(b, s, '>');
		return new ByteRange(b, s, e);
	}

	private WxPersonIdentFactory() {}
}
