/*
 * Keeps a LiveData list of nearby Wi-Fi networks built from system scan results, and joins a
 * chosen network by one of three connection paths, with ad and analytics helpers alongside. init
 * must run first: it fills the lateinit managers and registers the scan receiver. That receiver
 * dedupes the scan results, puts the connected network first and stores the list in WifiScanCache.
 * scanWifi either starts a new scan or, within ten minutes of the last one, republishes the cached
 * list and connected network. On API 29+, connect reports through the shared networkCallback,
 * which reorders the list on success, and onCleared unregisters both the receiver and the
 * callback.
 */
package com.ju.lang.web.page.wifi.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.random.Random
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.WifiScanCache

class TorreRixWifiListViewModel : ViewModel() {
    /**
     * Posted from the scan receiver, the cache branch of scanWifi, networkCallback and
     * loadRandomWifiPair, always via postValue, so any thread may update it.
     */
    val wifiList = MutableLiveData<List<TorreRixWifiInfo>>()

    // 当前连接的WiFi
    var currentWifi: TorreRixWifiInfo? = null
        /**
         * Only assigned by refreshCurrentConnection and by the cache branch of scanWifi.
         */
        private set

    // 保存传入的Context
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null
    /**
     * Both lateinit managers are assigned only in init, so calling scanWifi, connect or onCleared
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * 扫描结果广播接收器
     */
    private val scanResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Rebuilds the whole list from getScanResults each time the decoded boolean extra is true;
        // when the extra is false or missing, nothing is posted and the old list stays.
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            // The tracking helper receives every delivery before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.getBooleanExtra(StringDecoder.decode(""), false) == true) {
                val scanResults = ArrayList<TorreRixWifiInfo>()
                // A null result list is treated as empty, which posts an empty list and overwrites
                // the cache.
                val results: List<ScanResult> = wifiManager.getScanResults() ?: emptyList()
                for (result in results) {
                    // 忽略SSID为空的网络
                    if (result.SSID.isNullOrEmpty()) {
                        continue
                    }

                    val ssid = result.SSID
                    val bssid = result.BSSID
                    val capabilities = result.capabilities
                    // 正确使用非废弃的 API 计算信号等级
                    val signalLevel: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Android 11+ (API 30)
                        wifiManager.calculateSignalLevel(result.level)
                    } else {
                        // Android 10 及以下
                        @Suppress("DEPRECATION")
                        WifiManager.calculateSignalLevel(result.level, 4)
                    }
                    // 检查列表中是否已存在相同SSID和加密方式的WiFi
                    var isDuplicate = false
                    // Linear search over the entries kept so far. Rows match only when both SSID
                    // and capability string are equal, so the first BSSID seen for a network wins,
                    // and the same SSID with different security stays as separate rows.
                    for (existingInfo in scanResults) {
                        if (existingInfo.name == ssid && existingInfo.capabilities == capabilities) {
                            // 如果已存在，则跳过
                            isDuplicate = true
                            break
                        }
                    }

