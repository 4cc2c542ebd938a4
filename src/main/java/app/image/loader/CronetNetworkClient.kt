/*
 * Adapts Coil's NetworkClient to CronetClient. executeRequest copies the URL and header values
 * into a Request and runs the blocking call on the IO dispatcher. It then wraps the status,
 * timestamps, response headers and body stream in a NetworkResponse that goes to block.
 */
package app.image.loader

import coil3.network.NetworkClient
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import meldalio.CronetClient
import meldalio.http.Request

/**
 * Coil's network client over the app's own HTTP client: image requests go through [client]
 * (Cronet's API), with the request's headers; the body is read from the response stream.
 */
class CronetNetworkClient(private val client: CronetClient) : NetworkClient {

    override suspend fun <T> executeRequest(
        request: NetworkRequest,
        block: suspend (response: NetworkResponse) -> T
    ): T {
        val builder = Request.Builder().url(request.url)
        // Each value of a multi-valued header gets its own addHeader call.
        request.headers.asMap().forEach { (name, values) ->
            values.forEach { builder.addHeader(name, it) }
        }
        // Taken before the call, so requestMillis always precedes responseMillis.
        val requestMillis = System.currentTimeMillis()
        val response = withContext(Dispatchers.IO) { client.newCall(builder.build()).execute() }
        val headers = NetworkHeaders.Builder().apply {
            response.urlResponseInfo.allHeadersAsList.forEach { add(it.key, it.value) }
        }.build()
        val body = response.body
        try {
            return block(
                NetworkResponse(
                    code = response.code,
                    requestMillis = requestMillis,
                    responseMillis = System.currentTimeMillis(),
                    headers = headers,
                    body = body?.let { NetworkResponseBody(it.source()) },
                    delegate = response
                )
            )
        } finally {
            // Runs after block returns or throws, so block must finish reading the body before
            // returning; a null body skips the close.
            body?.close()
        }
    }
}
