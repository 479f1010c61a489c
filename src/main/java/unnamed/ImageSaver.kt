/*
 * Turns the Base64 part of a string into a Bitmap and saves bitmaps to the shared pictures
 * collection. saveBitmap picks a path by API level. Below Android 10 it writes a JPEG file into
 * the public Pictures directory and broadcasts the file's Uri. From Android 10 on it inserts a
 * MediaStore row, writes a PNG through it and then updates the row. requestStoragePermission
 * stands apart and only asks the top activity.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torrerix.audit.TorreRixAuditSdk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {
    fun decodeBase64(base64: String?): Bitmap? {
        if (base64 == null || base64.isEmpty()) {
            return null
        }

        // Only the text between the first and second separator is decoded; with no separator, or
        // nothing after it, the result is null. Base64.decode throws IllegalArgumentException on
        // bad input.
        val parts = base64.split(StringDecoder.decode(""))
        if (parts.size > 1 && parts[1].length > 0) {
            val decodedBytes = Base64.decode(parts[1], Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
        return null
    }

    fun saveBitmap(context: Context?, image: Bitmap?): Boolean {
        if (context == null || image == null) {
            return false
        }

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToPictures(context, image)
        } else {
            saveToMediaStore(context, image)
        }
    }

    /**
     * Returns true when there is no top activity or the permission is already granted. Otherwise
     * it starts an asynchronous request with code 5000 and returns false, and the answer arrives
     * later in the activity's permission callback.
     */
    fun requestStoragePermission(): Boolean {
        val activity = TorreRixAuditSdk.Companion.getInstance().topActivity
        if (activity != null && ContextCompat.checkSelfPermission(
                activity,
                StringDecoder.decode("")
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(StringDecoder.decode("")),
                5000
            )
            return false
        }
        return true
    }

    private fun saveToPictures(context: Context, image: Bitmap): Boolean {
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!directory.exists()) {
            // mkdir creates only the last path segment and its result is ignored; a failure
            // surfaces later as an IOException from FileOutputStream.
            directory.mkdir()
        }

        val fileName = "${System.currentTimeMillis()}${StringDecoder.decode("")}"
        val imageFile = File(directory, fileName)

        return try {
            val outputStream = FileOutputStream(imageFile)
            val success = image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            val uri = Uri.fromFile(imageFile)
            context.sendBroadcast(
                Intent(
                    StringDecoder.decode(""),
                    uri
                )
            )
            success
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    private fun saveToMediaStore(context: Context, image: Bitmap): Boolean {
        val nowTime = System.currentTimeMillis()
        val fileName = "$nowTime${StringDecoder.decode("")}"

        val contentValues = ContentValues()
        contentValues.put(
            StringDecoder.decode(""),
            Environment.DIRECTORY_PICTURES
        )
        contentValues.put(StringDecoder.decode(""), fileName)
        contentValues.put(StringDecoder.decode(""), StringDecoder.decode(""))
        // Both values are nowTime in seconds, and the put after them is one day later. Example:
        // 1_700_000_000_000 ms gives 1_700_000_000 and 1_700_086_400.
        contentValues.put(StringDecoder.decode(""), nowTime / 1000)
        contentValues.put(StringDecoder.decode(""), nowTime / 1000)
        contentValues.put(
            StringDecoder.decode(""),
            (nowTime + 24 * 60 * 60 * 1000) / 1000
        )
        contentValues.put(StringDecoder.decode(""), 1)

        val contentResolver = context.contentResolver
        val insertUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        return try {
            // If insert returned null, the !! throws inside the try, so the catch returns false
            // and nothing is deleted.
            val outputStream = contentResolver.openOutputStream(insertUri!!)
            val success = image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            if (!success) {
                return false
            }
            // The ContentValues is cleared and reused so that update changes only the two keys
            // written below.
            contentValues.clear()
            contentValues.put(StringDecoder.decode(""), 0)
            contentValues.putNull(StringDecoder.decode(""))
            contentResolver.update(insertUri, contentValues, null, null)
            true
        } catch (e: Exception) {
            // The inserted row is deleted only on API 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && insertUri != null) {
                contentResolver.delete(insertUri, null, null)
            }
            false
        }
    }
}
