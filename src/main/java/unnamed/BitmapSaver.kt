/*
 * Turns images into saved pictures: it decodes Base64 payloads into bitmaps, renders a View or the
 * whole content of a ScrollView into an ARGB_8888 bitmap, and writes bitmaps to the shared picture
 * collection. saveBitmap is the single entry point for writing. Below Android Q it writes a JPEG
 * file into the public Pictures directory and broadcasts its Uri. From Q on, it inserts a
 * MediaStore row and streams a PNG into it. Each path reports success as a Boolean, except
 * saveView, which drops it.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ScrollView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {

    /**
     * 将 base64 图片解码
     */
    fun decodeBase64Bitmap(base64: String?): Bitmap? {
        // Null or empty input returns null before any splitting.
        if (base64.isNullOrEmpty()) {
            return null
        }
        val list = base64.split(StringDecoder.decode(""))
        // Only the part after the first separator is decoded. With fewer than two parts the result
        // is null, and any parts after the second are ignored.
        if (list.size > 1) {
            if (list[1].isNotEmpty()) {
                // Base64.decode throws IllegalArgumentException on malformed text, which is not
                // caught here. BitmapFactory returns null when the bytes are not a decodable
                // image.
                val bytes = Base64.decode(list[1], Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            return null
        }
        return null
    }

    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {
        if (context != null && bitmap != null) {
            // Q is API 29, so older devices take the file path and newer ones take the MediaStore
            // insert.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveToExternalPictures(context, bitmap)
            } else {
                saveToMediaStore(context, bitmap)
            }
        }
        return false
    }

    /**
     * 保存到公用图片库
     */
    private fun saveToMediaStore(context: Context, image: Bitmap): Boolean {
        // One millisecond timestamp names the file and feeds the second-based values below, e.g.
        // 5,000 ms gives 5 s.
        val currentTime = System.currentTimeMillis()
        val displayName = currentTime.toString() + StringDecoder.decode("")
        val values = ContentValues()
        values.put(StringDecoder.decode(""), Environment.DIRECTORY_PICTURES)
        values.put(StringDecoder.decode(""), displayName)
        values.put(StringDecoder.decode(""), StringDecoder.decode(""))
        values.put(StringDecoder.decode(""), currentTime / 1000)
        values.put(StringDecoder.decode(""), currentTime / 1000)
        // One day past now in seconds, e.g. (5,000 + 86,400,000) / 1000 = 86,405.
        values.put(StringDecoder.decode(""), (currentTime + 24 * 60 * 60 * 1000) / 1000)
        values.put(StringDecoder.decode(""), 1)
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return try {
            val stream = resolver.openOutputStream(uri!!)
            // A failed compress returns false without running the follow-up update or the delete.
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, stream)) return false
            // Clearing first means the update changes only the two fields set here, a 0 and a
            // null, once the data is written.
            values.clear()
            values.put(StringDecoder.decode(""), 0)
            values.putNull(StringDecoder.decode(""))
            resolver.update(uri, values, null, null)
            true
        } catch (ignored: Exception) {
            // The inserted row is deleted on failure only from Android R (API 30) on; on Q it
            // stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri!!, null, null)
            }
            false
        }
    }

    /**
     * 保存到相册
     */
    @Suppress("DEPRECATION")
    private fun saveToExternalPictures(context: Context, image: Bitmap): Boolean {
        //获取公共图片目录
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        //检查指定路径的目录是否存在，如果不存在则创建目录
        if (!dir.exists()) {
            // mkdir creates only the last directory level and its result is unchecked, so a
            // failure surfaces as an IOException when the stream opens.
            dir.mkdir()
        }
        val imageName = System.currentTimeMillis().toString() + StringDecoder.decode("")
        //创建文件对象。该对象表示指定路径下的指定文件。
        val imageFile = File(dir, imageName)
        //创建文件输出流对象，用来向文件中写入数据
        try {
            // Only IOException is caught. The broadcast is sent after the stream is closed, so the
            // file is complete when it is announced.
            val fos = FileOutputStream(imageFile) //向文件写入内容，
            //如果文件原先有内容，会先清空，然后在写入
            val isSuccess: Boolean = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            //刷新此缓冲的输出流。保证数据都写入到文件中。
            fos.flush()
            //关闭输出流。
            fos.close()
            //发送广播
            val uri = Uri.fromFile(imageFile)
            context.sendBroadcast(Intent(StringDecoder.decode(""), uri))
            // Returns compress's result, although the broadcast has already been sent either way.
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun getScrollContentHeight(scrollView: ScrollView): Int {
        // The height is the first child's height plus vertical padding, e.g. 2000 + 24 + 24 =
        // 2048. A ScrollView with no child throws here.
        return scrollView.getChildAt(0).height + scrollView.paddingTop + scrollView.paddingBottom
    }

    private fun drawScrollView(scrollView: ScrollView, canvas: Canvas, height: Int) {
        val scrollX = scrollView.scrollX
        val scrollY = scrollView.scrollY
        val background = scrollView.background
        if (background != null) {
            // The background is stretched over the full content height, not just the visible
            // window.
            background.setBounds(0, 0, scrollView.width, height)
            background.draw(canvas)
        }
        //因为ScrollView一加载到某个位置时就会有显示区域，超出这个区域的都看不到，我们是要绘制整个ScrollView，所以搬移画布
        canvas.save()
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        scrollView.draw(canvas)
        canvas.restore()
        // Puts back the scroll position read at the start. save/restore keeps the translation from
        // outliving this draw.
        scrollView.scrollTo(scrollX, scrollY)
    }

    fun saveScrollView(context: Context, scrollView: ScrollView): Boolean {
        val height = getScrollContentHeight(scrollView)
        // The width is the visible width and the height is the full content height. Either being
        // zero makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawScrollView(scrollView, canvas, height)
        return saveBitmap(context, bitmap)
    }

    fun saveView(context: Context, view: View) {
        // A view that has not been laid out has zero size, and createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The save result is discarded.
        saveBitmap(context, bitmap)
    }
}