                    if (!isDuplicate) {
                        // The connected SSID from connectionInfo is usually quoted, so containment
                        // is used instead of equality: "Home" contains Home. Every match is
                        // inserted at index 0, so with several matches the last one ends up first.
                        if (currentWifi != null) {
                            // 判断当前连接的wifi是否为此wifi
                            if (currentWifi!!.name.contains(ssid)) {
                                // 当前连接的WiFi，放在列表最前面
                                scanResults.add(
                                    0,
                                    TorreRixWifiInfo(
                                        ssid,
                                        randomStrength(),
                                        bssid,
                                        capabilities.contains(StringDecoder.decode(""), true) || capabilities.contains(
                                            StringDecoder.decode(""), true
                                        ),
                                        capabilities,
                                        signalLevel
                                    )
                                )
                                // Skips the normal append so the connected entry is not added
                                // twice.
                                continue
                            }
                        }

                        // Strength is a random value from 75 to 90, not taken from result.level;
                        // only signalLevel reflects the reported RSSI. The secured flag is true
                        // when capabilities contain either of two decoded markers, ignoring case.
                        val wifiInfo = TorreRixWifiInfo(
                            ssid,
                            randomStrength(),
                            bssid,
                            capabilities.contains(StringDecoder.decode(""), true) || capabilities.contains(
                                StringDecoder.decode(""), true
                            ),
                            capabilities,
                            signalLevel
                        )
                        scanResults.add(wifiInfo)
                    }
                }
                // 更新缓存
                WifiScanCache.wifiList = scanResults
                wifiList.postValue(scanResults)
            }
        }
    }

    /**
     * 初始化WifiManager和ConnectivityManager，并注册必要的接收器。
     */
    fun init(context: Context) {
        // Toasts and onCleared use this object, so the receiver is unregistered from the same
        // context it was registered on.
        appContext = context
        val applicationContext = context.applicationContext
        wifiManager =
            applicationContext.getSystemService(StringDecoder.decode("")) as WifiManager
        // Unlike the WifiManager, the ConnectivityManager comes from the given context rather than
        // the application context.
        connectivityManager =
            context.getSystemService(StringDecoder.decode("")) as ConnectivityManager

        // 注册扫描结果广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(""))
        // From here on, each broadcast matching the decoded action runs scanResultReceiver.
        context.registerReceiver(scanResultReceiver, intentFilter)
    }

    /**
     * 开始扫描Wi-Fi。
     * 如果10分钟内有缓存，则优先从缓存中获取扫描结果和当前连接信息。
     */
    fun scanWifi() {
        // With Wi-Fi off, only a toast is shown; neither the cache nor the list is touched.
        if (!wifiManager.isWifiEnabled) {
            Toast.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        // 缓存有效期：10分钟 (600,000 毫秒)
        val cacheValidityPeriod = 600000L

        // Example: with the timestamp at 1,000,000 ms, a call at 1,500,000 gives 500,000, which is
        // not above 600,000, so the cache is used; at 1,700,000 the gap of 700,000 triggers a new
        // scan.
        if (currentTimeMillis - WifiScanCache.timestamp > cacheValidityPeriod) {
            // 缓存失效或不存在，执行新的扫描和当前连接信息刷新
            refreshCurrentConnection()
            // The return value of startScan is ignored, and the timestamp is set even if the scan
            // is refused, so calls over the next ten minutes reuse whatever the cache holds.
            wifiManager.startScan()
            // 更新时间戳；扫描结果会在广播接收器中更新列表
            WifiScanCache.timestamp = System.currentTimeMillis()

        } else {
            // 缓存有效期内，直接使用缓存数据
            currentWifi = WifiScanCache.currentWifi
            // No scan starts and the receiver does not fire, so the list is exactly what was
            // cached.
            wifiList.postValue(WifiScanCache.wifiList)
        }
    }

    fun showToast() {
        Toast.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
    }

    /**
     * Sends one analytics event with a single property; the event name and property key are
     * decoded strings, and status is stored as given.
     */
    fun reportStatus(status: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), status)
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), properties)
    }

    override fun onCleared() {
        super.onCleared()
        // 注销广播接收器和网络回调
        if (appContext != null) {
            // Skipped when init never ran.
            appContext?.unregisterReceiver(scanResultReceiver)
        }
        // connectivityManager is read outside the try, so this throws if init never ran. The
        // unregister call is wrapped because the callback may never have been registered, in which
        // case the framework throws IllegalArgumentException.
        val manager = connectivityManager
        try {
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 连接到指定的Wi-Fi网络。
     *
     * @param wifiInfo Wi-Fi信息对象。
     * @param password 密码。
     */
    fun connect(wifiInfo: TorreRixWifiInfo, password: String) {
        // The first decoded marker selects WPA, otherwise the second selects WEP, and anything
        // else is treated as open, with the password ignored. When a capability string holds both
        // markers, WPA wins.
        if (wifiInfo.capabilities.contains(StringDecoder.decode(""), true)) {
            connectWpaNetwork(wifiInfo, password)
        } else if (wifiInfo.capabilities.contains(StringDecoder.decode(""), true)) {
            connectWepNetwork(wifiInfo, password)
        } else {
            connectOpenNetwork(wifiInfo)
        }
    }


    /**
     * 显示广告。
     *
     * @param activity   调用广告的Activity。
     * @param onComplete 广告完成后的回调。
     */
    fun showAd(activity: Activity, onComplete: () -> Unit) {
        // onComplete runs on both a load error and a close, so the caller continues whether or not
        // an ad appeared; a show only reports an analytics status.
        BusinessAdLoader.showAd(activity, StringDecoder.decode(""), object : BusinessAdLoader.AdListener {
            override fun loadError(ecpm: Int?) {
                onComplete.invoke()
            }

            override fun onAdClosed(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?,
            ) {
                onComplete.invoke()
            }

            override fun onAdShow(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                reportStatus(StringDecoder.decode(""))
            }
        })
    }

    /**
     * 为无密码Wi-Fi网络创建连接请求。
     *
     * @param wifiInfo 要连接的Wi-Fi信息。
     */
    private fun connectOpenNetwork(wifiInfo: TorreRixWifiInfo) {
        // The specifier pins both SSID and BSSID, so only that one access point is requested.
        // MacAddress.fromString throws if wifiBSSID is not a valid MAC, such as the empty BSSID of
        // the entries from loadRandomWifiPair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API 29) 及以上版本使用 WifiNetworkSpecifier 和 ConnectivityManager
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            // The shared callback is unregistered first because requestNetwork rejects a callback
            // that is already registered; runCatching swallows the error when it was not
            // registered.
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            // The outcome arrives later in networkCallback: onAvailable on success, onUnavailable
            // when the request cannot be met.
            connectivityManager.requestNetwork(request, networkCallback)
        } else {
            // Android 9 (API 28) 及以下版本使用传统的WifiConfiguration方式
            val config = WifiConfiguration()
            // WifiConfiguration expects the SSID in double quotes, so Home becomes "Home".
            config.SSID = "\"" + wifiInfo.name + "\""
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            // addNetwork returns -1 on failure, and that value is still passed to enableNetwork.
            val netId = wifiManager.addNetwork(config)
            wifiManager.enableNetwork(netId, true)
        }
    }

    /**
     * 为WPA/WPA2/WPA3加密的Wi-Fi网络创建连接请求。
     *
     * @param wifiInfo 要连接的Wi-Fi信息。
     * @param password 网络密码。
     */
    private fun connectWpaNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API 29) 及以上版本使用 WifiNetworkSpecifier 和 ConnectivityManager
            val builder = WifiNetworkSpecifier.Builder()
                .setSsid(wifiInfo.name)
                .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))

            // 判断是WPA2还是WPA3
            if (wifiInfo.capabilities.contains(StringDecoder.decode(""), true)) {
                // Chosen when capabilities contain a decoded marker, ignoring case; any other
                // secured network gets a WPA2 passphrase.
                builder.setWpa3Passphrase(password)
            } else {
                builder.setWpa2Passphrase(password)
            }

            // Unlike the open path, this request removes the INTERNET capability, so a network
            // without internet access can still satisfy it.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build()

            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            connectivityManager.requestNetwork(request, networkCallback)
        } else {
            // Android 9 (API 28) 及以下版本使用传统的WifiConfiguration方式
            val config = WifiConfiguration()
            config.SSID = "\"" + wifiInfo.name + "\""
            // Quoting marks the key as an ASCII passphrase rather than a hex PSK.
            config.preSharedKey = "\"" + password + "\""
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            // Allowing both WPA and RSN accepts both WPA and WPA2 access points.
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            val netId = wifiManager.addNetwork(config)
            wifiManager.enableNetwork(netId, true)
        }
    }

    /**
     * 为WEP加密的Wi-Fi网络创建连接。
     * (使用WifiConfiguration方式)
     *
     * @param wifiInfo 要连接的Wi-Fi信息。
     * @param password 网络密码。
     */
    @Suppress("DEPRECATION")
    private fun connectWepNetwork(wifiInfo: TorreRixWifiInfo, password: String) {
        // WEP uses WifiConfiguration on every API level and never registers networkCallback, so no
        // toast or list reorder follows.
        val config = WifiConfiguration()
        config.SSID = "\"" + wifiInfo.name + "\""
        // The quoted key goes into slot 0 as an ASCII key, and both open and shared authentication
        // are allowed.
        config.wepKeys[0] = "\"" + password + "\""
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)

        val netId = wifiManager.addNetwork(config)
        wifiManager.enableNetwork(netId, true)
    }

    /**
     * 刷新当前连接的Wi-Fi信息。
     */
    @SuppressLint("MissingPermission")
    private fun refreshCurrentConnection() {
        // When connectionInfo is null, nothing changes, and the previous currentWifi and cached
        // value stay in place.
        val info = wifiManager.connectionInfo
        if (info != null) {
            // The SSID is stored as reported, which is why callers match with contains; secured is
            // false, capabilities are empty and the level is fixed at 1.
            val ssid = info.ssid ?: ""
            val bssid = info.bssid ?: ""
            // 注意：当前连接信号强度也模拟
            val connectedWifi = TorreRixWifiInfo(
                ssid,
                Random.nextInt(75, 91),
                bssid, false, "", 1
            )
            currentWifi = connectedWifi
            WifiScanCache.currentWifi = connectedWifi
        }
    }

    /**
     * 生成75到90之间的随机强度值。
     */
    private fun randomStrength(): Int {
        // The upper bound of nextInt is exclusive, so results run from 75 through 90 inclusive.
        return Random.nextInt(75, 91)
    }

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // The list update uses postValue because this callback does not run on the main thread.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Toast.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
            reportStatus(StringDecoder.decode(""))
            // 刷新当前连接信息
            refreshCurrentConnection()
            // 重新排列列表
            val reorderedList: MutableList<TorreRixWifiInfo> = ArrayList<TorreRixWifiInfo>()
            // Reads the currently held list; a value still pending from an earlier postValue is
            // not seen yet.
            val value = wifiList.value
            if (value != null) {
                for (wifiInfo in value) {
                    if (currentWifi != null) {
                        // 判断当前连接的wifi是否为此wifi
                        if (currentWifi!!.name.contains(wifiInfo.name)) {
                            reorderedList.add(0, wifiInfo)
                        } else {
                            reorderedList.add(wifiInfo)
                        }
                    } else {
                        reorderedList.add(wifiInfo)
                    }
                }
            }
            // 重新排列列表
            wifiList.postValue(reorderedList)
        }

        // Shows the generic toast from showToast when the request fails.
        override fun onUnavailable() {
            super.onUnavailable()
            showToast()
        }
    }

    /**
     * 随机选出两个WiFi信息并发布到列表。
     */
    fun loadRandomWifiPair() {
        // Seven fixed entries with decoded names, random strength, an empty BSSID and level -1.
        val allWifi = listOf(
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
            TorreRixWifiInfo(StringDecoder.decode(""), randomStrength(), "", true, "", -1),
        )
        // nextIndex is the following entry, or the previous one when the last is picked. With size
        // 7, index 3 gives 4 and index 6 gives 5, so the two posted entries always differ.
        val randomIndex = Random.nextInt(0, allWifi.size)
        val nextIndex = when {
            randomIndex >= allWifi.size - 1 -> randomIndex - 1
            else -> randomIndex + 1
        }
        wifiList.postValue(mutableListOf(allWifi[randomIndex], allWifi[nextIndex]))
    }
}
