/*
 * Reports whether an Alipay account is bound, through a boolean callback. bindAliPay checks that
 * the ad SDK is ready and then starts its Ali login flow. queryBindState answers from a locally
 * stored flag when it is true, and otherwise asks the server.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.bean.AlipayStateResponse
import com.relax.game.data.bean.BaseData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.DataCallback2
import unnamed.MmkvManager
import unnamed.StringDecoder

object AliPayUtils {
    private val scope = CoroutineScope(Dispatchers.Default)

    fun bindAliPay(isActivity: Activity, context: Context, onBindStateChanged: (bound: Boolean) -> Unit) {

        // If the SDK is not ready, the callback gets false at once and no login is started.
        if (!TorreRixAdSdk.instance.isReady()) {
            onBindStateChanged.invoke(false)
            return
        }
        TorreRixAdSdk.instance
            .loginAli(
                isActivity
            ) { _, _ ->
                onBindStateChanged.invoke(false)
            }
    }

    fun queryBindState(onBindStateChanged: (bound: Boolean) -> Unit) {
        // A stored true skips the network request; a false or missing value (default false) leads
        // to the server query.
        if(MmkvManager.getInstance3(GameBusinessSdk.getApplication()).getBoolean(StringDecoder.decode(""),false)){ onBindStateChanged.invoke(true)}
        else{
            RequestNetData.queryAlipayBindState(object : DataCallback2 {
                override fun callback(data: BaseData?) {
                    val content = data as AlipayStateResponse
                    // A missing data object or bind value is reported as not bound.
                    onBindStateChanged.invoke(content.data?.bind ?: false)
                }
            })
        }
    }
}
