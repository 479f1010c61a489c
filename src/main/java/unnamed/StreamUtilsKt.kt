package unnamed

import java.util.stream.Stream
import java.util.stream.StreamSupport

// 将 Iterator<T> 转换为 Iterable<T>
fun <T> Iterator<T>.asIterable() = object : Iterable<T> {
    override fun iterator(): Iterator<T> = this@asIterable
}

fun <T> Iterator<T>.iteratorToParallelStream(): Stream<T> = asIterable().toParallelStream()

fun <K, V> Map<K, V>.ifMapNotEmpty(action: (Map<K, V>) -> Unit): Map<K, V> {
    if (isNotEmpty()) {
        action(this)
    }
    return this
}

/**
 * 将 Iterable<T> 转换为 Stream<T>
 */
fun <T> Iterable<T>.toStream(): Stream<T> =
    StreamSupport.stream(spliterator(), false)


/**
 * 检查 Collection 是否不为空，如果不为空则执行指定的操作
 * @param action 要执行的操作
 * @return 当前 Collection
 */
fun <T> Collection<T>.ifCollectionNotEmpty(action: (Collection<T>) -> Unit): Collection<T> {
    if (isNotEmpty()) {
        action(this)
    }
    return this
}

fun <T> Iterable<T>.isIterableEmpty() = !iterator().hasNext()

/**
 * 将 Iterable<T> 转换为并行 Stream<T>
 */
fun <T> Iterable<T>.toParallelStream(): Stream<T> =
    StreamSupport.stream(spliterator(), true)

/**
 * 将 Iterator<T> 转换为 Stream<T>
 */
fun <T> Iterator<T>.iteratorToStream(): Stream<T> =
    asIterable().toStream()
