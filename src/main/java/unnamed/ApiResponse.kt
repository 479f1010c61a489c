/*
 * Holds a response's status code, message and payload of type T.
 */
package unnamed

data class ApiResponse<T : Any?>(
    val code: Int,
    val message: String,
    val data: T
) {

}
