/*
 * Contract for one request that can run synchronously or asynchronously, be cancelled, cloned and
 * inspected.
 */
package zalletra

import meldalio.http.Request

interface Call<T> : Cloneable {
    fun enqueue(callback: Callback<T>)
    fun cancel()
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Call<T>
    fun execute(): Response<T>
    fun isCanceled(): Boolean
    fun request(): Request
}
