// Stand-in for the com.relax.game SDK's Alipay bind-state answer (the SDK is not served by any registry).
package com.relax.game.data.bean

class AlipayStateResponse : BaseData() {
    var data: Data? = null

    class Data {
        var bind: Boolean = false
    }
}
