package unnamed

import android.content.res.AssetManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

inline fun <reified T> AssetManager.fromJsonAsset(file: String): T? {
    /**
     * Reads an asset file and deserializes its content from JSON as an instance of class T
     * @receiver The device assetManager where the asset will be loaded from
     * @param file The name of the file to load
     * @return T instance, null on failure
     */
    try {
        val json = readAssetText(file)
        if (json != null) {
            Log.d(StringDecoder.decode(""), json)
            val gson = Gson()
            return gson.fromJson(json, object : TypeToken<T>() {}.type)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Returns the contents of an asset file as a String
 * @receiver The device assetManager where the asset will be loaded from
 * @param file The name of the file to load
 * @return File content as String on success, null on failure
 */
fun AssetManager.readAssetText(file: String): String? {
    var inputStream: InputStream
    try {
        inputStream = open(file)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    try {
        inputStream.use {
            val bufferedReader = BufferedReader(InputStreamReader(it))
            val sb = StringBuilder()
            var line: String? = ""
            while (bufferedReader.readLine()?.also { lineRead -> line = lineRead } != null) {
                sb.append(line)
                sb.append("\n")
            }
            return sb.toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Error while reading file
    }
    // Error reading file
    return null
}
