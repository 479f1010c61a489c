/*
 * Builds commit matchers from a spec string. create rejects an empty spec, then returns the plain
 * variant when BasicRevSpec.isPlain accepts the spec and the quoted variant otherwise. Both
 * variants read commit text through the shared static toCommitBody, which slices a commit's raw
 * buffer.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class RevSpecs {

    private RevSpecs() {
    }

    public static CommitMatcher create(String spec) {
        // A null spec fails here with NullPointerException before the empty check; an empty spec
        // throws with the message held by SettingsHolder.
        if (spec.length() == 0) {
            throw new IllegalArgumentException(SettingsHolder.getInstance().emptySpecMessage);
        }

        if (BasicRevSpec.isPlain(spec)) {
            return new RevSpecs.PlainRevSpec(spec);
        } else {
            return new RevSpecs.QuotedRevSpec(spec);
        }
    }

    /**
     * Returns the commit's raw buffer from the offset found by findBodyStart,
     * or ByteRange.INVALID when no such offset exists.
     */
    public static ByteRange toCommitBody(RevCommit commit) {
        byte[] buffer = commit.getRawBuffer();
        int dataStart = ByteStringUtil.findBodyStart(buffer, 0);

        // A negative offset from findBodyStart means no body was found, so the shared INVALID
        // range is returned instead of a new one.
        if (dataStart < 0) {
            return ByteRange.INVALID;
        }

        return new ByteRange(buffer, dataStart, buffer.length);
    }

    public static class PlainRevSpec extends BasicRevSpec {
        public PlainRevSpec(String spec) {
            super(spec);
        }

        @Override
        public ByteRange toCommitBody(RevCommit commit) {
            return RevSpecs.toCommitBody(commit);
        }
    }

    public static class QuotedRevSpec extends QuotedRevSpecBase {

        public QuotedRevSpec(String spec) {
            super(spec, true, true, '"');
        }

        @Override
        public CommitMatcher clone() {
            // The copy is rebuilt from the spec string, so it gets the same fixed constructor
            // arguments as the original.
            return new QuotedRevSpec(getSpec());
        }

        @Override
        public CharSequence describe(final RevCommit commit) {
            // The body range serves as the description, which compiles because ByteRange is a
            // CharSequence.
            return RevSpecs.toCommitBody(commit);
        }
    }
}
