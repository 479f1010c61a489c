/*
 * Decides support from the numeric channel that ChannelHelper returns. Channels 17 to 24, 37 to
 * 60, 1, 72 and 95 pass, and any other channel fails.
 */
package unnamed

import android.content.Context

/** the supported chanels. */
object RegionChecker {
    fun isSupportedRegion(context: Context): Boolean {
        // toInt throws if the channel text is not an integer.
        val channel = ChannelHelper.getChannel(context, StringDecoder.decode("")).toInt()
        
        // 检查渠道范围
        val inChannelRange = (17 <= channel && channel <= 24) or
                (37 <= channel && channel <= 60)
        
        // 检查其他渠道
        val inOtherChannels = (channel == 1) or
                (channel == 72) or
                (channel == 95)
        
        return (inChannelRange or inOtherChannels)
    }
}
