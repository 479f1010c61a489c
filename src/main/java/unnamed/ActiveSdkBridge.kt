package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

class ActiveSdkBridge : ActiveProviderBase() {
    override fun init(context: Context) {
        YuGuActiveJni.avs(context)
    }

    override fun onIntent(intent: Intent) {
        YuGuActiveJni.avi(intent)
    }

    override fun getYuGuList(): MutableList<String> {
        Log.i(YuGuActiveSdk.instance.TAG, StringDecoder.decode(""))
        val startupList: MutableList<String> = super.getYuGuList()
        val nativeList = YuGuActiveJni.ghdp()
        startupList.addAll(nativeList)
        return startupList
    }
}
