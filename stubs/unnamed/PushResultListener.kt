// Stand-in for a phone maker's push client callback (its classes were renamed into this package), a push
// service that no registry serves.
package unnamed

interface PushResultListener {
    fun onRegister(responseCode: Int, registerID: String?)
    fun onSetPushTime(responseCode: Int, pushTime: String?)
    fun onPushStatus(responseCode: Int, status: Int)
    fun onNotificationStatus(responseCode: Int, status: Int)
    fun onUnregister(responseCode: Int)
    fun onError(code: Int, msg: String?)
}
