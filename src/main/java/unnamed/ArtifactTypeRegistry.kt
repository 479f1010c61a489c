/*
 * Builds once, on first access, a map from simple class name to each singleton artifact type in
 * both sealed hierarchies, and returns that same map.
 */
package unnamed

import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import com.android.build.gradle.internal.scope.SingleArtifactType
import org.gradle.api.file.FileSystemLocation

object ArtifactTypeRegistry {

    /**
     * If two types share a simple name, the InternalArtifactType entry wins because it is listed
     * last.
     */
    private val artifactTypesByName = listOf(AnchorOutputType::class.sealedSubclasses, InternalArtifactType::class.sealedSubclasses)
            .flatten()
            .map { it.objectInstance as SingleArtifactType<out FileSystemLocation> }
            .associateBy { it.javaClass.simpleName }

    // 方便 getArtifactTypes 被提前调用，该方法提前调用才会触发静态代码块的执行，初始化 artifactTypesByName
    @JvmStatic
    fun initialize() {}

    @JvmStatic
    fun getArtifactTypes(): Map<String, SingleArtifactType<out FileSystemLocation>> {
        return artifactTypesByName
    }

}
