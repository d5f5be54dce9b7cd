/*
 * Checks AuthProvider's AES helpers and the salt and auth-secret strings built on them, using a
 * fixed IV and a short plaintext made of three parts joined by ||. The round-trip test passes
 * encrypt's output straight to decrypt. The secret test decodes getAuthSecret's Base64 and then
 * decrypts it with a fixed key and IV to read its fields.
 */
package com.solvilin.client.data.providers

import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AuthProviderTest {

    private val auth = AuthProvider()
    /**
     * Sixteen bytes, one AES block; every successful call in these tests uses this length.
     */
    private val iv = ByteArray(16) { it.toByte() }
    private val text = "salt||abc||id".toByteArray()

    @Test
    fun aesRoundTripsWithEveryKeyLength() {
        // These are the three AES key sizes. The 13-byte text must come back as a whole number of
        // 16-byte blocks.
        for (size in listOf(16, 24, 32)) {
            val key = ByteArray(size) { (it * 3).toByte() }
            val encrypted = auth.aesEncrypt(text, key, iv)!!
            assertEquals(0, encrypted.size % 16)
            assertArrayEquals(text, auth.aesDecrypt(encrypted, key, iv))
        }
    }

    @Test
    fun aesAnswersNullForBadKeyOrIv() {
        val key = ByteArray(16)
        // A key or IV of the wrong length, or a null one, makes the call return null instead of
        // throwing.
        assertNull(auth.aesEncrypt(text, ByteArray(15), iv))
        assertNull(auth.aesEncrypt(text, null, iv))
        assertNull(auth.aesEncrypt(text, key, ByteArray(8)))
        assertNull(auth.aesEncrypt(text, key, null))
        assertNull(auth.aesDecrypt(text, ByteArray(20), iv))
        assertNull(auth.aesDecrypt(text, key, ByteArray(12)))
        // Not a multiple of the block size, so not ciphertext.
        assertNull(auth.aesDecrypt(ByteArray(5), key, iv))
    }

    @Test
    fun saltIsStaticSaltAndUuid() {
        // The salt is decoded with NO_WRAP and must be Base64 of exactly two parts separated by
        // ||.
        val parts = String(Base64.decode(auth.getSalt(), Base64.NO_WRAP)).split("||")
        assertEquals(2, parts.size)
        assertEquals("YOUR_STATIC_SALT_PLACEHOLDER", parts[0])
        // Round-tripping through UUID.fromString proves the second part is a canonical UUID
        // string.
        assertEquals(parts[1], UUID.fromString(parts[1]).toString())
        // Two calls give different salts, so each salt carries a newly generated UUID.
        assertTrue(auth.getSalt() != auth.getSalt())
    }

    @Test
    fun authSecretIsTheEncryptedSaltClientCodeAndUuid() {
        val key = "YOUR_AES_KEY_PLACEHOLDER_32BYTES".toByteArray()
        val secretIv = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6)
        // The secret is Base64 of AES ciphertext under this fixed 32-byte key and IV. The !! fails
        // the test if decryption returns null.
        val secret = auth.aesDecrypt(Base64.decode(auth.getAuthSecret(), Base64.DEFAULT), key, secretIv)!!
        val parts = String(secret).split("||")
        // Only the first two fields are fixed; the third is a new UUID on each call.
        assertEquals(listOf("YOUR_STATIC_SALT_PLACEHOLDER", "abc"), parts.take(2))
        assertEquals(parts[2], UUID.fromString(parts[2]).toString())
    }
}
