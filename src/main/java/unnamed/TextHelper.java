package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public final class TextHelper {
    private TextHelper() {
    }

    /** Reads an asset holding JSON and parses it into the given class; null when the asset can't be read. */
    public static <T> T loadJsonAsset(Context context, String fileName, Class<T> clazz) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, clazz);
        } catch (IOException e) {
            return null;
        }
    }
}
