/*
 * Reads text from a content Uri only when its first bytes look like UTF-8. inspect opens the
 * stream once, checks for a byte order mark and scans the first 8192 bytes for well-formed
 * multibyte sequences. readText calls inspect, rejects non-UTF-8 input with an IOException, then
 * reopens the stream, skips any mark and decodes the rest as UTF-8. The helpers on
 * BufferedInputStream use mark and reset, so each one reads from the start of the stream.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object UriTextReader {
    /**
     * Peeks at the first three bytes for EF BB BF, then rewinds so later reads start again at byte
     * zero.
     */
    private fun BufferedInputStream.hasUtf8Bom(): Boolean {
        mark(3)
        try {
            val bom = ByteArray(3)
            read(bom)
            return bom[0] == 0xEF.toByte() && bom[1] == 0xBB.toByte() && bom[2] == 0xBF.toByte()
        } finally {
            reset()
        }
    }

    @Suppress("deprecation")
    private fun BufferedInputStream.scanUtf8(): Pair<Boolean, Int> {
        Charsets.UTF_32LE

        val bufferSize = 8192
        // A stream shorter than the buffer leaves trailing zeros, which the loop counts as
        // single-byte characters.
        mark(bufferSize)
        val buffer = ByteArray(bufferSize)
        read(buffer)
        reset()

        var i = 0
        var totalChars = 0
        var validChars = 0

        while (i < bufferSize) {
            val b = buffer[i].toInt() and 0xFF
            if (b and 0x80 == 0) {
                totalChars++
                validChars++
                i++
                continue
            }

            // One malformed or truncated multibyte sequence ends the scan with false and rejects
            // the whole sample.
            val (valid, seqLen) = checkUtf8Sequence(buffer, i)
            if (!valid) {
                return false to 0
            }
            totalChars++
            validChars++
            i += seqLen
        }

        val percentage = if (totalChars > 0) (validChars * 100 / totalChars) else 0
        return true to percentage
    }

    /**
     * The lead byte sets the length (C0–DF two, E0–EF three, F0–F7 four), and each following byte
     * must lie in 80–BF. A sequence cut off by the buffer end, or any other lead byte, gives false
     * with length 1. For example, E2 82 AC gives true with length 3.
     */
    private fun checkUtf8Sequence(buffer: ByteArray, start: Int): Pair<Boolean, Int> {
        val b = buffer[start].toInt() and 0xFF
        return when {
            b in 0xC0..0xDF -> {
                if (start + 1 >= buffer.size) return false to 1
                val b2 = buffer[start + 1].toInt() and 0xFF
                val isContinuation = b2 in 0x80..0xBF
                isContinuation to 2
            }

            b in 0xE0..0xEF -> {
                if (start + 2 >= buffer.size) return false to 1
                val b2 = buffer[start + 1].toInt() and 0xFF
                val b3 = buffer[start + 2].toInt() and 0xFF
                val isContinuation = b2 in 0x80..0xBF && b3 in 0x80..0xBF
                isContinuation to 3
            }

            b in 0xF0..0xF7 -> {
                if (start + 3 >= buffer.size) return false to 1
                val b2 = buffer[start + 1].toInt() and 0xFF
                val b3 = buffer[start + 2].toInt() and 0xFF
                val b4 = buffer[start + 3].toInt() and 0xFF
                val isContinuation = b2 in 0x80..0xBF && b3 in 0x80..0xBF && b4 in 0x80..0xBF
                isContinuation to 4
            }

            else -> false to 1
        }
    }

    fun readText(contentResolver: ContentResolver, uri: Uri): String {
        val (isUtf8, isUtf8Bom, _) = inspect(contentResolver, uri)

        if (!isUtf8) {
            throw IOException("")
        }

        // Opens a fresh stream because inspect closed its own, and a null stream from the resolver
        // becomes an IOException.
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            BufferedInputStream(inputStream).use { bufferedInputStream ->
                if (isUtf8 && isUtf8Bom) {
                    // Dropping the mark keeps the returned text from starting with U+FEFF.
                    bufferedInputStream.skip(3) // Skip BOM
                }

                BufferedReader(InputStreamReader(bufferedInputStream, Charsets.UTF_8), 8192).use {
                    it.readText()
                }
            }
        } ?: throw IOException("")
    }

    fun inspect(
        contentResolver: ContentResolver,
        uri: Uri
    ): Triple<Boolean, Boolean, Int> {
        // If the resolver returns no stream, the result is false, false, 0.
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            BufferedInputStream(inputStream).use { bufferedInputStream ->
                val isUtf8Bom = bufferedInputStream.hasUtf8Bom()
                val (isUtf8Candidate, utf8SuccessRatio) = bufferedInputStream.scanUtf8()
                // A byte order mark alone is enough; otherwise the scan must pass and its ratio
                // must be above 70.
                val isUtf8 = isUtf8Bom || (isUtf8Candidate && utf8SuccessRatio > 70)
                val finalUtf8Ratio = if (isUtf8Bom) 100 else utf8SuccessRatio
                Triple(isUtf8, isUtf8Bom, finalUtf8Ratio)
            }
        } ?: Triple(false, false, 0)
    }
}
