package unnamed

import kotlin.random.Random

object RandomPicker {
    /**
     * 从列表中随机获取一个元素
     * @param list 输入的列表
     * @return 随机选择的元素，如果列表为空则返回 null
     */
    fun <T> pickRandom(list: List<T>): T? {
        if (list.isEmpty()) return null
        val randomIndex = Random.nextInt(list.size)
        return list[randomIndex]
    }
}
