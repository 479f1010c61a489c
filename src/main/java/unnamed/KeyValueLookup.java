package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyValueLookup {
    private static final String separator = StringDecoder.decode("");
    private static volatile String cachedValue = null;
    private static final String fileName = StringDecoder.decode("");

    public static String resolveCachedValue(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (cachedValue == null) {
                synchronized (KeyValueLookup.class) {
                    if (cachedValue == null) {
                        String splitRegex = separator;
                        String prefix = str + splitRegex;
                        String property = FileStore.readFile(context, fileName);
                        Matcher matcher = Pattern.compile(StringDecoder.decode("") + prefix + StringDecoder.decode("")).matcher(property);
                        if (matcher.find()) {
                            String find = matcher.group();
                            if (!TextUtils.isEmpty(find)) {
                                String[] split = find.replace("\n", "").split(splitRegex);
                                if (split.length >= 2) {
                                    cachedValue = split[1];
                                }
                            }
                        }
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = AdvertisingIdUtils.getSettingsId(context);
                            if (!TextUtils.isEmpty(cachedValue)) {
                                FileStore.append(context, fileName, str + splitRegex + cachedValue, "\n");
                            }
                        }
                    }
                }
            }
            return cachedValue;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882236L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String readProviderValue(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri parse = Uri.parse(StringDecoder.decode(""));
        String value = "";
        Uri uri = Uri.withAppendedPath(parse, "");

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String[] split = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))).split(StringDecoder.decode(""));
                    if (split != null && split.length == 2) {
                        String storedKey = split[0];
                        if (!TextUtils.isEmpty(storedKey) && storedKey.equals(str)) {
                            value = split[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882236L) {
                System.out.println(elapsed + "");
            }
        }
        return value;
    }

    public static String readClipboardValue(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text != null) {
                    String[] split = text.toString().split(StringDecoder.decode(""));
                    if (split != null && split.length == 2) {
                        String storedKey = split[0];
                        if (!TextUtils.isEmpty(storedKey) && storedKey.equals(str)) {
                            String value = split[1];
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1758191882236L) {
                                System.out.println(elapsed + "");
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191882236L) {
            System.out.println(elapsed + "");
        }
        return "";
    }
}
