/*
 * Holds a shared constant for the qualified name attribute key.
 */
package unnamed

object MetaDataKeys {
    const val NAME_ATTR = "android:name"
}
