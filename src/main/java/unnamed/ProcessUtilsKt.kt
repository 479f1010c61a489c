/*
 * Runs a command string through Runtime.exec and reads the process output or error stream fully as
 * UTF-8 text.
 */
package unnamed

fun String.execCommand():Process = Runtime.getRuntime().exec(this)


/**
 * use closes the reader even when reading fails.
 */
fun Process.readStdout():String = inputStream.bufferedReader(Charsets.UTF_8).use {
    return@use it.readText()
}

fun Process.readStderr():String = errorStream.bufferedReader(Charsets.UTF_8).use {
    return@use it.readText()
}
