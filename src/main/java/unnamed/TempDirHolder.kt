/*
 * Resolves the JVM temporary directory once and returns that same File.
 */
package unnamed

import java.io.File

private val tempDir: File = File(System.getProperty("java.io.tmpdir"))

fun getTempDir(): File = tempDir
