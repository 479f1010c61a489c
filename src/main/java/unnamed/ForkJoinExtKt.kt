/*
 * Runs a ForkJoinTask to completion on its own new ForkJoinPool, shuts that pool down, then maps,
 * filters, iterates or visits the result sequentially on the calling thread.
 */
package unnamed

import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ForkJoinTask

/**
 * Read once, when this file's top-level code is first used; getProcessorCount returns this cached
 * value.
 */
private val processorCount = Runtime.getRuntime().availableProcessors() // 获取 CPU 核心数

fun <T> ForkJoinTask<T>.invokeAndShutdown(): T {
    val forkJoinPool = ForkJoinPool()
    val result = forkJoinPool.invoke(this)
    forkJoinPool.shutdown()
    return result
}

fun <T, R> ForkJoinTask<Collection<T>>.parallelMap(transform: (T) -> R): List<R> {
    return this.invokeAndShutdown().map(transform)
}

fun <T> ForkJoinTask<Collection<T>>.parallelForEach(action: (T) -> Unit) {
    this.invokeAndShutdown().forEach(action)
}

fun <T> ForkJoinTask<Collection<T>>.parallelFilter(predicate: (T) -> Boolean): List<T> {
    return this.invokeAndShutdown().filter(predicate)
}

fun getProcessorCount(): Int {
    return processorCount
}

operator fun <T> ForkJoinTask<Collection<T>>.iterator(): Iterator<T> {
    return this.invokeAndShutdown().iterator()
}
