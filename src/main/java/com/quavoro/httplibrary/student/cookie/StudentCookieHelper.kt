/*
 * Adapts OkHttp's cookie interface to one shared CronetSPCookieJar, which holds cookies as
 * meldalio.http.Cookie. Loading asks that jar for the request URL and copies each stored cookie
 * field by field into an okhttp3.Cookie. Saving checks each response cookie, converts it the other
 * way, and passes the whole batch to the same jar. Clearing empties both the jar's preferences and
 * its in-memory list while holding the jar's write lock.
 */
package com.quavoro.httplibrary.student.cookie

import com.quavoro.httplibrary.HttpHelper
import meldalio.http.canonicalizeHost
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.lang.IllegalArgumentException

object StudentCookieHelper {
    /**
     * Every path in this object reads or writes this one jar; it is built from
     * HttpHelper.application when the object is first used, so that value must already be set by
     * then.
     */
    val sharedCookieJar = CronetSPCookieJar(HttpHelper.application)

    val okHttpCookieJar = object: CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // The OkHttp URL is parsed again from its string form into the meldalio type that the
            // shared jar accepts.
            return sharedCookieJar.loadForRequest(meldalio.http.HttpUrl.get(url.toString())).map {
                val builder = Cookie.Builder()
                builder.value(it.value)
                builder.name(it.name)
                builder.path(it.path)
                // Only persistent cookies get an expiry copied over; any other cookie stays a
                // session cookie on the OkHttp side.
                if (it.persistent) {
                    builder.expiresAt(it.expiresAt)
                }
                // Choosing hostOnlyDomain or domain keeps the host-only flag intact through the
                // conversion.
                if (it.hostOnly) {
                    builder.hostOnlyDomain(it.domain)
                } else {
                    builder.domain(it.domain)
                }
                if (it.httpOnly) {
                    builder.httpOnly()
                }
                if (it.secure) {
                    builder.secure()
                }
                builder.build()
            }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val cookies = cookies.map {
                val builder = meldalio.http.Cookie.Builder()
                val value = it.value
                // Any throw inside this map aborts the whole batch before saveFromResponse runs,
                // so one bad cookie means none of the response's cookies are stored.
                if (value.trim() != value) throw IllegalArgumentException("value is not trimmed")
                builder.value = value
                val name = it.name
                if (name.trim() != name) throw IllegalArgumentException("name is not trimmed")
                builder.name = name
                val path = it.path
                if (!path.startsWith("/")) throw IllegalArgumentException("path must start with '/'")
                builder.path = path
                if (it.persistent) {
                    var expiresAt = it.expiresAt
                    // A non-positive expiry becomes Long.MIN_VALUE, so an expiry of 0 is stored as
                    // Long.MIN_VALUE and never as 0.
                    if (expiresAt <= 0L) {
                        expiresAt = Long.MIN_VALUE
                    }
                    // Upper bound: 9999-12-31T23:59:59.999Z
                    if (expiresAt > 253402300799999L) {
                        // Larger values are clamped, so an expiry of Long.MAX_VALUE is stored as
                        // 253402300799999.
                        expiresAt = 253402300799999L
                    }
                    builder.expiresAt = expiresAt
                    builder.persistent = true
                }
                // Both branches canonicalize the domain the same way and differ only in the
                // hostOnly flag; a null result rejects the batch.
                if (it.hostOnly) {
                    builder.domain = it.domain.canonicalizeHost()
                        ?: throw IllegalArgumentException("unexpected domain: ${it.domain}")
                    builder.hostOnly = true
                } else {
                    builder.domain = it.domain.canonicalizeHost()
                        ?: throw IllegalArgumentException("unexpected domain: ${it.domain}")
                    builder.hostOnly = false
                }
                if (it.httpOnly) {
                    builder.httpOnly = true
                }
                if (it.secure) {
                    builder.secure = true
                }
                builder.build()
            }

            sharedCookieJar.saveFromResponse(meldalio.http.HttpUrl.get(url.toString()), cookies)
        }
    }


    /** Every stored cookie, whatever its host. */
    fun loadCookies(): List<meldalio.http.Cookie> = sharedCookieJar.loadCookies()

    fun clearCookies() {
        val jar = sharedCookieJar
        val lock = jar.lock
        // The write lock keeps readers of the jar from seeing cleared preferences while the
        // in-memory list still holds cookies.
        lock.writeLock().lock()
        jar.prefs.edit().clear().apply()
        jar.cookies.clear()
        lock.writeLock().unlock()
    }
}
