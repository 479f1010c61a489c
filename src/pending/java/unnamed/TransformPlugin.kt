/*
 * A Gradle plugin that registers two bytecode transforms on the Android extension, only when one
 * of two plugins named by decoded strings is already applied.
 */
package unnamed

import com.android.build.gradle.AppExtension
import org.gradle.api.Plugin
import org.gradle.api.Project

class TransformPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        if (project.plugins.hasPlugin(StringDecoder.decode(""))
            || project.plugins.hasPlugin(StringDecoder.decode(""))
        ) {
            // The cast throws if the extension found under that name is not an AppExtension.
            val androidExtension = project.extensions.getByName(StringDecoder.decode("")) as AppExtension
            androidExtension.registerTransform(PrivacyHookTransform(project))
            androidExtension.registerTransform(BoosterPrivacyTransformer(project))
        }
    }

}
