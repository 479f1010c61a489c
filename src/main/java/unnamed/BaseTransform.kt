/*
 * Gives Android Gradle plugin transforms a shared base that takes class files from the full
 * project as input and builds a FileClassPool over the boot classpath once the project has been
 * evaluated. transform wraps each invocation in a DelegateTransformInvocation, which picks
 * incremental or full processing, and subclasses supply their steps by overriding transformList.
 */
package unnamed

import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.BaseExtension
import com.android.build.gradle.internal.pipeline.TransformManager
import com.didiglobal.booster.transform.Transformer as TransformStep
import com.relax.plugin.privacymethodhook.transform.DelegateTransformInvocation

import org.gradle.api.Project

open class BaseTransform(val project: Project) : Transform() {

    /**
     * 提前在类初始化时获取扩展对象。
     */
    private val androidExtension: BaseExtension = project.extensions.getByName(StringDecoder.decode("")) as BaseExtension

    /**
     * 是否禁用当前Transform。
     */
    var disabled = false
        private set

    lateinit var bootClasspathHelper: FileClassPool
        private set

    open val transformList: List<TransformStep> = emptyList()

    init {
        // The boot classpath is read only after evaluation; bootClasspathHelper stays
        // uninitialized until then, and reading it earlier throws.
        project.afterEvaluate {
            initBootClasspath(project)
        }
    }

    private fun initBootClasspath(project: Project) {
        bootClasspathHelper = FileClassPool(androidExtension.bootClasspath)
    }

    override fun isIncremental() = !disabled


    override fun getInputTypes(): MutableSet<QualifiedContent.ContentType?> {
        return TransformManager.CONTENT_CLASS
    }

    override fun getName(): String {
        return this::class.java.simpleName
    }

    override fun getScopes(): MutableSet<in QualifiedContent.Scope?> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    override fun getReferencedScopes(): MutableSet<in QualifiedContent.Scope?> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    override fun isCacheable(): Boolean {
        return !disabled
    }

    final override fun transform(invocation: TransformInvocation) {
        val delegate = DelegateTransformInvocation(invocation, this)
        if (delegate.isIncrementalBuild()) {
            // 增量编译
            delegate.transformIncremental()
        } else {
            // A full build first deletes all earlier outputs so that classes from a previous run
            // do not linger.
            delegate.getTransformOutputProvider()?.deleteAll()
            // 全量编译
            delegate.transformFull()
        }
    }


}
