package unnamed

import com.didiglobal.booster.transform.Klass as ClassModel
import java.io.Closeable

interface ClassLoaderScope : Closeable {

    val parent: ClassLoaderScope?

    val classLoader: ClassLoader

    /**
     * 获取给定类型的 [ClassModel]。
     *
     * @param type the type for which to return the model
     * @return a [ClassModel] instance
     */
    operator fun get(type: String): ClassModel
}
