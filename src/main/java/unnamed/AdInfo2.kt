/*
 * Holds mutable details of one ad result; state and type start at UN_KNOW and ERROR, and the
 * nullable success and clicked flags start false.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState
import com.ju.lang.ad.constants.TorreRixAdType

/**
 * 广告信息
 */
class AdInfo2 {
    var price: Double? = null
    var source: String? = null
    var message: String? = null
    var adId: String? = null
    var state: TorreRixAdState = TorreRixAdState.UN_KNOW
    var type: TorreRixAdType = TorreRixAdType.ERROR
    var success: Boolean? = false
    var clicked: Boolean? =false
}
