// Stand-in for the privacy method hook build plugin's annotation (com.relax.plugin is not served by any
// registry): it marks a method that the plugin's build step puts in place of the framework call it names
// (the opcode and owner class); no build step here rewrites calls.
package com.relax.plugin.privacymethodhook.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class AsmMethodHook(val oriAccess: Int, val oriClass: KClass<*>)
