/*
 * Callback contract with one notification for an action and one for cancellation.
 */
package unnamed

interface Listener3 {

    fun onAction()

    fun onCancel()
}
