package meldalio.http

/**
 * Where a client keeps cookies: asked for the cookies of each request, handed those of each
 * response.
 */
interface CookieJar {
    fun loadForRequest(url: HttpUrl): List<Cookie>

    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)
}
