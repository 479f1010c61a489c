/*
 * Uses reflection over five Android Gradle plugin artifact hierarchies to build one map from name
 * to object, filled in the order the types are listed.
 */
package unnamed

import com.android.build.api.artifact.SingleArtifact
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.BuildArtifactType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

// Every artifact object of the known artifact types, keyed by its simple class name
val artifacts = listOf(
    AnchorOutputType::class,
    BuildArtifactType::class,
    InternalArtifactType::class,
    SingleArtifact::class,
    SourceArtifactType::class
).flatMap {
    // Only direct sealed subclasses are taken, so deeper sealed levels are not expanded.
    it.sealedSubclasses
}.map {
    // A subclass that is not an object gives a null objectInstance, and this cast then throws.
    it.objectInstance as SingleArtifact<out FileSystemLocation>
}.associateBy {
    // When two simple names are the same, associateBy keeps the later entry.
    it::class.java.simpleName
}
