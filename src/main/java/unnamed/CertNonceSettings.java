/*
 * Holds the certificate nonce seed, an optional explicit NonceChecker and the allowed nonce slop.
 * The Config constructor fills them from the receive section, and FACTORY exposes that constructor
 * as a section parser.
 */
package unnamed;
import org.eclipse.jgit.lib.Config;

public class CertNonceSettings {

    public static final Config.SectionParser<CertNonceSettings> FACTORY = CertNonceSettings::new;

    private String nonceSeed;

    private NonceChecker handler;

    private int nonceSlop;

    public CertNonceSettings() {
    }

    public String getNonceSeed() {
        return nonceSeed;
    }

    public void setHandler(NonceChecker handler) {
        this.handler = handler;
    }

    /**
     * An explicit handler takes precedence. Otherwise a new HmacNonceService is built from the
     * seed on every call, and null is returned when neither the handler nor the seed is set.
     */
    public NonceChecker getHandler() {
        return handler != null ? handler : nonceSeed != null
                ? new HmacNonceService(nonceSeed) : null;
    }

    public int getNonceSlop() {
        return nonceSlop;
    }

    public void setNonceSeed(String avalue) {
        this.nonceSeed = avalue;
    }

    public void setNonceSlop(int nslop) {
        this.nonceSlop = nslop;
    }


    public CertNonceSettings(Config rc) {
        setNonceSeed(rc.getString("receive", null, "certnonceseed"));
        // Slop is 0 when the key is absent.
        nonceSlop = rc.getInt("receive", "certnonceslop", 0);
    }
}
