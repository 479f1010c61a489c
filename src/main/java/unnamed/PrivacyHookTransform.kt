/*
 * Specializes BaseTransform with a decoded name and a single step, exposed through transformList:
 * a BaseAsmTransformer that holds one PluginRegistry.
 */
package unnamed

import com.didiglobal.booster.transform.Transformer as TransformStep
import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer

import org.gradle.api.Project

class PrivacyHookTransform(androidProject: Project) : BaseTransform(androidProject) {

    override fun getName(): String {
        return StringDecoder.decode("")
    }

    override val transformList: List<TransformStep> = listOf(
        BaseAsmTransformer(
            listOf(PluginRegistry())
        )
    )

}
