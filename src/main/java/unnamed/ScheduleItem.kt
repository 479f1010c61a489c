/*
 * Holds one schedule entry's id, time, name and open status, with a custom string form.
 */
package unnamed

data class ScheduleItem(
    val id: Int,
    val time: Int,
    val name: String,
    val isOpen: OpenStatus
){
    override fun toString(): String {
        return StringDecoder.decode("") + id + StringDecoder.decode("") + time + StringDecoder.decode("") + name + StringDecoder.decode("")+isOpen+")"
    }
}
