/*
 * Encrypts and decrypts strings with AES-CBC and formats MD5 digests as hex. encrypt draws a fresh
 * random 16-byte IV per call, puts it before the ciphertext and encodes both together. decrypt
 * reverses this, taking the first 16 decoded bytes as the IV. Both sides derive their key the same
 * way through cipher, so only the same key text decrypts.
 */
package com.sydetia.indiavpn

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Utils {
    // AES keyed by the key text's SHA-256; the IV leads, in URL-safe Base64.
    private fun cipher(mode: Int, secretKey: String, iv: ByteArray): Cipher {
        // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the text's length.
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secretKey.toByteArray()), "AES")
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(iv)) }
    }

    fun encrypt(v: String, secretKey: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val bytes = iv + cipher(Cipher.ENCRYPT_MODE, secretKey, iv).doFinal(v.toByteArray())
        // Without padding and with the URL-safe alphabet, the output contains no +, / or =, so it
        // fits in a query string unescaped.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    fun decrypt(v: String, secretKey: String): String {
        val bytes = Base64.getUrlDecoder().decode(v)
        // A decoded text shorter than 16 bytes gives a negative length and doFinal throws; a wrong
        // key usually fails the padding check with an exception.
        return String(cipher(Cipher.DECRYPT_MODE, secretKey, bytes.copyOf(16)).doFinal(bytes, 16, bytes.size - 16))
    }

    /**
     * Each byte becomes two lowercase hex digits, so the 16-byte digest always gives 32
     * characters.
     */
    fun MD5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
