/*
 * Reads and writes small text files for a dump configuration. writeDumpFile serializes url, body,
 * dump_file and encrypt into a JSON file, and parseConfig reads such a file back into a DumpConfig
 * using the same keys. writeFile and readFileWithSeparator are the shared low-level writer and
 * reader, appendLog adds timestamped lines through writeFile, and the delete helpers remove a file
 * given either a File or a path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 落盘文件
 */
public class DumpFileUtils {
    /**
     * 解析文件，将json结构转换成对象
     */
    public static DumpConfig parseConfig(String configFile) {
        // Any exception or error thrown while reading or parsing is swallowed, and the method then
        // returns null.
        try {
            String content = readFile(configFile);
            JSONObject contentObj = new JSONObject(content);
            DumpConfig config = new DumpConfig();
            // optString yields an empty string for a missing key, and optJSONObject yields null,
            // so absent fields do not throw.
            config.setUrl(contentObj.optString("url"));
            config.setBody(contentObj.optJSONObject("body"));
            config.setDumpFile(contentObj.optString("dump_file"));
            config.setEncrypt(contentObj.optBoolean("encrypt", false));
            return config;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * 追加日志
     */
    public static void appendLog(Context context, String tag, String log) {
        try {
            if (tag == null) {
                tag = "null";
            }
            if (log == null) {
                log = "null";
            }
            // Each entry is one line: milliseconds, tag and log separated by spaces, for example
            // 1700000000000 net timeout.
            StringBuilder rising = new StringBuilder();
            rising.append(System.currentTimeMillis()).append(" ")
                    .append(tag).append(" ").append(log).append("\n");

            // Appends to the File returned by LogDirectory.getDirectory; an IOException is passed
            // to n.vf instead of being thrown.
            writeFile(LogDirectory.getDirectory(context), rising.toString(), true);
        } catch (IOException e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }

    /**
     * 写入落盘文件
     */
    public static String writeDumpFile(File dir, String fileName, String url, JSONObject body, String dumpFile, boolean encrypt) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        JSONObject dump = new JSONObject();
        try {
            dump.put("url", url);
            // A null body removes the key, which parseConfig later reads back as null.
            dump.put("body", body);
            // A null dumpFile is stored as an empty string, matching what optString returns for a
            // missing key.
            dump.put("dump_file", dumpFile == null ? "" : dumpFile);
            dump.put("encrypt", encrypt);
            writeFile(file, dump.toString(), false);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        } catch (IOException e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
        // The path is returned even when the JSON or file write failed, so the file may not exist.
        return file.getAbsolutePath();
    }

    /**
     * 写文件
     */
    public static void writeFile(@NonNull File file, @NonNull String str, boolean append) throws IOException {
        // An empty or null string writes nothing, so the file is not created or truncated.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Creates missing parent directories; append false overwrites the file, true adds to its
        // end.
        file.getParentFile().mkdirs();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            os.write(str.getBytes());
            os.flush();
        } finally {
            IoUtils.close(os);
        }
    }

    public static String writeDumpFileNoDumpPath(File dir, String fileName, String url, JSONObject body, boolean encrypt) {
        return writeDumpFile(dir, fileName, url, body, null, encrypt);
    }

    /**
     * 读文件
     */
    public static String readFile(String filePath) throws IOException {
        return readFileWithSeparator(filePath, null);
    }

    /**
     * 读取文本文件，每行拼接的分隔符
     */
    public static String readFileWithSeparator(String filePath, String separator) throws IOException {
        // An empty or null path returns null, not an empty string.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        BufferedReader in = null;
        StringBuilder sb = new StringBuilder();
        try {
            in = new BufferedReader(new FileReader(file));
            String line;
            // readLine strips line terminators, so lines "a" and "b" become "ab" without a
            // separator, or "a\nb\n" with separator "\n", including a trailing separator.
            while ((line = in.readLine()) != null) {
                sb.append(line);
                if (separator != null) {
                    sb.append(separator);
                }
            }
        } finally {
            IoUtils.close(in);
        }
        return sb.toString();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // Returns false both when the file is missing and when deletion fails.
        return file.exists() && file.delete();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFileByPath(String filePath) {
        // An empty or null path counts as nothing deleted.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

}
