/*
 * Adds home-screen shortcuts by one of two routes chosen by SDK level. From Android O it requests
 * a pinned ShortcutInfo through ShortcutManager; below O it sends a broadcast carrying the title,
 * icon and target intent as extras. Both routes first scale the bitmap to the app icon's size. A
 * shared showToast flag can be cleared with setShowToast, but it is turned back on after each
 * broadcast or supported pin request. Other helpers refresh the predefined LingDong shortcut on P
 * and above, build ids, and check whether any given id is pinned.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.valmefen.dong.shortcut.LingDongShortcutModule
import com.valmefen.dong.shortcut.constant.LingDongShortcutConstants

/**
 * 桌面快捷方式辅助类
 **/
object ShortcutHelper {

    /**
     * Shared by every caller of this object. setShowToast writes it, and the two shortcut-adding
     * paths set it back to true.
     */
    private var showToast = true

    /**
     * A null bitmap leaves the icon null. A null title throws at the !! before build is reached.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcutInfo(
        context: Context,
        shortcutId: String,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent
    ): ShortcutInfo {
        val icon = shortcutBitmap?.let {
            Icon.createWithBitmap(it)
        }
        return ShortcutInfo.Builder(context, shortcutId)
            .setIcon(icon)
            .setShortLabel(title!!)
            .setIntent(shortcutIntent)
            .build()
    }

    /**
     * Resizes the bitmap to the app icon's intrinsic width and height, with filtering. For
     * example, a 512x512 input and a 192x192 icon give 192x192. A null bitmap returns null before
     * the package manager is touched.
     */
    private fun scaleToAppIcon(context: Context, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var appIcon: Drawable? = null

        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            appIcon = applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Bitmap.createScaledBitmap(bitmap, appIcon!!.intrinsicWidth, appIcon.intrinsicHeight, true)
    }

    /**
     * Pre-O path. The action and all extra keys are decoded strings; the extras are a boolean
     * true, the title, the bitmap only when non-null, and the target intent.
     */
    private fun sendShortcutBroadcast(
        context: Context,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        val addShortcutIntent = Intent(StringDecoder.decode(""))
        addShortcutIntent.putExtra(StringDecoder.decode(""), true)
        addShortcutIntent.putExtra(StringDecoder.decode(""), title)
        if (shortcutBitmap != null) {
            addShortcutIntent.putExtra(StringDecoder.decode(""), shortcutBitmap)
        }
        addShortcutIntent.putExtra(StringDecoder.decode(""), shortcutIntent)
        context.sendBroadcast(addShortcutIntent)

        // 无提示文本或提示已关闭时，重新打开提示开关
        if (TextUtils.isEmpty(toast) || !showToast) {
            // After this check showToast is always true: if it was true it stays true, otherwise
            // it is set. So setShowToast(false) lasts for one request at most.
            showToast = true
        }
    }

    /**
     * Android 8.0以上使用此接口
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun pinShortcut(
        context: Context,
        primaryKey: String?,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        // Runtime guard. The TargetApi annotation alone does not stop older devices from calling
        // in.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // The catch covers the service lookup, the !! on primaryKey and title, and the pin
        // request. Any failure there is only printed, and nothing is pinned.
        try {
            val shortcutManager = context.getSystemService(
                StringDecoder.decode("")
            ) as ShortcutManager

            // Without pin support the method returns quietly and leaves showToast unchanged.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val shortcutInfo = createShortcutInfo(
                    context,
                    primaryKey!!,
                    title,
                    shortcutBitmap,
                    shortcutIntent
                )

                // The null callback means the caller is not told whether the user accepted the
                // pin.
                shortcutManager.requestPinShortcut(shortcutInfo, null)

                // 无提示文本或提示已关闭时，重新打开提示开关
                if (TextUtils.isEmpty(toast) || !showToast) {
                    showToast = true
                }
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 创建Shortcut(Android 8.0分割)
     */
    fun createShortcut(
        context: Context?,
        primaryKey: String,
        title: String?,
        bitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        // A null context ends the call silently, before any scaling.
        context ?: return
        val shortcutBitmap = scaleToAppIcon(context, bitmap)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pinShortcut(context, primaryKey, title, shortcutBitmap, shortcutIntent, toast)
        } else {
            sendShortcutBroadcast(context, title, shortcutBitmap, shortcutIntent, toast)
        }
    }

    /**
     * Below P this does nothing. From P up it rebuilds the predefined shortcut and updates it
     * under its primary key, with an intent to the module's target activity.
     */
    @TargetApi(Build.VERSION_CODES.P)
    fun refreshShortcut(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LingDongShortcutConstants.initShortcutList()
            val shortCut = LingDongShortcutConstants.getShortCut()
            val intent = Intent(context, LingDongShortcutModule.getInstance().getTargetActivityClass())
            intent.action = StringDecoder.decode("")
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode(""), shortCut.title)
            try {
                val shortcutManager = context.getSystemService(
                    StringDecoder.decode("")
                ) as ShortcutManager

                if (shortcutManager.isRequestPinShortcutSupported) {
                    val shortcutInfo = createShortcutInfo(
                        context,
                        LingDongShortcutConstants.shortcutPrimaryKey(),
                        shortCut.title,
                        BitmapFactory.decodeResource(context.resources, shortCut.resources),
                        intent
                    )
                    // updateShortcuts only changes shortcuts already known under that id. Creating
                    // one is createShortcut's job.
                    shortcutManager.updateShortcuts(listOf(shortcutInfo))
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 创建Shortcut
     */
    @Deprecated("")
    fun createShortcutLegacy(
        context: Context?,
        title: String?,
        bitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        context ?: return
        val shortcutBitmap = scaleToAppIcon(context, bitmap)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The title doubles as the id here. A null title therefore throws at pinShortcut's
            // primaryKey!! inside its try, and nothing is pinned.
            pinShortcut(context, title, title, shortcutBitmap, shortcutIntent, toast)
        } else {
            sendShortcutBroadcast(context, title, shortcutBitmap, shortcutIntent, toast)
        }
    }

    /**
     * Appends the key's hashCode to the package name. For example, key "a" (hash 97) on package p
     * gives "p97". A null key gives just the package name.
     */
    fun buildShortcutId(context: Context, primaryKey: String?): String {
        return context.packageName + (primaryKey?.hashCode() ?: "")
    }

    fun setShowToast(isShowToast: Boolean) {
        showToast = isShowToast
    }

    /**
     * Android 8.0以上 判断 PinnedShortcut 是否已经创建
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun hasPinnedShortcut(context: Context, vararg shortcutIds: String): Boolean {
        // Below O there is no pinned-shortcut list, so the result is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val shortcutManager = context.getSystemService(
            StringDecoder.decode("")
        ) as ShortcutManager

        return try {
            // With no ids the list is empty, no entry can match, and the result is false.
            val list = listOf(*shortcutIds)
            for (info in shortcutManager.pinnedShortcuts) {
                if (info != null && list.contains(info.id)) {
                    return true
                }
            }

            // Any exception while reading pinnedShortcuts is reported as not pinned instead of
            // propagating.
            false
        } catch (e: Exception) {
            false
        }
    }
}
