package com.quavoro.baselibrary.utils

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Encodings the requests need: passwords as their code points, the request time, and the MD5 sign.
 */
object EncryptUtils {

    /**
     * [text] as its Unicode code points joined by commas ("abc" -> "97,98,99"), the form the
     * server reads passwords in; null gives "".
     */
    @JvmStatic
    fun encodeCodePoints(text: String?): String =
        text?.codePoints()?.toArray()?.joinToString(",") ?: ""

    /**
     * The request time sent with signed requests, "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun currentDateTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /**
     * The lower-case hex MD5 of [text] (UTF-8).
     */
    @JvmStatic
    fun md52(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
