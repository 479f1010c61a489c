/*
 * Loads, downsamples, recompresses, scales, base64-encodes and caches bitmaps, and grabs the
 * opening frame of a video file. loadBitmapFromUri reads the content stream twice: first for
 * bounds only, then to decode at the power-of-two sample size from calculateInSampleSize, before
 * recompressAsJpeg round-trips the result through JPEG. bitmapToBase64 compresses, encodes without
 * line wraps, then passes the text through cleanEncodedString. The object keeps no state, and
 * several helpers catch exceptions and return null or their input instead of throwing.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    fun loadBitmapFromUri(context: Context, stringUri: String): Bitmap? {
        return try {
            val uri = Uri.parse(stringUri)
            val resolver = context.contentResolver
            // 先解码边界，避免大图占用过多内存
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This pass only fills outWidth and outHeight, because inJustDecodeBounds is set; the
            // stream is used up, so a second one is opened below for the real decode.
            resolver.openInputStream(uri).use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
            // 根据目标尺寸计算采样率
            val reqW = 1024
            val reqH = 1024
            // For a 4000x3000 image the halves are 2000x1500; both are at least 1024 at size 1, so
            // the size becomes 2, then 1500/2 = 750 stops the loop, giving a 2000x1500 bitmap.
            options.inSampleSize = calculateInSampleSize(options, reqW, reqH)
            options.inJustDecodeBounds = false
            resolver.openInputStream(uri).use { input ->
                val bmp = BitmapFactory.decodeStream(input, null, options)
                // A null decode result makes the whole call return null; a successful one is
                // replaced by its JPEG-recompressed copy.
                bmp?.let { recompressAsJpeg(it, quality = 80) }
            }
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // The loop tests the halved dimensions, so the chosen power of two keeps both decoded
        // sides at or above the requested size; an image already within 1024x1024 keeps size 1.
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun recompressAsJpeg(bitmap: Bitmap, quality: Int): Bitmap {
        // Encodes to JPEG in memory and decodes those bytes back, so the returned bitmap carries
        // the compression of the given quality; on an exception the original bitmap comes back
        // unchanged.
        return try {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            val bytes = out.toByteArray()
            val decoded: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            decoded
        } catch (e: Exception) {
            e.printStackTrace(); bitmap
        }
    }

    @Throws(IOException::class)
    fun getVideoFrame(videoPath: String?): Bitmap? {
        // A null or empty path returns before a retriever is created.
        if (videoPath.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q on, the file is opened as a read-only descriptor, handed to the
                // retriever and closed right after setDataSource.
                val pfd = ParcelFileDescriptor.open(File(videoPath), ParcelFileDescriptor.MODE_READ_ONLY)
                retriever.setDataSource(pfd.fileDescriptor)
                pfd.close()
            } else {
                retriever.setDataSource(videoPath)
            }
            // Time 0 with OPTION_CLOSEST asks for the frame nearest the very start rather than
            // only a sync frame.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            null
        } finally {
            // Runs on success and on failure, so the retriever is released in both cases.
            retriever.release()
        }
    }

    fun saveBitmapToCacheUri(context: Context, bitmap: Bitmap): Uri? {
        return try {
            // The current millisecond time goes into the file name, so calls made in different
            // milliseconds write distinct files in the cache directory.
            val name = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
            val file = File(context.cacheDir, name)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a suffix, and it has to match a
                // FileProvider declared for the app or getUriForFile throws, which lands in the
                // catch and returns null.
                FileProvider.getUriForFile(context, context.packageName + StringDecoder.decode(""), file)
            } else {
                // 低版本兼容
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            null
        }
    }

    /**
     * 这个是把 bitmap 转换成 base64 字符串
     */
    fun bitmapToBase64(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 90
    ): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(format, quality, outputStream)
        // NO_WRAP keeps the whole encoding on one line with no inserted newlines.
        val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
        return cleanEncodedString(base64)
    }

    // 依次做四次替换，清理编码结果
    private fun cleanEncodedString(input: String): String {
        return input
            .replace(StringDecoder.decode(""), "")
            .replace(StringDecoder.decode(""), "")
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 这个方法：是定宽360把图片等比例缩放
     */
    fun scaleTo360Width(bitMap: Bitmap): Bitmap {
        // 设定目标宽度
        val targetWidth = 360
        // 按原图比例计算出目标高度
        val targetHeight = (bitMap.height.toFloat() / bitMap.width * targetWidth).toInt()
        // 创建缩放后的bitmap
        return Bitmap.createScaledBitmap(bitMap, targetWidth, targetHeight, true)
    }
}
