package meldalio.http

import org.chromium.net.UrlResponseInfo

/**
 * A response: the request that got it (the last one, after redirects), Cronet's response info and
 * the body.
 */
class Response private constructor(builder: Builder) {
    val request: Request = checkNotNull(builder.request) { "request == null" }
    val urlResponseInfo: UrlResponseInfo = checkNotNull(builder.urlResponse) { "urlResponse == null" }
    val body: ResponseBody? = builder.body

    val code: Int get() = urlResponseInfo.httpStatusCode

    /** True for a 2xx status. */
    val isSuccessful: Boolean get() = code in 200..299

    override fun toString(): String = "Response{code=$code, message=${urlResponseInfo.httpStatusText}, url=${request.url}}"

    class Builder {
        var request: Request? = null
        var urlResponse: UrlResponseInfo? = null
        var body: ResponseBody? = null

        fun build(): Response = Response(this)
    }
}
