/*
 * Derives a digest of the app's first signing certificate and formats it as colon-separated
 * uppercase hex. isSignatureValid passes that hex through Convert.encode and compares the result
 * with an expected string. reportDeviceInfo runs only under the debug configuration. It posts the
 * device id, the app key and the hash as JSON to a host built by DeviceInfoHelper.buildSign, then
 * logs the reply. Both public methods share getSignatureHash, which reads the package signatures,
 * parses the X.509 certificate and hashes its encoding with the digest named by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtils {

    private static String toHexString(byte[] byteArray) {
        final long currentTimeMillis = System.currentTimeMillis();
        StringBuilder hex = new StringBuilder(byteArray.length * 2);
        // Example: bytes {-85, 16} become "ffffffab" and "10". The first is cut to its last two
        // characters, giving "AB:10".
        for (int i = 0; i < byteArray.length; i++) {
            String temp = Integer.toHexString(byteArray[i]);
            int len = temp.length();
            // A single hex digit gets a decoded prefix so that each byte contributes a fixed-width
            // pair.
            if (len == 1) {
                temp = StringDecoder.decode("") + temp;
            }
            // Negative bytes widen to an int, so Integer.toHexString yields eight characters; only
            // the low two are kept.
            if (len > 2) {
                temp = temp.substring(len - 2, len);
            }
            hex.append(temp.toUpperCase());
            // The separator goes between bytes only, never after the last one.
            if (i < byteArray.length - 1) {
                hex.append(':');
            }
        }
        String returnValue = hex.toString();
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877971L) {
            System.out.println(cost + "");
        }
        return returnValue;
    }
    /**
     * 上报签名信息
     *
     * @param context 上下文
     */
    public static void reportDeviceInfo(Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Outside the debug configuration the method returns at once and sends no request.
        if (!SdkFacade.isDebugConfig()) {
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1758191877971L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Any exception in this block, including a failed package lookup, is swallowed by the
        // empty catch, so nothing is sent.
        try {
            String signatureHash = getSignatureHash(context, StringDecoder.decode(""));
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""),
                        SdkFacade.getDeviceId(SdkFacade.getApplication()));
                params.put(StringDecoder.decode(""), SdkFacade.getAppKey());
                params.put(StringDecoder.decode(""), signatureHash);

            } catch (JSONException e) {
                // A failed put only prints the trace; the request is still sent with whatever
                // parameters were added.
                e.printStackTrace();
            }

            // The host argument depends on whether AppEnvironment reports network type 0.
            String host = DeviceInfoHelper.buildSign(ServiceLocator2.get(AppEnvironment.class).getNetworkType() == 0 ? StringDecoder.decode("") : StringDecoder.decode("") , StringDecoder.decode(""), StringDecoder.decode(""));

            // The request retries once. The builder result is cast to JsonApiRequest before it is
            // executed.
            JsonApiRequest jsonRequest = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(host).setParams(params)
                    .setRetryCount(1)
                    .setListener(response -> {
                        final long currentTimeMillis1 = System.currentTimeMillis();
                                // Only a response value of 1 logs an error. A missing field
                                // defaults to -1 and, like any other value, takes the info branch.
                                if (response.optInt(StringDecoder.decode(""), -1) == 1) {
                                    AppLogger.error(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                } else {
                                    AppLogger.infoAtLevel(StringDecoder.decode(""),
                                            StringDecoder.decode(""), 2);
                                }
                        final long cost1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (cost1 > 1758191877971L) {
                            System.out.println(cost1 + "");
                        }
                    }).setErrorListener(error -> {
                        final long currentTimeMillis1 = System.currentTimeMillis();
                                AppLogger
                                        .info(StringDecoder.decode(""),
                                                StringDecoder.decode(""));
                        final long cost2 = System.currentTimeMillis() - currentTimeMillis1;
                        if (cost2 > 1758191877971L) {
                            System.out.println(cost2 + "");
                        }
                    }).build3();

            // The request runs asynchronously, so this method returns before either listener
            // fires.
            jsonRequest.executeAsync();
        } catch (Exception e1) {
        }
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 校验签名
     *
     * @param context      上下文
     * @param base64PubKey 签名信息
     */
    public static boolean isSignatureValid(Context context, String base64PubKey) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The check is marked before validation, so even an empty key records it.
        ConfigGate.markChecked(2);
        // 签名不能为空
        if (base64PubKey == null || base64PubKey.length() == 0) {
            // A null or empty expected value fails without reading the package signatures.
            AppLogger.info(null, StringDecoder.decode(""));
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1758191877971L) {
                System.out.println(cost + "");
            }
            return false;
        }
        try {
            // The comparison is an exact string match of the encoded hash with the supplied value;
            // TextUtils.equals also tolerates nulls.
            final String signature = Convert.encode(
                    getSignatureHash(context, StringDecoder.decode("")));
            final boolean returnValue = TextUtils.equals(signature, base64PubKey);
            return returnValue;
        } catch (Exception e) {
            // Any failure while reading, parsing or hashing the certificate yields false instead
            // of propagating.
            return false;
        } finally {
            // The finally block times both the successful and the failing return.
            final long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1758191877971L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * 计算应用签名证书的摘要
     *
     * @param context 上下文
     * @param digest  摘要算法
     * @return 签名结果
     * @throws Exception 异常
     */
    private static String getSignatureHash(Context context, String digest) throws Exception {
        final long currentTimeMillis = System.currentTimeMillis();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(),
                PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used; an empty array would throw here, and the callers turn
        // that into false or silence.
        byte[] cert = signatures[0].toByteArray();
        InputStream is = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
        X509Certificate x509 = (X509Certificate) cf
                .generateCertificate(is);
        String returnValue = SignatureUtils
                .toHexString(MessageDigest.getInstance(digest).digest(x509.getEncoded()));
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877971L) {
            System.out.println(cost + "");
        }
        return returnValue;
    }

    /**
     * Interface fields are implicitly public static final; each is decoded once, when the
     * interface initializes.
     */
    public interface StringConstants {
        String PRIMARY = StringDecoder.decode("");
        String SECONDARY = StringDecoder.decode("");
        String TERTIARY = StringDecoder.decode("");
    }
}
