/*
 * Defines a pluggable wallpaper drawing layer that is attached to a wallpaper engine, drawn at a
 * vertical offset, scrolled and torn down.
 */
package unnamed

import android.graphics.Canvas
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService

interface WallpaperRenderer {

    fun attach(engine: LingDongWallpaperService.WallpaperEngine)

    fun draw(canvas: Canvas, y: Float): Boolean;

    fun destroy()

    fun onScroll(y: Float): Boolean

    fun reset();

    fun getOrder(): Int

    fun getName(): String

    fun getDescription(): String
}
