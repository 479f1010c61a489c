/*
 * Gradle class transform registered through AutoService that exposes one step list: a
 * BaseAsmTransformer wrapping a single MappingWriter.
 */
package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer
import com.google.auto.service.AutoService
import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer
import org.gradle.api.Project

@AutoService(ClassTransformer::class)
class BoosterPrivacyTransformer(androidProject: Project) :
    BaseTransform(androidProject) {

    override fun getName(): String {
        return StringDecoder.decode("")
    }

    override fun getTransformList(): List<TransformStep> {
        return transformers
    }

    /**
     * Built once per instance, so getTransformList returns the same list on every call.
     */
    private val transformers: List<TransformStep> =
        listOf(BaseAsmTransformer(listOf(MappingWriter())))


}
