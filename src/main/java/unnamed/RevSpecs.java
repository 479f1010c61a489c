/*
 * Builds commit matchers from a spec string. create rejects an empty spec, then returns the plain
 * variant when SubStringRevFilter.safe accepts the spec and the quoted variant otherwise. Both
 * variants read commit text through the shared static toCommitBody, which slices a commit's raw
 * buffer.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.filter.PatternMatchRevFilter;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.util.RawParseUtils;

import org.eclipse.jgit.revwalk.RevCommit;

public class RevSpecs {

    private RevSpecs() {
    }

    public static RevFilter create(String spec) {
        // A null spec fails here with NullPointerException before the empty check; an empty spec
        // throws with the message held by SettingsHolder.
        if (spec.length() == 0) {
            throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
        }

        if (SubStringRevFilter.safe(spec)) {
            return new RevSpecs.PlainRevSpec(spec);
        } else {
            return new RevSpecs.QuotedRevSpec(spec);
        }
    }

    /**
     * Returns the commit's raw buffer from the offset found by commitMessage,
     * or RawCharSequence.EMPTY when no such offset exists.
     */
    public static RawCharSequence toCommitBody(RevCommit commit) {
        byte[] buffer = commit.getRawBuffer();
        int dataStart = RawParseUtils.commitMessage(buffer, 0);

        // A negative offset from commitMessage means no body was found, so the shared INVALID
        // range is returned instead of a new one.
        if (dataStart < 0) {
            return RawCharSequence.EMPTY;
        }

        return new RawCharSequence(buffer, dataStart, buffer.length);
    }

    public static class PlainRevSpec extends SubStringRevFilter {
        public PlainRevSpec(String spec) {
            super(spec);
        }

        @Override
        public RawCharSequence text(RevCommit commit) {
            return RevSpecs.toCommitBody(commit);
        }
    }

    public static class QuotedRevSpec extends PatternMatchRevFilter {

        public QuotedRevSpec(String spec) {
            super(spec, true, true, '"');
        }

        @Override
        public RevFilter clone() {
            // The copy is rebuilt from the spec string, so it gets the same fixed constructor
            // arguments as the original.
            return new QuotedRevSpec(pattern());
        }

        @Override
        public CharSequence text(final RevCommit commit) {
            // The body range serves as the description, which compiles because RawCharSequence is a
            // CharSequence.
            return RevSpecs.toCommitBody(commit);
        }
    }
}
