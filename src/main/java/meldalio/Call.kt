/*
 * Describes an HTTP call that runs blocking through execute or asynchronously through enqueue, and
 * can be canceled.
 */
package meldalio

import meldalio.http.Request
import meldalio.http.Response

interface Call : Cloneable {
    interface Factory {
        fun newCall(request: Request): RealCall
    }

    fun enqueue(callback: Callback)

    fun execute(): Response

    fun cancel()

    fun isCanceled(): Boolean
}
