package unnamed

import android.content.Context
import android.view.View

object DimensionUtils {
    /**
     * dp转px
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return DimenUtils.toPx(dp)
    }

    /**
     * sp转px
     */
    fun spToPx(context: Context, sp: Int): Int {
        return DimenUtils.toScaledPx(context, sp)
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        return DimenUtils.getScreenWidth(context)
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        return DimenUtils.getScreenHeight(context)
    }

    /**
     * 获取导航栏高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        return DimenUtils.getNavigationBarHeight(context)
    }

    fun getViewHeight(view: View): Int {
        return DimenUtils.getViewHeight(view)
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(context: Context, pxValue: Int): Int {
        return DimenUtils.px2dp(context, pxValue)
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    fun pxToSp(context: Context, pxValue: Int): Int {
        return DimenUtils.px2sp(context, pxValue)
    }

    /**
     * 获取缩放比例高度
     *
     * @param mywidth 控件宽度
     * @param imgW    图片原始宽度
     * @param imgH    图片原始高度
     * @return 按比例缩放后的高度
     */
    fun scaleHeightForWidth(mywidth: Int, imgW: Int, imgH: Int): Int {
        val height: Int
        val wSc = imgW * 0.1
        height = (mywidth * 0.1 / wSc * imgH).toInt()
        return height
    }

    /**
     * 获取缩放比例宽度
     *
     * @param myheight 控件高度
     * @param imgW     图片原始宽度
     * @param imgH     图片原始高度
     * @return 按比例缩放后的宽度
     */
    fun scaleWidthForHeight(myheight: Int, imgW: Int, imgH: Int): Int {
        val width: Int
        val hSc = imgH * 0.1
        width = (myheight * 0.1 / hSc * imgW).toInt()
        return width
    }
}
