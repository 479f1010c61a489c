// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper is not served by any registry): the
// channel is the comment that the channel-writing step leaves in the installed APK's zip file; an APK
// without one has no channel.
package com.tencent.vasdolly.helper

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? {
        val apk = context.applicationInfo?.sourceDir ?: return null
        return try {
            ZipFile(apk).use { zip -> zip.comment?.takeIf { it.isNotEmpty() } }
        } catch (e: IOException) {
            null
        }
    }
}
