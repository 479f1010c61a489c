/*
 * Adapts a three-argument function into an AdCacheObserver, discarding its result.
 */
package unnamed

class Function3Callback(private val function: Function3<Int, Double, Long, Any>) : AdCacheObserver {

    override fun call(p1: Int, p2: Double, p3: Long) {
        function.invoke(p1, p2, p3)
    }
}
