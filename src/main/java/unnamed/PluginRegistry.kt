package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer

/**
 * The class transformer that [PrivacyHookTransform] hands to its ASM transform step.
 */
class PluginRegistry : ClassTransformer
