/*
 * Receives an ad's eCPM, which may arrive as null.
 */
package unnamed

interface EcpmCallback {

    fun onAdEcpm(ecpm: Int?)
}
