/*
 * Holds one process-wide mutable on/off flag that starts off.
 */
package unnamed

object SwitchState {
    var enabled: Boolean = false
}
