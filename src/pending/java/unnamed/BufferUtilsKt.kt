/*
 * Calls dispose on the buffer only when it also implements Disposable.
 */
package unnamed

import java.nio.Buffer

/**
 * 若缓冲区可释放则释放
 */
internal fun Buffer.disposeIfPossible() {
    if (this is Disposable) this.dispose()
}
