package unnamed

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader

/**
 * Reads the first line of this stream.
 */
fun InputStream.readStreamText(): String? =
    BufferedReader(InputStreamReader(this)).readFirstLine()

/**
 * Reads the first line of this file.
 */
fun File.readFileText() =
    this.inputStream().use { it.readStreamText() }

fun Reader.readFirstLine(): String? {
    return BufferedReader(this).readLine()
}

/**
 * Stream into a file, creating the file if needed.
 */
fun InputStream.copyStreamToFile(file: File): Long =
    file.ensureFileExists().outputStream().use {
        this.copyTo(it)
    }

fun File.ensureFileExists(): File {
    if (!this.exists()) {
        this.parentFile?.mkdirs()
        this.createNewFile()
    }
    return this
}

/**
 * join dir and file.
 * dir: "/mnt/sdcard"
 * file: "/test/1.txt"
 * result: "/mnt/sdcard/test/1.txt"
 */
fun File.joinPath(vararg path: String): File =
    File(
        this,
        path.joinToString(File.separator)
    )

/**
 * Stream bytes into a File.
 */
fun ByteArray.writeBytesToFile(file: File): Long =
    ByteArrayInputStream(this).use {
        it.copyStreamToFile(file)
    }

/**
 * Stream bytes into an output.
 */
fun ByteArray.writeBytesTo(output: OutputStream): Long =
    ByteArrayInputStream(this).copyTo(output)
