package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class PersonIdentFactory {
    private PersonIdentFactory() {
    }

    public static RevFilter fromString(String spec) {
        if(spec.length() == 0)
            throw new IllegalArgumentException(SettingsHolder.getInstance().emptyIdentMessage);
        return BasicRevSpec.isBasicSpec(spec)
                ?new EmailIdentFilter(spec)
                :new NameOnlyIdentFilter(spec);
    }

    // raw ident text of the commit, up to the closing '>'
    public static ByteRange fromCommit(RevCommit c) {
        byte[] bytes = c.getRawBuffer();
        final int emailstart = RawBufferUtils.indexOfEmailStart(bytes, 0);

        if(emailstart < 0)
            return ByteRange.EMPTY;

        return new ByteRange(bytes, emailstart,
                RawBufferUtils.indexOfChar(bytes, emailstart, '>'));
    }

    public static class EmailIdentFilter extends BasicRevSpec {

        public EmailIdentFilter(String spec) {
            super(spec);
        }

        @Override
        public ByteRange getIdent(RevCommit c) {
            return fromCommit(c);
        }
    }

    public static class NameOnlyIdentFilter extends QuotedRevSpecBase {

        public NameOnlyIdentFilter(String spec) {
            super(spec, true, true, 2);
        }

        @Override
        public CharSequence getName(RevCommit commit) {
            return fromCommit(commit);
        }

        @Override
        public RevFilter clone() {
            return new NameOnlyIdentFilter(getSpec());
        }
    }


}
