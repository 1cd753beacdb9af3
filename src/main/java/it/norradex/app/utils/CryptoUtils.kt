package it.norradex.app.utils

import android.util.Base64

import it.norradex.app.BuildConfig

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of the JSON bodies exchanged with the backend, which uses the same scheme: AES-256-GCM keyed by
 * BuildConfig.CRYPTO_KEY, a random 12-byte IV in front of the ciphertext, the whole as one Base64 token
 * (NO_WRAP), which never starts with '{' or '['.
 */
object CryptoUtils {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    private val key = SecretKeySpec(BuildConfig.CRYPTO_KEY.toByteArray(Charsets.US_ASCII), "AES")
    private val random = SecureRandom()

    fun encrypt(plainText: String): String {
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val data = Base64.decode(encrypted.trim(), Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
        return String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
    }
}
