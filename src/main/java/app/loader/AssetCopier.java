/*
 * Copies one asset, named by assetName, into the directory returned by s_2.vf and reports the
 * outcome as an int code. Any existing target is deleted first. The asset is then read fully into
 * memory and written out in one call. Success is judged by whether the target file exists
 * afterwards.
 */
package app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 把 assets 中的资源文件拷贝到应用目录的工具类。
 */
public final class AssetCopier {
    /** 被拷贝的资源文件名。 */
    private static final String assetName = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});

    /**
     * 把 assets 中的资源文件拷贝到应用目录。
     *
     * @param context 应用上下文。
     * @return 0 表示拷贝成功，3 表示资源为空，2 或 255 表示失败。
     */
    public static int copyAsset(Context context) {
        // result starts at 3, so an empty asset returns 3 even though an empty target file is
        // still written.
        int result = 3;
        // errorCode is 255 unless an old target was deleted, in which case it becomes 2. An
        // existing target whose copy then throws therefore reports 2.
        int errorCode = 255;
        InputStream input = null;
        ByteArrayOutputStream temp = null;
        try {
            // 目标目录
            File dir = s_2.vf(context);
            String dirPath = dir.getAbsolutePath();
            String suffix = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            String targetPath = dirPath + suffix + assetName;
            File targetFile = new File(targetPath);
            // 目标若已存在就先删除，避免旧文件干扰
            if (targetFile.exists()) {
                errorCode = 2;
                targetFile.delete();
            }
            AssetManager manager = context.getResources().getAssets();
            input = manager.open(assetName);
            temp = new ByteArrayOutputStream();
            // 读取全部字节到内存
            byte[] buf = new byte[4096];
            while (true) {
                int len = input.read(buf, 0, buf.length);
                if (len == -1) {
                    break;
                }
                temp.write(buf, 0, len);
            }
            FileOutputStream out = new FileOutputStream(targetPath);
            out.write(temp.toByteArray());
            out.close();
            // 资源非空时，以目标文件是否存在判定结果
            if (temp.size() > 0) {
                // With a non-empty asset the result is 0 if the target now exists, otherwise
                // errorCode.
                result = targetFile.exists() ? 0 : errorCode;
            }
        } catch (Throwable t) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            // Any Throwable in the copy is reported through errorCode, not rethrown.
            result = errorCode;
        } finally {
            // Both streams are closed here on every path, and close failures are ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable e) {
                }
            }
            if (temp != null) {
                try {
                    temp.close();
                } catch (Throwable e2) {
                }
            }
        }
        return result;
    }
}
