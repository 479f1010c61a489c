/*
 * Persists small settings (channel, test-environment flag, ecpm, an open flag, money) in a
 * Properties file under external storage. Each setting is keyed by its name plus the product ID,
 * so products sharing the file keep separate entries. Every read and write first checks
 * GameBusinessSdk.isStorageEnabled and a decoded permission through PermissionUtils; if either
 * fails, writes are skipped and reads return the default. Most getters cache the first non-empty
 * value in memory, and setOpen also updates its cache directly. The device ID is read from and
 * written to DeviceInfo.
 */
package unnamed

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.api.GameBusinessSdk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

/**
 * 文件存储
 */
object FileConfigStore {
    //应用渠道
    private val channelKey = StringDecoder.decode("")
    //是否是测试环境
    private val testEnvKey = StringDecoder.decode("")
    //ecpm
    private val ecpmKey = StringDecoder.decode("")
    private val openKey = StringDecoder.decode("")
    //现金
    private val moneyKey = StringDecoder.decode("")

    /**
     * The folder path is the external storage root plus a decoded folder name; the file paths
     * below are built beneath it.
     */
    private val baseDir = Environment.getExternalStorageDirectory().absolutePath + File.separator + StringDecoder.decode("")

    private val fileName = StringDecoder.decode("")

    private val configFilePath = "$baseDir${File.separator}${StringDecoder.decode("")}"

    private val backupFilePath = "$baseDir${File.separator}${StringDecoder.decode("")}"

    /**
     * An empty string means "not loaded yet", so a stored empty value is reread from the file on
     * each call.
     */
    private var cachedDeviceId: String = ""
    private var cachedChannelId: String = ""
    private var cachedTestEnv: String = ""
    private var cachedEcpm: String = ""
    private var cachedOpen: String = ""

    /**
     * 获取设备唯一ID
     */
    fun getDeviceId(): String {
        // Fetches only while the cache is empty. It returns an empty string if storage is
        // disabled, the permission is missing or DeviceInfo throws, and it tries again on the next
        // call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            val sdk = GameBusinessSdk
            if (!sdk.isStorageEnabled()) return cachedDeviceId
            if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                try {
                    cachedDeviceId =
                        DeviceInfo.getProductInfo(sdk.getApplication(), sdk.getProductId())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return cachedDeviceId
    }

    /**
     * 保存属性
     */
    fun saveProperty(name: String, value: String) {
        // The stored key is the name concatenated with the product ID, matching the key built in
        // getProperty.
        val realKey = "$name${GameBusinessSdk.getProductId()}"
        val sdk = GameBusinessSdk
        if (!sdk.isStorageEnabled()) return
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val dir = File(baseDir)
            if (!dir.exists()) {
                //创建文件夹
                dir.mkdir()
            }
            val file = File(configFilePath)
            if(!file.exists()){
                //创建文件
                try {
                    file.createNewFile()
                }catch (e:IOException){
                    e.printStackTrace()
                }
            }
            val fileName=file.absolutePath
            val properties = Properties()
            var fis: InputStream? = null
            var fos: OutputStream? = null
            // Existing contents are loaded before FileOutputStream opens the file, because opening
            // it truncates the file. Storing the full loaded set then keeps every other key
            // intact.
            try {
                fis = FileInputStream(fileName)
                properties.load(fis)
                fos = FileOutputStream(fileName)
                properties.setProperty(realKey, value)
                // store writes a header comment built from decoded text around the key, followed
                // by all properties.
                properties.store(fos, "${StringDecoder.decode("")}$realKey${StringDecoder.decode("")}")
            } catch (e: IOException) {
                e.printStackTrace()
            }finally {
                //关闭文件流
                try {
                    fis?.close()
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
    * 获取测试环境
    */
    fun isTestEnv():Boolean{
        if(cachedTestEnv.isEmpty()) {
            cachedTestEnv = getProperty(testEnvKey, StringDecoder.decode(""))
        }
        // toBoolean is true only for "true" in any letter case; anything else, including an empty
        // string, gives false.
        return cachedTestEnv.toBoolean()
    }

    fun setOpen(open:Boolean) {
        this.cachedOpen=open.toString()
        saveProperty(openKey, cachedOpen)
    }

    fun setMoney(money:Float) {
        saveProperty(moneyKey, money.toString())
    }

    /**
     * 保存是否是测试环境
     */
    fun setTestEnv(testEnv: Boolean){
        saveProperty(testEnvKey, testEnv.toString())
    }

    /**
     * 保存ecpm
     * @param ecpm Int  ecpm
     */
    fun setEcpm(ecpm: Int) {
        saveProperty(ecpmKey, ecpm.toString())
    }

    fun getEcpm(): Int {
        if (cachedEcpm.isBlank()) {
            cachedEcpm = getProperty(ecpmKey, StringDecoder.decode(""))
        }
        // toInt throws NumberFormatException if the stored text is not an integer string.
        return cachedEcpm.toInt()
    }


    fun isOpen():Boolean{
        if(cachedOpen.isEmpty()) {
            cachedOpen=getProperty(openKey, StringDecoder.decode(""))
        }
        return cachedOpen.toBoolean()
    }

    /**
     * 获取ChannelId
     */
    fun getChannelId(): String {
        if(cachedChannelId.isEmpty()) {
            // The default is empty, so until a channel is stored, each call rereads the file.
            cachedChannelId=getProperty(channelKey, "")
        }
        return cachedChannelId
    }

    /**
     * 根据key获取属性值
     */
    fun getProperty(name: String, defaultValue: String): String {
        val realKey = name + GameBusinessSdk.getProductId()
        val sdk = GameBusinessSdk
        if (!sdk.isStorageEnabled()) return defaultValue
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val properties = Properties()
            try {
                // use closes the stream; a missing file or an I/O error is caught and falls
                // through to defaultValue.
                FileInputStream(configFilePath).use {
                    properties.load(it)
                }
                return properties.getProperty(realKey, defaultValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }

    fun getMoney(): Float{
        // Not cached, so the file is read on every call; toFloat throws on non-numeric text.
        return getProperty(moneyKey, StringDecoder.decode("")).toFloat()
    }

    fun saveDeviceId(deviceId: String){
        val sdk = GameBusinessSdk
        if (!sdk.isStorageEnabled()) return
        // Empty IDs are ignored, as are calls made without the permission.
        if (PermissionUtils.isGranted(StringDecoder.decode("")) && !TextUtils.isEmpty(deviceId)){
            try {
                DeviceInfo.setDeviceId(deviceId)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun setChannelId(channelId:String){
        saveProperty(channelKey, channelId)
    }

}
