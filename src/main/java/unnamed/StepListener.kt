/*
 * Callback pair for a step's start and its completion.
 */
package unnamed

interface StepListener {
    fun onStart()
    fun complete()
}
