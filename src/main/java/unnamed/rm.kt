/*
 * An identity function that returns its string unchanged and can be called statically from Java.
 */
package unnamed

object rm {
    @JvmStatic fun `O8〇oO8〇88bbzf`(value: String): String = value
}
