/*
 * Returns the given permission name unchanged; nothing is looked up or mapped.
 */
package unnamed

object Permissions {
    @JvmStatic fun get(value: String): String = value
}
