/*
 * Retrofit interface with one GET call returning ChouData.
 */
package unnamed

import com.torrerix.component.data.ChouData
import retrofit2.Call
import retrofit2.http.GET

interface ChouApi {
    @GET("api/wenchangdijunrandom")
    fun fetchRandom() : Call<ChouData>
}
