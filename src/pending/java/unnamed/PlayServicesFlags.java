/*
 * Builds two GmsConfig values once at class load through GmsConfigBuilder, each pairing a package
 * name and a minimum version code with primary and secondary certificate sets taken from
 * SigningCertificates.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.common.zzu;

@KeepForSdk
@ShowFirstParty
public class PlayServicesFlags {

    private static final GmsConfig GMS_FLAGS;
    private static final GmsConfig VENDING_FLAGS;

    static {
        // Google Play services package
        GmsConfigBuilder builder = new GmsConfigBuilder();
        builder.setPackageName("com.google.android.gms");
        builder.setMinVersionCode(204200000L);
        CertificateSource certificateSource = SigningCertificates.PRIMARY_CERT;

        // The services config accepts two certificates per set, pairing each main certificate with
        // its alternate through zzu.zzk, whereas the store config below gets single certificates
        // through zzu.zzj.
        builder.setPrimaryCertificates(zzu.zzk(certificateSource.getCertificate(), SigningCertificates.ALTERNATE_PRIMARY_CERT.getCertificate()));
        certificateSource = SigningCertificates.SECONDARY_CERT;
        builder.setSecondaryCertificates(zzu.zzk(certificateSource.getCertificate(), SigningCertificates.ALTERNATE_SECONDARY_CERT.getCertificate()));
        // build runs only after every setter above, so the finished config carries all of those
        // values.
        GMS_FLAGS = builder.build();

        // Play Store package
        GmsConfigBuilder builder2 = new GmsConfigBuilder();
        builder2.setPackageName("com.android.vending");
        builder2.setMinVersionCode(82240000L);
        builder2.setPrimaryCertificates(zzu.zzj(SigningCertificates.PRIMARY_CERT.getCertificate()));
        builder2.setSecondaryCertificates(zzu.zzj(SigningCertificates.SECONDARY_CERT.getCertificate()));

        VENDING_FLAGS = builder2.build();

    }

}
