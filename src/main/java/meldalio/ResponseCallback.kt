package meldalio

import meldalio.http.Cookie
import meldalio.http.CookieJar
import meldalio.http.Request
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * The callback of a CronetClient call: as SourceCallback, and it also keeps request pointed at the
 * URL after redirects and hands the Set-Cookie values of every answer to the cookie jar.
 */
class ResponseCallback(
    var request: Request,
    timeout: Long,
    private val cookieJar: CookieJar?,
) : SourceCallback(timeout) {

    override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
        saveCookies(info)
        this.request = this.request.newBuilder().url(newLocationUrl).build()
        super.onRedirectReceived(request, info, newLocationUrl)
    }

    override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        saveCookies(info)
        super.onResponseStarted(request, info)
    }

    private fun saveCookies(info: UrlResponseInfo) {
        val jar = cookieJar ?: return
        val cookies = Cookie.parseAll(request.url, info.allHeaders["Set-Cookie"].orEmpty())
        if (cookies.isNotEmpty()) {
            jar.saveFromResponse(request.url, cookies)
        }
    }
}
