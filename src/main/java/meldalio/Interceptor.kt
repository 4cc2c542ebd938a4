/*
 * A fun interface, so a lambda can serve as one request-handling step in RealInterceptorChain.
 */
package meldalio

import meldalio.http.Response

fun interface Interceptor {
    fun intercept(chain: RealInterceptorChain): Response

    interface Chain
}
