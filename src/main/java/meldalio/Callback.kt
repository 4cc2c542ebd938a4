/*
 * Receives the outcome of an enqueued Call: a response or an IOException.
 */
package meldalio

import java.io.IOException

import meldalio.http.Response

interface Callback {
    fun onFailure(call: Call, e: IOException)

    fun onResponse(call: Call, response: Response)
}
