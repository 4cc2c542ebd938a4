package zalletra

/**
 * The message reads like "HTTP 404 Not Found", built from the raw response status.
 */
open class HttpException(response: Response): RuntimeException(
    "HTTP ${response.rawResponse.responseStatus.httpStatusCode} " +
            response.rawResponse.responseStatus.httpStatusText
) {
    private val code: Int = response.rawResponse.responseStatus.httpStatusCode
    private val statusText: String = response.rawResponse.responseStatus.httpStatusText

    companion object {

    }
}
