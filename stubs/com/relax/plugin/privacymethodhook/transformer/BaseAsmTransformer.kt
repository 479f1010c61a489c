// Stand-in for the privacy method hook build plugin's ASM transform step (com.relax.plugin is not served by any
// registry): it runs the given class transformers through Booster's own AsmTransformer.
package com.relax.plugin.privacymethodhook.transformer

import com.didiglobal.booster.transform.Transformer
import com.didiglobal.booster.transform.asm.AsmTransformer
import com.didiglobal.booster.transform.asm.ClassTransformer

class BaseAsmTransformer(transformers: List<ClassTransformer>) :
    Transformer by AsmTransformer(transformers, BaseAsmTransformer::class.java.classLoader)
