/*
 * Prints DateUtils3's calendar info to standard output, with main as a direct entry point.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun printWalkInfo() {
    val info = DateUtils3.getCalendarInfo()
    println(info)
}

fun main(args: Array<String>) {
    printWalkInfo()
}
