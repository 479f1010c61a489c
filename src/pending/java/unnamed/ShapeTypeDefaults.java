/*
 * Holds a public array of two certificate entries, primary first and secondary second.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ShapeTypeDefaults {

    public static final CertData[] DEFAULT_ITEMS = {
            SigningCertificates.primaryCertificate,
            SigningCertificates.secondaryCertificate,
    };
}
