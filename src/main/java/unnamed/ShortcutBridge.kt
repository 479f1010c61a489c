/*
 * Declares a type that adds nothing beyond ActivityBase's own members.
 */
package unnamed

interface ShortcutBridge : ActivityBase
