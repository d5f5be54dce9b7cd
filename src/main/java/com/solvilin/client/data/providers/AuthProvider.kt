/*
 * Builds one-time client tokens. getSalt Base64-encodes a fixed salt joined to a fresh random
 * UUID. getAuthSecret encrypts a similar joined string with AES in CBC mode and then
 * Base64-encodes it. aesEncrypt and aesDecrypt share the same input checks and return null instead
 * of throwing on a bad key, a bad IV or any cipher error, so callers must handle null. Each call
 * draws a new UUID, so results differ from call to call.
 */
package com.solvilin.client.data.providers

import android.util.Base64

import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AuthProvider {
    fun getSalt(): String {
        val staticSalt = "YOUR_STATIC_SALT_PLACEHOLDER"
        val uniqueID = UUID.randomUUID().toString()
        // NO_WRAP keeps the output on a single line with no trailing newline.
        return Base64.encodeToString((staticSalt+"||"+uniqueID).toByteArray(), Base64.NO_WRAP)
    }

    fun getAuthSecret(): String {
        val uniqueID = UUID.randomUUID().toString()
        val ivValue = byteArrayOf(1,2,3,4,5,6,7,8,9,0,1,2,3,4,5,6)
        val clientCode = "abc"
        val staticSalt = "YOUR_STATIC_SALT_PLACEHOLDER"
        // The secret is salt, client code and a random UUID joined by "||"; the result is that
        // text encrypted and Base64-encoded.
        val rawString = staticSalt+"||"+clientCode+"||"+uniqueID
        val secretKey = "YOUR_AES_KEY_PLACEHOLDER_32BYTES"
        // Unlike getSalt, DEFAULT can split the output into lines and adds a trailing newline.
        return Base64.encodeToString(aesEncrypt(rawString.toByteArray(), secretKey.toByteArray(), ivValue), Base64.DEFAULT)
    }

    fun aesEncrypt(original: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray? {
        // AES accepts only 16-, 24- or 32-byte keys.
        if (key == null || (key.size != 16 && key.size != 24 && key.size != 32)) {
            return null
        }
        // A null iv passes this check, but iv!! then throws inside the try, and the catch turns
        // that into a null result.
        if (iv != null && iv.size != 16) {
            return null
        }
        try {
            val secretKey = SecretKeySpec(key, "AES/CBC/PKCS7Padding")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv!!))
            return cipher.doFinal(original)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reverses aesEncrypt when given the same key and IV; a wrong key usually fails the padding
     * check and yields null.
     */
    fun aesDecrypt(encrypted: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray? {
        if (key == null || (key.size != 16 && key.size != 24 && key.size != 32)) {
            return null
        }
        if (iv != null && iv.size != 16) {
            return null
        }
        try {
            val secretKey = SecretKeySpec(key, "AES/CBC/PKCS7Padding")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv!!))
            return cipher.doFinal(encrypted)
        } catch (e: Exception) {
            return null
        }
    }
}
