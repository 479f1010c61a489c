/*
 * Fetches one ChouData object asynchronously through a Retrofit service that uses a Gson
 * converter, and passes a non-null response body to the caller's callback.
 */
package unnamed

import com.torrerix.component.data.ChouData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ChouDataRepository {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(StringDecoder.decode(""))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private var apiService: ChouApi? = null;
    public fun fetchChouData(callback: (ChouData) -> Unit) {
        // A new service proxy is created on every call and stored in apiService, replacing the
        // previous one.
        apiService = retrofit.create(ChouApi::class.java)
        apiService?.fetchRandom()?.enqueue(object : Callback<ChouData> {
            override fun onResponse(call: Call<ChouData>, response: Response<ChouData>) {
                // Only a non-null body reaches the callback; unsuccessful responses have a null
                // body, so they produce no call.
                response.body()?.let { callback.invoke(it) }
            }

            // Network or conversion failures end here without invoking the callback.
            override fun onFailure(call: Call<ChouData>, t: Throwable) {
            }
        })

    }
}
