/*
 * A Glide bitmap transformation that scales an image to the fixed target width while keeping its
 * aspect ratio. It then crops from the top-left so the height never goes past the target height.
 * Both target dimensions go into the disk cache key, so results for different sizes are cached
 * apart.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

import kotlin.text.Charsets

class ScaleToWidthTransform(
    private val targetWidth: Int,
    private val targetHeight: Int
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // 1. 计算宽度比例
        val widthRatio = targetWidth.toFloat() / toTransform.width
        // 2. 按比例等比例缩放（宽度填充目标宽度，高度按比例变化）
        val scaledHeight = (toTransform.height * widthRatio).toInt()
        // Example: a 200x400 source with targetWidth 100 gives a ratio of 0.5 and a scaledHeight
        // of 200, and toInt drops any fractional row. With targetHeight 150, the crop keeps the
        // top 150 rows; with targetHeight 300, it keeps all 200.
        val scaledBitmap = Bitmap.createScaledBitmap(
            toTransform,
            targetWidth,
            scaledHeight,
            true // 启用过滤，提升缩放质量
        )

        // 3. 裁剪高度（避免超出目标高度）
        val cropHeight = minOf(targetHeight, scaledBitmap.height) // 确保不超出裁剪框
        return Bitmap.createBitmap(
            scaledBitmap,
            0, 0, // 从图片左上角开始裁剪
            targetWidth,
            cropHeight
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // 用于缓存键区分不同的转换参数
        val id = StringDecoder.decode("") + targetWidth + "" + targetHeight
        messageDigest.update(id.toByteArray(Charsets.UTF_8))
    }
}
