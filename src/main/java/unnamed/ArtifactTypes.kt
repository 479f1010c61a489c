/*
 * Builds a lookup from simple class name to the singleton instance of every sealed subclass of
 * four Android Gradle plugin artifact classes.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

val artifactsByName: Map<String, ArtifactType<out FileSystemLocation>> =
    listOf(
        AnchorOutputType::class,
        BuildArtifactType::class,
        SourceArtifactType::class,
        InternalArtifactType::class
    ).flatMap {
        // Each sealed subclass must be an object; otherwise objectInstance is null and the cast
        // throws. If two share a simple name, associateBy keeps the last.
        it.sealedSubclasses.map { clazz ->
            clazz.objectInstance as ArtifactType<out FileSystemLocation>
        }
    }.associateBy {
        it::class.java.simpleName
    }

/**
 * Calling this empty function initializes the file's class, which builds artifactsByName.
 */
fun init() {}
