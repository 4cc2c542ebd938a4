/*
 * Supplies the adapter for methods returning Call: it checks the declared type, takes the response
 * type from its first type argument and, unless SkipCallbackExecutor is present or no executor was
 * given, wraps each call so asynchronous callbacks run on that executor. ExecutorCallbackCall
 * forwards every operation to its delegate and only changes where enqueue callbacks are delivered.
 */
package zalletra

import meldalio.http.Request
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

internal class DefaultCallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>): CallAdapter<*, *>? {
        val rawType = Utils.getRawType(type)
        // Returning null signals that this factory does not handle the type, such as any raw type
        // other than Call.
        if (rawType != Call::class.java) {
            return null
        }
        // A raw Call with no type argument is rejected, since the response type comes from that
        // argument.
        if (type !is ParameterizedType) {
            throw IllegalArgumentException(
                "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>"
            )
        }
        val responseType: Type = Utils.parameterUpperBound(0, type)
        // A null executor makes adapt return the call unwrapped, so callbacks run wherever the
        // delegate invokes them.
        val executor =
            if (Utils.hasAnnotation(annotations, SkipCallbackExecutor::class.java)) null else callbackExecutor

        return object : CallAdapter<Any, Call<*>> {
            override fun responseType(): Type {
                return responseType
            }

            override fun adapt(call: MsCall): Any? {
                return if (executor != null) ExecutorCallbackCall<Any?>(executor, call) else call

            }
        }

    }

    internal class ExecutorCallbackCall<T>(private val callbackExecutor: Executor, private val delegate: Call<T?>) :
        Call<T?> {
        override fun enqueue(callback: Callback<T?>) {
            delegate.enqueue(object : Callback<T?> {
                override fun onFailure(call: Call<*>, t: Throwable) {
                    callbackExecutor.execute {
                        // Callbacks receive this wrapper rather than the delegate's call, so the
                        // caller sees the same object it enqueued.
                        callback.onFailure(
                            this@ExecutorCallbackCall,
                            t
                        )
                    }
                }

                override fun onResponse(call: Call<*>, response: Response<T?>) {
                    callbackExecutor.execute { callback.onResponse(this@ExecutorCallbackCall, response) }
                }
            })
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun execute(): Response<T?> {
            return delegate.execute()
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled()
        }

        override fun request(): Request {
            return delegate.request()
        }

        @Throws(CloneNotSupportedException::class)
        override fun clone(): Call<T?> {
            // The clone wraps a cloned delegate with the same executor, so callbacks from the
            // clone are also delivered there.
            val clone = delegate.clone()
            return ExecutorCallbackCall<T?>(callbackExecutor, clone)
        }

    }

}
