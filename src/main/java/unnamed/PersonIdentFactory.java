/*
 * Builds JGit commit filters that match a search string against the raw committer ident of each
 * commit. fromString picks a plain substring filter when SubStringRevFilter.safe finds no
 * regular-expression characters in the text, and a pattern filter otherwise. Both nested filter
 * types take their text from fromCommit.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.filter.PatternMatchRevFilter;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.util.RawParseUtils;

public class PersonIdentFactory {
    private PersonIdentFactory() {
    }

    public static RevFilter fromString(String spec) {
        if(spec.length() == 0)
            throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
        return SubStringRevFilter.safe(spec)
                ?new EmailIdentFilter(spec)
                :new NameOnlyIdentFilter(spec);
    }

    // raw ident text of the commit, up to the closing '>'
    public static RawCharSequence fromCommit(RevCommit c) {
        byte[] bytes = c.getRawBuffer();
        // RawParseUtils.committer gives the start of the committer value, or -1 when the buffer
        // has no committer line. nextLF then finds the end just past the first '>' or newline.
        final int emailstart = RawParseUtils.committer(bytes, 0);

        if(emailstart < 0)
            return RawCharSequence.EMPTY;

        return new RawCharSequence(bytes, emailstart,
                RawParseUtils.nextLF(bytes, emailstart, '>'));
    }

    public static class EmailIdentFilter extends SubStringRevFilter {

        public EmailIdentFilter(String spec) {
            super(spec);
        }

        @Override
        public RawCharSequence text(RevCommit c) {
            return fromCommit(c);
        }
    }

    public static class NameOnlyIdentFilter extends PatternMatchRevFilter {

        public NameOnlyIdentFilter(String spec) {
            // The two true arguments let the pattern match anywhere inside the text and run it
            // over the raw bytes.
            super(spec, true, true, 2);
        }

        @Override
        public CharSequence text(RevCommit commit) {
            return fromCommit(commit);
        }

        @Override
        public RevFilter clone() {
            // Builds a fresh filter from the same pattern text instead of sharing this instance.
            return new NameOnlyIdentFilter(pattern());
        }
    }


}
