package meldalio

import meldalio.http.Request
import meldalio.http.Response

/**
 * Runs the interceptors of one call in order; the last one (CallCronetInterceptor) goes to the
 * network.
 */
class RealInterceptorChain(
    val call: RealCall,
    private val interceptors: List<Interceptor>,
    private val index: Int,
    val request: Request,
) : Interceptor.Chain {

    fun request(): Request = request

    /** Hands request to the interceptor at this chain's index. */
    fun proceed(request: Request): Response =
        interceptors[index].intercept(RealInterceptorChain(call, interceptors, index + 1, request))
}
