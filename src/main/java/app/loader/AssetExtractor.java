/*
 * Copies every asset in the APK's root asset directory whose name ends with a given suffix into
 * its own new temp file, and returns the absolute paths of the copies that received at least one
 * byte. Before matching, the suffix gets a prefix from pgla.a unless it already starts with it. A
 * copy that throws IOException is logged and skipped, and the remaining assets are still
 * processed.
 */
package app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Scans the APK asset root for files whose name ends with the given suffix,
 * copies each to a temp file, and returns the paths of the non-empty copies.
 */
public final class AssetExtractor extends NativeBridge.NativeInvoke {

    @Override
    public final Object invoke(long slot, String suffix, Object ctx) throws Throwable {
        Context context = AppContextHolder.getInstance().getAppContext();
        AssetManager assetManager = context.getAssets();
        // The prefix is added only when it is missing, so a caller may pass the suffix with or
        // without it and the same asset names match.
        if (!suffix.startsWith((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}))) {
            suffix = (String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}) + suffix;
        }
        // The empty path lists only the top level of the asset tree, so nested entries can match
        // only by their own name there.
        String[] assetList = assetManager.list("");

        ArrayList<String> results = new ArrayList<>();
        for (int i = 0; i < assetList.length; i++) {
            if (assetList[i].endsWith(suffix)) {
                String assetName = assetList[i];
                // Each matching asset gets a separate temp file with a name prefix from pgla.a.
                // The empty suffix means the file gets no extension.
                String tempPath = File.createTempFile((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}), "").getAbsolutePath();
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = assetManager.open(assetName);
                    outputStream = new FileOutputStream(tempPath);
                    byte[] buf = new byte[256];
                    long total = 0;
                    int n;
                    while ((n = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, n);
                        total += n;
                    }
                    outputStream.flush();
                    // Assets that hold zero bytes are copied but left out of the result.
                    if (total > 0) results.add(tempPath);
                } catch (IOException e) {
                    com.bytedance.sdk.component.utils.n.vf(e);
                } finally {
                    StreamUtils.closeQuietly(inputStream);
                    StreamUtils.closeQuietly(outputStream);
                }
            }
        }
        // Nothing matching, or every copy empty or failed, gives an empty array rather than null.
        return results.toArray(new String[0]);
    }
}
