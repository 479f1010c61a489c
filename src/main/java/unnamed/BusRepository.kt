package unnamed

import android.content.Context
import com.torrerix.component.data.BusInfo
import com.torrerix.component.database.bus.AppDatabase
import com.torrerix.component.database.bus.BusDao
import kotlinx.coroutines.flow.Flow

/**
 * 公交线路数据仓库实现类
 * 使用 Room 数据库存储公交线路数据
 * 提供数据持久化、线路查询和搜索历史管理功能
 */
class BusRepository(context: Context) {

    /**
     * 公交线路数据访问对象
     * 从 RoomDatabase 获取，用于执行实际的数据库操作
     */
    private val busDao: BusDao = AppDatabase.getPersonRoomDatabase(context).busDao()

    /**
     * 插入公交线路数据到数据库
     * 将新的公交线路数据保存到数据库中
     * @param busInfo 要保存的公交线路实体类
     */
    fun insertBus(busInfo: BusInfo) {
        busDao.insert(busInfo)
    }

    /**
     * 根据城市和公交线路名称查询公交线路列表
     * 用于根据城市和公交线路名称筛选公交线路数据
     * @param city 要查询的城市
     * @param route 要查询的公交线路名称
     * @return List<BusInfo> 匹配条件的公交线路列表
     */
    fun getBuses(city:String,route:String): List<BusInfo> = busDao.getCollect(city = city, route = route)

    /**
     * 删除公交线路数据
     * 从数据库中删除指定的公交线路实体类
     * @param busInfo 要删除的公交线路数据
     */
    fun deleteBus(busInfo: BusInfo) {
        busDao.delete(busInfo)
    }

    /**
     * 获取所有公交线路数据的实时数据流
     * 当数据库中的公交线路数据发生变化时，Flow 会自动发出新的数据
     * @return Flow<List<BusInfo>> 包含所有公交线路数据的响应式数据流
     */
    fun observeAllBuses(): Flow<List<BusInfo>> = busDao.getAllCollect()

    /**
     * 获取搜索历史的实时数据流
     * 当搜索历史发生变化时，Flow 会自动发出新的数据
     * @return Flow<List<BusInfo>> 包含搜索历史的响应式数据流
     */
    fun observeSearchHistory(): Flow<List<BusInfo>> = busDao.getSearchHistory()

    /**
     * 清空搜索历史
     * 调用 DAO 的删除搜索历史方法，清除搜索历史记录
     */
    fun clearSearchHistory() = busDao.deleteSearchHistory()
}
