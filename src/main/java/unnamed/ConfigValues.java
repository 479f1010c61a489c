/*
 * Holds the decoded service root and joins it with a service path and an action into one URL,
 * adding or merging a slash at each join.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 服务地址配置：服务根地址，以及由根地址、服务路径和接口名拼出的地址。
 */
public final class ConfigValues {

    private static final String BASE_URL = StringDecoder.decode("");

    private ConfigValues() {
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String buildUrl(String baseUrl, String servicePath, String action) {
        // A null base counts as empty, so the result then starts with the service path itself.
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        appendPart(url, servicePath);
        appendPart(url, action);
        return url.toString();
    }

    /**
     * For example, 'h/' + '/s' gives 'h/s' by dropping one slash, and 'h' + 's' gives 'h/s' by
     * inserting one. A part joined to an empty builder is kept as is, and null or empty parts are
     * skipped.
     */
    private static void appendPart(StringBuilder url, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        boolean endsWithSlash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
        boolean startsWithSlash = part.charAt(0) == '/';
        if (endsWithSlash && startsWithSlash) {
            url.append(part.substring(1));
        } else if (url.length() > 0 && !endsWithSlash && !startsWithSlash) {
            url.append('/').append(part);
        } else {
            url.append(part);
        }
    }
}
