package unnamed

import com.relax.game.data.bean.BaseData

interface DataCallback2 {
    fun callback(data: BaseData?)
}
