/*
 * Builds a lookup from artifact name to artifact type across four Android Gradle plugin enum
 * families, which are joined in a fixed order.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * If two families share a name, toMap keeps the later entry, so InternalArtifactType wins over the
 * earlier families.
 */
val artifactTypesByName: Map<String, ArtifactType> = (
        AnchorOutputType.values().asList() +
                BuildArtifactType.values().asList() +
                SourceArtifactType.values().asList() +
                InternalArtifactType.values().asList()
        ).map { it.name() to it }.toMap()
