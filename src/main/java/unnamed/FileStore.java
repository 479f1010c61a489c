/*
 * Reads, appends and gzips data for the app. Text files sit directly under the app's files
 * directory, and named subdirectories there are created on demand. Each method catches IOException
 * and returns a fallback value instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/**
 * 应用私有目录下的文本文件读写。
 */
public class FileStore {

    public static String readFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A missing file reads as an empty string, as does a directory of that name or a read
        // error.
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean append(Context context, String name, String text, String separator) {
        File file = new File(context.getFilesDir(), name);
        if (file.isDirectory()) {
            return false;
        }
        // Append mode creates the file if it is missing and writes the separator after each text,
        // so appending "a" then "b" with separator "\n" leaves "a\nb\n".
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text + separator);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 应用私有目录下的子目录，不存在时创建。
     */
    public static File getStorageDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * gzip 压缩请求体。
     */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // On a write error the input comes back uncompressed, so the result alone doesn't show
            // whether it was gzipped.
            return data;
        }
        // The bytes are read only after the try block has closed the gzip stream, because closing
        // writes the gzip trailer into out.
        return out.toByteArray();
    }
}
