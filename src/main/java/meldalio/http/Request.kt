/*
 * Holds a request read once from Request.Builder: the constructor copies each builder field and
 * turns the header builder into Headers, so later builder changes do not reach a built request.
 * newBuilder() goes back, giving a builder with copied headers and the same body object, priority
 * and cache flag.
 */
package meldalio.http

import org.chromium.net.UrlRequest

/**
 * An HTTP request as Cronet sends it: URL, method, headers, optional body, Cronet priority and
 * whether Cronet's cache is bypassed.
 */
class Request private constructor(builder: Builder) {
    /**
     * build() throws IllegalStateException when no url was set. The method otherwise defaults to
     * GET with no body.
     */
    val url: HttpUrl = checkNotNull(builder.url) { "url == null" }
    val method: String = builder.method
    val headers: Headers = builder.headers.build()
    val body: RequestBody? = builder.body
    val priority: Int = builder.priority
    val cacheDisabled: Boolean = builder.cacheDisabled

    fun newBuilder(): Builder = Builder(this)

    override fun toString(): String = "Request{method=$method, url=$url}"

    class Builder() {
        internal var url: HttpUrl? = null
        internal var method: String = "GET"
        internal var headers: Headers.Builder = Headers.Builder()
        internal var body: RequestBody? = null

        /** One of UrlRequest.Builder's REQUEST_PRIORITY_* values. */
        var priority: Int = UrlRequest.Builder.REQUEST_PRIORITY_MEDIUM
        var cacheDisabled: Boolean = false

        internal constructor(request: Request) : this() {
            url = request.url
            method = request.method
            headers = request.headers.newBuilder()
            body = request.body
            priority = request.priority
            cacheDisabled = request.cacheDisabled
        }

        /**
         * HttpUrl.get throws IllegalArgumentException when the string is not a well-formed http or
         * https URL.
         */
        fun url(url: String) = apply { this.url = HttpUrl.get(url) }

        fun url(url: HttpUrl) = apply { this.url = url }

        /** Replaces any value the header already has. */
        fun header(name: String, value: String) = apply { headers[name] = value }

        fun addHeader(name: String, value: String) = apply { headers.add(name, value) }

        /**
         * The body is replaced together with the method, so method("GET", null) drops any body set
         * earlier.
         */
        fun method(method: String, body: RequestBody?) = apply {
            require(method.isNotEmpty()) { "method.isEmpty() == true" }
            this.method = method
            this.body = body
        }

        fun build(): Request = Request(this)
    }
}
