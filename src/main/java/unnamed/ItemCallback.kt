package unnamed

/**
 * Item 数据绑定回调
 */

interface ItemCallback<T> {
    /**
     * item bind callback
     *
     * @param data     为该条目绑定的数据
     * @param position 这条 Item 的 position
     */
    fun onItemBound(data: T, position: Int)
}
