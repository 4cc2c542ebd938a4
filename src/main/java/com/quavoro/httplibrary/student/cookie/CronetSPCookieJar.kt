/*
 * A cookie jar that keeps cookies in memory and mirrors them to SharedPreferences under one key.
 * Each save serializes the whole list with ObjectOutputStream as marker-prefixed records, encrypts
 * it with AES/CBC/PKCS5Padding and stores the hex text; loading reverses those steps. A
 * ReentrantReadWriteLock guards the shared list. loadCookies reads under the read lock and reloads
 * from preferences under the write lock only when the list is empty, while saveFromResponse edits
 * and persists the list under the write lock. Cookies are sent and stored only for two fixed
 * domain families.
 */
package com.quavoro.httplibrary.student.cookie

import android.app.Application
import android.content.Context
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import meldalio.http.Cookie
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.buffer
import okio.cipherSink
import okio.cipherSource
import okio.sink
import okio.source

/**
 * sp 保存， aes 加密
 */
class CronetSPCookieJar(application: Application) : meldalio.http.CookieJar {
    companion object {
        // AES 密钥（占位值）
        private val AES_KEY = byteArrayOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )
        private val AES_IV = byteArrayOf(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 2, 3, 4, 6, 6
        )
        /**
         * Reverses encodeCookies: hex to bytes, decrypt through a cipherSource, read everything,
         * then read the records back in exactly the field order encodeCookies wrote them.
         * Exceptions propagate to the callers, both of which wrap this call in runCatching and
         * fall back to an empty list.
         */
        private fun parseCookies(encodeData: String): ArrayList<Cookie> {
            return ArrayList<Cookie>().apply {
                val str = encodeData.decodeHex()
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(AES_KEY, "AES"), IvParameterSpec(AES_IV))
                }
                val source = okio.Buffer().apply { write(str) }.inputStream().source()
                val bufferedSource = source.cipherSource(cipher).buffer()
                val byteStr = bufferedSource.use {
                    it.readByteString()
                }
                val byteBuffer = okio.Buffer().apply {
                    write(byteStr)
                }
                ObjectInputStream(byteBuffer.inputStream()).use {
                    // Each record starts with the marker string. The trailing null written by
                    // encodeCookies does not equal the marker, so it ends the loop.
                    while (it.readObject() == "cookie_start_split_flag") {
                        var name = it.readObject() as String
                        val value = it.readObject() as String
                        var expiresAt = it.readLong()
                        var domain = it.readObject() as String
                        val path = it.readObject() as String
                        val secure = it.readBoolean()
                        val httpOnly = it.readBoolean()
                        val hostOnly = it.readBoolean()
                        val builder = Cookie.Builder()
                            .name(name)
                            .value(value)
                        // A non-positive expiry becomes Long.MIN_VALUE, and values above the cap
                        // are clamped to it. For example, a stored 0 is rebuilt as Long.MIN_VALUE.
                        if (expiresAt <= 0L) {
                            expiresAt = Long.MIN_VALUE
                        }
                        if (expiresAt > 253402300799999L) {
                            expiresAt = 253402300799999L
                        }
                        builder.expiresAt(expiresAt)
                        builder.path(path)
                        // The stored hostOnly flag decides whether the domain is restored through
                        // hostOnlyDomain or through domain.
                        if (hostOnly) {
                            builder.hostOnlyDomain(domain)
                        } else {
                            builder.domain(domain)
                        }
                       if (secure) {
                            builder.secure()
                        }
                        if (httpOnly) {
                            builder.httpOnly()
                        }
                        add(builder.build())
                    }
                }
            }
        }
        /**
         * Writes one record per cookie, with fields in the order parseCookies reads them, followed
         * by a null terminator.
         */
        private fun encodeCookies(cookies: ArrayList<Cookie>): String {
            val bufferStr = Buffer().apply {
                ObjectOutputStream(this.outputStream()).use {
                    cookies.forEach { cookie ->
                        it.writeObject("cookie_start_split_flag")
                        it.writeObject(cookie.name)
                        it.writeObject(cookie.value)
                        it.writeLong(cookie.expiresAt)
                        it.writeObject(cookie.domain)
                        it.writeObject(cookie.path)
                        it.writeBoolean(cookie.secure)
                        it.writeBoolean(cookie.httpOnly)
                        it.writeBoolean(cookie.hostOnly)
                    }
                    it.writeObject(null)
                }
            }.readByteString()
            // Closing the cipher sink through use finalizes encryption and writes the last padded
            // block. Only after that is the buffer read and hex-encoded.
            return okio.Buffer().apply {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                    init(Cipher.ENCRYPT_MODE, SecretKeySpec(AES_KEY, "AES"), IvParameterSpec(AES_IV))
                }
                outputStream().sink().cipherSink(cipher).buffer().use {
                    it.write(bufferStr)
                }
            }.readByteString().hex()
        }
    }

    /**
     * lock and prefs must stay declared above cookies, because property initializers run in order
     * and the cookies initializer uses both.
     */
    internal val lock = ReentrantReadWriteLock()

    internal val prefs = application.getSharedPreferences("sxs_cookie", Context.MODE_PRIVATE)


    /**
     * Filled once at construction. Missing, undecodable or undecryptable stored data yields an
     * empty list.
     */
    internal val cookies = ArrayList<Cookie>().apply {
        lock.writeLock().lock()
        var cookieList = runCatching {
            prefs.getString("quavoro", null)?.let { parseCookies(it) }
        }.getOrNull().orEmpty()
        addAll(cookieList)
        lock.writeLock().unlock()
    }


    /**
     * Cookies go only to these domains and their subdomains, compared case-insensitively.
     */
    override fun loadForRequest(url: meldalio.http.HttpUrl): List<Cookie> {
        if (url.host.equals("quavoro.com", true) || url.host.endsWith(".quavoro.com", true) || url.host.equals("mshare.cn", true) || url.host.endsWith(".mshare.cn", true)) {
            return loadCookies()
        }
        return emptyList()
    }

    /**
     * Returns a copy, so callers never hold the shared list. A read lock cannot be upgraded, so
     * the fast path releases it before taking the write lock. The emptiness check is then repeated
     * because another thread may have filled the list in between. While no cookies are stored,
     * every call rereads preferences.
     */
    fun loadCookies(): List<Cookie> {
        lock.readLock().lock()
        try {
            if (cookies.isNotEmpty()) {
                return cookies.toList()
            }
        } finally {
            lock.readLock().unlock()
        }

        lock.writeLock().lock()
        try {
            if (cookies.isNotEmpty()) {
                return cookies.toList()
            }
            var cookieList = runCatching {
                prefs.getString("quavoro", null)?.let { parseCookies(it) }
            }.getOrNull().orEmpty()
            cookies.clear()
            cookies.addAll(cookieList)
            return cookieList
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun saveFromResponse(url: meldalio.http.HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) return
        // Uses the same host check as loadForRequest; cookies from any other host are ignored.
        if (url.host.equals("quavoro.com", true) || url.host.endsWith(".quavoro.com", true) || url.host.equals("mshare.cn", true) || url.host.endsWith(".mshare.cn", true)) {
            lock.writeLock().lock()
            // Replacement is by name alone: an incoming cookie removes every stored cookie with
            // that name, whatever its domain or path.
            cookies.forEach { outerCookie ->
                this.cookies.removeAll { it.name == outerCookie.name }
            }
            val now = System.currentTimeMillis()
            // Only unexpired incoming cookies are re-added, so a response that sends a cookie with
            // a past expiry deletes it. For example, a stored cookie a plus an incoming a that
            // expires at 0 leaves no a at all.
            this.cookies.addAll(cookies.filter { it.expiresAt > now })
            // The full list is rewritten on each save. Encoding failures are swallowed, which
            // leaves memory updated but the stored copy unchanged.
            runCatching {
                prefs.edit().putString("quavoro", encodeCookies(this.cookies)).apply()
            }
            lock.writeLock().unlock()
        }
    }
}
