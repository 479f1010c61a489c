/*
 * Contract for a tab page that takes an EventBridge callback, handles JSON data, supplies its tab
 * name and icon resources, and reloads.
 */
package unnamed

import org.json.JSONObject

interface TabPage {

    fun onSetCallback(callback: EventBridge)

    fun analysisDataEvent(data: JSONObject): String

    fun onSendData(data: JSONObject)

    fun getTabName(): String

    fun getTabUnSelectIcon(): Int

    fun getTabSelectIcon(): Int

    fun reload()

    object JsonHelper {
        @JvmStatic
        fun getStringOrEmpty(tabPage: TabPage, jsonObject: JSONObject): String {
            // org.json's getString throws JSONException when the key is absent.
            return jsonObject.getString(StringDecoder.decode("")) ?: ""
        }
    }
}
