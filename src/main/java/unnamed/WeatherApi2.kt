/*
 * Declares a Retrofit GET for current weather that sends the location and key as the query
 * parameters phoneId and prdId.
 */
package unnamed

import com.torrerix.component.data.WeatherResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi2 {
    @GET("weather/now")
    suspend fun fetchWeather(
        @Query("phoneId") location: String,
        @Query("prdId") apiKey: String = StringDecoder.decode("")
    ): WeatherResponse
}
