/*
 * Checks that ChCrypto.aesDecrypt undoes aesEncrypt under the same key, that the output contains
 * no +, and that a changed key does not give the text back.
 */
package com.sydetia.indiavpn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ChCryptoTest {
    @Test
    fun decryptUndoesEncryptWithTheSameKeyOnly() {
        val text = "versioncode=1026&note=VPNCHECK"
        for (key in listOf("secret", "")) {
            val encrypted = ChCrypto.aesEncrypt(text, key)
            assertFalse(encrypted.contains("+"))
            assertEquals(text, ChCrypto.aesDecrypt(encrypted, key))
            // runCatching turns an exception into null, so the check passes whether a wrong key
            // throws or yields other text.
            assertNotEquals(text, runCatching { ChCrypto.aesDecrypt(encrypted, key + "x") }.getOrNull())
        }
    }
}
