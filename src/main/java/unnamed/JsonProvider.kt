/*
 * Contract for any source that can hand out a nullable JSONObject.
 */
package unnamed

import org.json.JSONObject

interface JsonProvider {
    fun getJsonObject():JSONObject?
}
