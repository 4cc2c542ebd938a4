package meldalio.http

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * An http or https URL. Parsing and resolving are okhttp3's.
 */
class HttpUrl internal constructor(internal val delegate: okhttp3.HttpUrl) {

    /** The whole URL as a string, as Cronet takes it. */
    val url: String get() = delegate.toString()

    val host: String get() = delegate.host

    /** For "http://host/a/b/" this is ["a", "b", ""]. */
    val pathSegments: List<String> get() = delegate.pathSegments

    override fun toString(): String = url

    override fun equals(other: Any?): Boolean = other is HttpUrl && other.delegate == delegate

    override fun hashCode(): Int = delegate.hashCode()

    companion object {
        /** Throws IllegalArgumentException when url is not a well-formed http or https URL. */
        @JvmStatic
        fun get(url: String): HttpUrl = HttpUrl(url.toHttpUrl())
    }
}
