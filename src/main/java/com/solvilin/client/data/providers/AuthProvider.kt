package com.solvilin.client.data.providers

import android.util.Base64

import java.nio.charset.Charset
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AuthProvider {
    /**
     * The result is never the same twice because of the random UUID. NO_WRAP keeps the Base64
     * output on one line.
     */
    fun getSalt(): String {
        var staticSalt:String = "YOUR_STATIC_SALT_PLACEHOLDER"
        var uniqueID:String = UUID.randomUUID().toString()
        val encodedString = Base64.encodeToString((staticSalt+"||"+uniqueID).toByteArray(), Base64.NO_WRAP)
        return encodedString
    }

    fun getAuthSecret(): String {
        var timeStamp:String = UUID.randomUUID().toString()
        val ivValue = byteArrayOf(1,2,3,4,5,6,7,8,9,0,1,2,3,4,5,6)
        var clientCode = "abc"
        var staticSalt = "YOUR_STATIC_SALT_PLACEHOLDER"
        // The secret is salt, client code and a random UUID joined by "||"; the result is that
        // text encrypted and Base64-encoded.
        val rawString = staticSalt+"||"+clientCode+"||"+timeStamp
        val secretKey = "YOUR_AES_KEY_PLACEHOLDER_32BYTES"
        // DEFAULT inserts line breaks, unlike the NO_WRAP used in getSalt.
        var encoding = Base64.encodeToString(aesEncrypt(rawString.toByteArray(), secretKey.toByteArray(), ivValue), Base64.DEFAULT)

        var str = aesDecrypt(encoding.toByteArray(), "YOUR_AES_KEY_PLACEHOLDER_32BYTES".toByteArray(), ivValue)?.let { String(it, Charset.defaultCharset()) }
        return encoding
    }

    fun aesEncrypt(original: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray? {
        // AES accepts only 16, 24 or 32-byte keys. Any other length returns null instead of
        // throwing.
        if (key == null || (key.size != 16 && key.size != 24 && key.size != 32)) {
            return null
        }
        // CBC needs a 16-byte IV. A null iv passes this check but fails at iv!! inside the try, so
        // it also yields null.
        if (iv != null && iv.size != 16) {
            return null
        }
        var secretKey: SecretKeySpec? = null
        var cipher: Cipher? = null
        try {
            secretKey = SecretKeySpec(key, "AES/CBC/PKCS7Padding")
            cipher =Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv!!))
            return cipher.doFinal(original)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The input must be raw ciphertext of a 16-byte multiple. Otherwise doFinal throws and null is
     * returned.
     */
    fun aesDecrypt(encrypted: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray? {
        if (key == null || (key.size != 16 && key.size != 24 && key.size != 32)) {
            return null
        }
        if (iv != null && iv.size != 16) {
            return null
        }
        var secretKey: SecretKeySpec? = null
        var cipher: Cipher? = null
        try {
            secretKey = SecretKeySpec(key, "AES/CBC/PKCS7Padding")
            cipher =Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv!!))
            return cipher.doFinal(encrypted)
        } catch (e: Exception) {
            return null
        }
    }
}
