package unnamed;
import org.eclipse.jgit.revwalk.FooterKey;

public class KetchConstants {
    public static final String KETCH_COMMIT_KEY        = "ketch-commit";
    public static final String KETCH_TYPE_KEY          = "ketch-type";
    public static final String KETCH_SPEED_KEY         = "ketch-speed";
    public static final String KETCH_NAME              = "ketch";
    /**
     * Path prefix for transaction references.
     */
    public static final String REF_TXN_PREFIX          = "refs/txn/";
    /**
     * Path prefix for staged entries.
     */
    public static final String STAGE_PREFIX            = "stage/";
    public static final FooterKey TERM_KEY          = new FooterKey("Term");
    /**
     * The committed status ketch constant.
     */
    public static final String COMMITTED_STATUS        = "committed";
    /**
     * The accepted status ketch constant.
     */
    public static final String ACCEPTED_STATUS         = "accepted";

    /**
     * Prevent instantiation.
     */
    private KetchConstants() {
    }
}
