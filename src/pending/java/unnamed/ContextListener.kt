/*
 * Both callbacks default to no-ops, so implementers override only the VariantInfo events they
 * need.
 */
package unnamed

interface ContextListener {
    fun onContextAttached(context: VariantInfo) {}
    fun onContextDetached(context: VariantInfo) {}
}
