/*
 * Declares a Retrofit endpoint that posts a scan request body and suspends until the wrapped scan
 * response comes back.
 */
package unnamed

import com.torrerix.component.data.ScanRequest
import com.torrerix.component.data.ScanResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ImageScanApi {
    @POST("/callshow-account/openapi/auditPageThirdApi/baiduImageClassify/advancedGeneral")
    suspend fun scanImage(
        @Body request: ScanRequest
    ): ApiResponse<ScanResponse>

}
