/*
 * Tests the request crypto helpers. Text coded by HashUtil.hashContent decodes back through
 * TextCodec.decodeText. The SHA helper returns a hex digest, and Convert.decrypt answers input
 * that is not a ciphertext with null.
 */
package com.talratra.guang.convert

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HashUtil
import unnamed.TextCodec

/** The request crypto that the SDK's device-id encryption and product signing go through. */
@RunWith(RobolectricTestRunner::class)
class ConvertTest {
    @Test
    fun encodedTextDecodesBackAndHidesThePlainText() {
        // The coded form must differ from the plain text, yet decode back to it exactly.
        val coded = HashUtil.hashContent("device-42")
        assertNotEquals("device-42", coded)
        assertEquals("device-42", TextCodec.decodeText(coded))
        // Empty input is also covered: decoding an empty string gives an empty string rather than
        // an error.
        assertEquals("", TextCodec.decodeText(""))
    }

    @Test
    fun shaIsTheHexDigestOfTheText() {
        // The expected value is 64 lowercase hex characters, which is 32 bytes, the length of a
        // SHA-256 digest.
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824", HashUtil.encodeSha("hello"))
    }

    @Test
    fun tamperedBodiesDoNotDecode() {
        // Bad input must come back as null rather than throw, so callers can test the result
        // instead of catching.
        assertEquals(null, Convert.decrypt("not-a-ciphertext"))
    }
}
