package unnamed

import com.android.build.api.artifact.Artifact
import com.android.build.api.artifact.ArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

object ArtifactRegistry3 {
    // Every single-artifact object of the known artifact sealed hierarchies, keyed by its class's simple name
    val artifactsByName: Map<String, Artifact.SingleArtifact<out FileSystemLocation>> =
        listOf(
            ArtifactType::class,
            AnchorOutputType::class,
            InternalArtifactType::class
        ).flatMap { it.sealedSubclasses }
            .map { it.objectInstance as Artifact.SingleArtifact<out FileSystemLocation> }
            .associateBy { it.javaClass.simpleName }
}
