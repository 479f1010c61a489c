/*
 * Turns the semicolon-separated "name" field of a JSON action into a list of items. It keeps only
 * names whose a_2 kind is not None and attaches each name's parenthesized, quoted arguments as its
 * parts. handleTidEntry later reads an item's parts. For a three-part "tid" entry with non-empty
 * second and third parts, it passes those parts to the TrackingClient built from the
 * ConfigProvider's config.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SdkActionItem {

    private String name;
    private String[] parts;
    private com.alipay.sdk.protocol.a_2 kind;

    public SdkActionItem(final String name) {
        this.name = name;
    }

    private static String[] splitNames(final String names) {
        // A missing name arrives as "" through optString, so null here makes parseItems return an
        // empty list.
        if (!TextUtils.isEmpty(names)) {
            return names.split(";");
        }
        return null;
    }

    public static void handleTidEntry(SdkActionItem sdkActionItem) {
        String[] parts = sdkActionItem.getParts();
        if (parts.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", parts[0])) {
            TrackingClient client = TrackingClient.getInstance(ConfigProvider.getInstance().getConfig());
            if (!TextUtils.isEmpty(parts[1]) && !TextUtils.isEmpty(parts[2])) {
                client.track(parts[1], parts[2]);
            }
        }
    }

    /**
     * 解析 name 节点的各个阶段动作
     */
    public static List<SdkActionItem> parseItems(JSONObject action) {
        List<SdkActionItem> items = new ArrayList<SdkActionItem>();
        if (action == null) {
            return items;
        }

        String[] names = splitNames(action.optString("name", ""));
        if (names == null) {
            return items;
        }
        for (int i = 0; i < names.length; ++i) {
            com.alipay.sdk.protocol.a_2 kind = com.alipay.sdk.protocol.a_2.a(names[i]);
            if (kind != com.alipay.sdk.protocol.a_2.None) {
                SdkActionItem item = new SdkActionItem(names[i], kind);
                item.parts = parseArguments(names[i]);
                items.add(item);
            }
        }

        return items;
    }

    /**
     * <p>
     * 解析参数化字符串,形如 p0(arg1, arg2, ...)
     * </p>
     */
    private static String[] parseArguments(String actionName) {
        List<String> arguments = new ArrayList<String>();

        int argumentStart = actionName.indexOf('(');
        int argumentEnd = actionName.lastIndexOf(')');

        // Unless both brackets are present and in order, the item keeps null parts; p0() passes
        // this test and yields one empty argument.
        if (argumentStart == -1 || argumentEnd == -1 || (argumentEnd <= argumentStart)) {
            return null;
        }

        String rawArgs = actionName.substring(argumentStart + 1, argumentEnd);
        // Splits only where a quote, optional spaces, a comma, optional spaces and a quote meet.
        // p0('a', 'b') gives 'a and b', which the loop strips to a and b, while unquoted p0(a, b)
        // stays one argument "a, b". The -1 limit keeps trailing empty pieces.
        String[] args = rawArgs.split("' *, *'", -1);

        for (String rawArg : args) {
            String arg = rawArg.trim();
            arg = arg.replaceAll("'", "");
            arg = arg.replaceAll("\"", "");
            arguments.add(arg);
        }

        return arguments.toArray(new String[0]);
    }

    public SdkActionItem(String name, com.alipay.sdk.protocol.a_2 kind) {
        this.name = name;
        this.kind = kind;
    }


    public String getName() {
        return name;
    }

    public String[] getParts() {
        return parts;
    }

    public com.alipay.sdk.protocol.a_2 getKind() {
        return kind;
    }
}
