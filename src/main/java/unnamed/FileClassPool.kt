package unnamed

import com.didiglobal.booster.transform.AbstractKlassPool
import java.io.File

/**
 * The class pool over the given class path (the boot class path of [BaseTransform]).
 */
class FileClassPool(classpath: Collection<File>) : AbstractKlassPool(classpath)
