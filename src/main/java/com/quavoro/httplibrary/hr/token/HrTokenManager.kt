package com.quavoro.httplibrary.hr.token

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.httplibrary.HttpHelper
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

/**
 * The HR login token: cached in token, stored AES-encrypted and hex-encoded in preferences under
 * "hr_token_value". Readers and writers hold lock.
 */
object HrTokenManager {
    // AES 密钥（占位值）
    private val AES_KEY = ByteArray(16)
    private val AES_IV = ByteArray(16) { (it + 1).toByte() }

    val lock = ReentrantReadWriteLock()

    var token: String = ""

    val preferences: SharedPreferences by lazy {
        HttpHelper.application.getSharedPreferences("hr_token", Context.MODE_PRIVATE)
    }

    fun encode(bytes: ByteString): ByteString = cipher(Cipher.ENCRYPT_MODE).doFinal(bytes.toByteArray()).toByteString()

    /** The stored token, or "" when none is stored or it cannot be read. */
    fun loadToken(): String = runCatching {
        val stored = preferences.getString("hr_token_value", null)
        if (stored.isNullOrEmpty()) "" else String(cipher(Cipher.DECRYPT_MODE).doFinal(stored.decodeHex().toByteArray()), Charsets.UTF_8)
    }.getOrDefault("")

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(AES_KEY, "AES"), IvParameterSpec(AES_IV))
    }
}
