/*
 * Pairs an HTTP response with its parsed body, which may be null; toString shows only the
 * response.
 */
package zalletra

class Response<T>(
    val response: meldalio.http.Response,
    val data: T?
) {

    companion object {}
    override fun toString(): String {
        return response.toString()
    }
}
