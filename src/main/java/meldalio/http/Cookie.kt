package meldalio.http

import okhttp3.internal.toCanonicalHost
import org.chromium.net.UrlRequest

/**
 * One stored cookie. toString gives the "name=value" pair that a Cookie header carries.
 */
class Cookie private constructor(
    val name: String,
    val value: String,
    /** Epoch millis; for a session cookie (not persistent) this is the far-future maximum. */
    val expiresAt: Long,
    val domain: String,
    val path: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val persistent: Boolean,
    /** True when the cookie goes only to its exact host, not to its subdomains. */
    val hostOnly: Boolean,
) {
    override fun toString(): String = "$name=$value"

    class Builder {
        var name: String? = null
        var value: String? = null
        var expiresAt: Long = MAX_DATE
        var domain: String? = null
        var path: String = "/"
        var secure: Boolean = false
        var httpOnly: Boolean = false
        var persistent: Boolean = false
        var hostOnly: Boolean = false

        fun name(name: String) = apply { this.name = name }

        fun value(value: String) = apply { this.value = value }

        fun expiresAt(expiresAt: Long) = apply {
            this.expiresAt = expiresAt
            persistent = true
        }

        fun domain(domain: String) = apply {
            this.domain = domain.canonicalizeHost() ?: throw IllegalArgumentException("unexpected domain: $domain")
            hostOnly = false
        }

        fun hostOnlyDomain(domain: String) = apply {
            this.domain = domain.canonicalizeHost() ?: throw IllegalArgumentException("unexpected domain: $domain")
            hostOnly = true
        }

        fun path(path: String) = apply {
            require(path.startsWith("/")) { "path must start with '/'" }
            this.path = path
        }

        fun secure() = apply { secure = true }

        fun httpOnly() = apply { httpOnly = true }

        fun build(): Cookie = Cookie(
            requireNotNull(name) { "builder.name == null" },
            requireNotNull(value) { "builder.value == null" },
            expiresAt,
            requireNotNull(domain) { "builder.domain == null" },
            path, secure, httpOnly, persistent, hostOnly,
        )
    }

    companion object {
        /** 9999-12-31T23:59:59.999Z, the latest expiry a cookie keeps. */
        private const val MAX_DATE = 253402300799999L

        /** The cookies of the Set-Cookie header values answered for url; malformed ones are skipped. */
        internal fun parseAll(url: HttpUrl, setCookies: List<String>): List<Cookie> =
            setCookies.mapNotNull { okhttp3.Cookie.parse(url.delegate, it) }.map {
                Cookie(it.name, it.value, it.expiresAt, it.domain, it.path, it.secure, it.httpOnly, it.persistent, it.hostOnly)
            }
    }
}

/** The host in lowercase ASCII (IDN hosts in punycode), or null when it is not a valid host. */
fun String.canonicalizeHost(): String? = toCanonicalHost()

/** Adds one Cookie header carrying every cookie, each followed by ';' as in "a=1;b=2;". */
fun UrlRequest.Builder.addCookies(cookies: List<Cookie>): UrlRequest.Builder {
    if (cookies.isNotEmpty()) {
        addHeader("Cookie", cookies.joinToString(separator = "") { "$it;" })
    }
    return this
}
