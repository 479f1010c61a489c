/*
 * Record for one lamp; only its y position and state can change after creation.
 */
package unnamed

import android.graphics.Bitmap
import com.torrerix.education.view.ImageState

data class LampSprite(
    val x: Float,
    var y: Float,
    val width: Float,
    val height: Float,
    var state: ImageState,
    val speed: Float,
    val tag: Int,
    val litBitmap: Bitmap,
    val unlitBitmap: Bitmap
)
