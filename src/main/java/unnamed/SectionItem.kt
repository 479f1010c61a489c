package unnamed

interface SectionItem : ItemTypeProvider {

    companion object {
        /**
         * 特殊的 itemTypes，均为负数
         */
        const val TYPE_DEFAULT = -100
        const val TYPE_SPECIAL = -99
    }

    /**
     * @return true 时 item 类型为 [TYPE_SPECIAL]，false 时为 [TYPE_DEFAULT]
     */
    fun isSpecial(): Boolean

    override val itemType: Int get() {
        return if (isSpecial()) {
            TYPE_SPECIAL
        } else {
            TYPE_DEFAULT
        }
    }
}
