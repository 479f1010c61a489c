/*
 * Callback contract that receives a new ad state value.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

interface AdStatusListener {
    fun onAdStatusChanged(adStatus: TorreRixAdState)
}
