/*
 * Runtime exception built from a response, with a message such as "HTTP 404 Not Found" made from
 * its status code and text.
 */
package zalletra

open class HttpException(response: Response<*>): RuntimeException(
    "HTTP ${response.response.urlResponseInfo.httpStatusCode} " +
            response.response.urlResponseInfo.httpStatusText
) {
    private val code: Int = response.response.urlResponseInfo.httpStatusCode
    private val statusText: String = response.response.urlResponseInfo.httpStatusText

    companion object {

    }
}
