package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 应用私有目录下的文本文件读写。
 */
public class FileStore {

    public static String readFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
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
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text + separator);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
