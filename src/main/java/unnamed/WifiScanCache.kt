package unnamed

import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo

object WifiScanCache {
    var currentWifi: TorreRixWifiInfo? = null // 当前 WiFi
    var wifiList: MutableList<TorreRixWifiInfo> = mutableListOf() // WiFi 列表
    var timestamp: Long = 0L // 时间戳
}
