/*
 * Reads the host's OS name, architecture and version once from JVM system properties, lowercased,
 * and exposes OS checks and an executable suffix. The comparator compares the host version with a
 * given string segment by segment.
 */
package unnamed

import java.util.Locale

object PlatformInfo {
    val osName = System.getProperty("os.name", "").lowercase(Locale.US)
    val osArch = System.getProperty("os.arch", "").lowercase(Locale.US)
    val versionComparator =
        object : Comparable<String> {
            private val version = System.getProperty("os.version", "").lowercase(Locale.US)

            // Returns negative, zero or positive as the host version is below, equal to or above
            // other; for example, host 10.15 against 10.15.7 runs out of shared segments, switches
            // to the longer array, finds 7 above 0 and negates that to -1.
            override fun compareTo(other: String): Int {
                var ver1 = version.split(Regex("[\\._\\-]")).dropLastWhile { it.isEmpty() }.toTypedArray()
                var ver2 = other.split(Regex("[\\._\\-]")).dropLastWhile { it.isEmpty() }.toTypedArray()
                var i = 0
                while (i < ver1.size && i < ver2.size) {
                    val result = if ("[0-9]+".toRegex().matches(ver1[i]) && "[0-9]+".toRegex().matches(ver2[i])) ver1[i].toInt().compareTo(ver2[i].toInt())
                    else ver1[i].compareTo(ver2[i])
                    if (result != 0) return result

                    i++
                }
                if (ver1.size == ver2.size) return 0

                val longer = ver1.size > i
                if (!longer) ver1 = ver2

                while (i < ver1.size) {
                    // Leftover zero segments don't count, so 10.15.0 equals 10.15; any non-numeric
                    // leftover makes the longer version larger.
                    val result = if ("[0-9]+".toRegex().matches(ver1[i])) ver1[i].toInt().compareTo(0) else 1
                    if (result != 0) return if (longer) result else -result

                    i++
                }
                return 0
            }

            override fun toString(): String = version
        }
    val executableSuffix: String = if (isWindows()) ".exe" else ""

    fun isMac(): Boolean = osName.startsWith("mac")

    fun isWindows(): Boolean = osName.startsWith("windows")

    fun isLinux(): Boolean = osName.startsWith("linux", ignoreCase = true)
}
