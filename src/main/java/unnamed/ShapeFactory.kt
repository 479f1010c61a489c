package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * 圆角背景工厂
 */
object ShapeFactory {
    /**
     * 创建圆角背景
     * @param color 背景色
     * @param radius 圆角半径
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边色
     */
    fun createSolid(color: Int = Color.WHITE,
                    radius: Float = 0f,
                    strokeWidth: Int = 0,
                    strokeColor:Int = Color.WHITE
                    ): GradientDrawable {
        val bg = GradientDrawable()
        bg.setColor(color)
        bg.cornerRadius = radius
        bg.setStroke(strokeWidth, strokeColor)
        return bg
    }

    /**
     * 创建圆角背景
     * @param colors 渐变色值
     * @param radius 圆角半径
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边色
     * @param type 渐变方向
     */
    fun createGradient(colors: IntArray,
                    radius: Float = 0f,
                    strokeWidth: Int = 0,
                    strokeColor:Int = Color.WHITE,
                    type: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): GradientDrawable {
        val bg = GradientDrawable(type, colors)
        bg.shape = GradientDrawable.RECTANGLE
        bg.cornerRadius = radius
        bg.setStroke(strokeWidth, strokeColor)
        return bg
    }

    fun createOutlined(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setStroke(1, color)
        return drawable
    }
}
