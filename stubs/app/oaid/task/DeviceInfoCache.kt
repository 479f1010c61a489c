// Stand-in for the OAID SDK's cache of device ids: the last OAID and native data read, with the times
// they were read.
package app.oaid.task

object DeviceInfoCache {
    var oaid: String = ""
    var oaidTime: Long = 0
    var nativeData: IntArray? = null
    var nativeTime: Long = 0
}
