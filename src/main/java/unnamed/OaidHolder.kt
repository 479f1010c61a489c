package unnamed

/**
 * 宿主交给 SDK 的 OAID 结果；宿主未提供时为 null
 */
object OaidHolder {

    class Result(val oaid: String?)

    class Host {
        var result: Result? = null
    }

    private val host = Host()

    @JvmStatic
    fun getHost(): Host = host
}
