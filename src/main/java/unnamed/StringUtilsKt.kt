package unnamed

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * Pattern for identifier
 */
private val IDENTIFIER_PATTERN = Pattern.compile("[a-zA-Z_$][a-zA-Z\\d_$]*")

/**
 * Determines if the specified string is a legal Java identifier.
 */
val String.isJavaIdentifier
    get() = IDENTIFIER_PATTERN.matcher(this).matches()

/**
 * Run MD5 in Hex string,
 * For example:
 *
 * "hello".md5Hex -> 5d41402abc4b2a76b9719d911017c592
 */
val String.md5Hex: String
    get() = MessageDigest.getInstance("MD5")
        .digest(toByteArray())
        .let {
            BigInteger(1, it).toString(16).padStart(32, '0')
        }

/**
 * Wildcard matching
 */
fun String.matchesWildcard(wildcard: WildcardPattern) = wildcard.matches(this)

fun String.toNativeSeparators() =
    if (File.separatorChar != '/' && contains('/')) {
        replace('/', File.separatorChar)
    } else {
        this
    }


fun String.toUnixSeparators() =
    if (File.separatorChar != '/') {
        replace(File.separatorChar, '/')
    } else {
        this
    }
