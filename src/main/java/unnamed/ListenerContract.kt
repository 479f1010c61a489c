/*
 * Declares no members of its own and only extends AdExposureListener.
 */
package unnamed

interface ListenerContract : AdExposureListener
