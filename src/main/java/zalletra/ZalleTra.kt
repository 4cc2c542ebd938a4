/*
 * Turns service interfaces into requests. create() returns a dynamic proxy that answers Object's
 * methods itself and runs default methods; every other call goes to a ServiceMethod cached per
 * Method. A ServiceMethod reads its method's annotations once, fixing the verb and path, the
 * response type, a response converter and a request converter for each @Body parameter. Each
 * invocation then builds a Request from the arguments and wraps it in an MsCall, which a suspend
 * method awaits on the caller's continuation and any other method hands to its call adapter.
 */
package zalletra

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import meldalio.CronetClient
import meldalio.http.HttpUrl
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.MultipartBody
import meldalio.http.Request
import meldalio.http.RequestBody
import meldalio.http.RequestBody.Companion.toRequestBody
import zalletra.annotation.Body
import zalletra.annotation.DELETE
import zalletra.annotation.Field
import zalletra.annotation.FieldMap
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.HTTP
import zalletra.annotation.Multipart
import zalletra.annotation.POST
import zalletra.annotation.PUT
import zalletra.annotation.Part
import zalletra.annotation.Path
import zalletra.annotation.Query
import zalletra.annotation.QueryMap

/**
 * Turns a service interface into requests on a meldalio client: create() returns a proxy whose
 * methods build the request their annotations describe. A suspend method returns the converted
 * body of a 2xx answer and throws HttpException for any other status; a method returning Call
 * gives the call to run.
 */
class ZalleTra private constructor(
    val baseUrl: HttpUrl,
    val callFactory: meldalio.Call.Factory,
    val converterFactories: List<Converter.Factory>,
    private val callAdapterFactories: List<CallAdapter.Factory>,
) {
    /**
     * Keyed by Method so the parsing in ServiceMethod's init is reused across calls. Under
     * concurrent first calls a ServiceMethod may be built more than once, but only one is kept.
     */
    private val serviceMethods = ConcurrentHashMap<Method, ServiceMethod>()

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        require(service.isInterface) { "API declarations must be interfaces." }
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "${service.name} proxy"
                }
            } else if (method.isDefault) {
                InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
            } else {
                // Reflection passes null args for a method without parameters. The empty array
                // keeps ServiceMethod's indexing the same for every method.
                serviceMethods.getOrPut(method) { ServiceMethod(method) }.invoke(args ?: emptyArray())
            }
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun responseBodyConverter(type: Type, annotations: Array<Annotation>): Converter<Any?, Any?> =
        converterFactories.firstNotNullOfOrNull {
            it.responseBodyConverter(type, annotations as Array<java.lang.annotation.Annotation>, this)
        } ?: throw IllegalArgumentException("Could not locate ResponseBody converter for $type")

    @Suppress("UNCHECKED_CAST")
    private fun requestBodyConverter(type: Type, annotations: Array<Annotation>, methodAnnotations: Array<Annotation>) =
        converterFactories.firstNotNullOfOrNull {
            it.requestBodyConverter(
                type,
                annotations as Array<java.lang.annotation.Annotation>,
                methodAnnotations as Array<java.lang.annotation.Annotation>,
                this,
            )
        } ?: throw IllegalArgumentException("Could not locate RequestBody converter for $type")

    /** What one interface method sends, read once from its annotations. */
    private inner class ServiceMethod(private val method: Method) {
        private var httpMethod = ""
        private var relativeUrl = ""
        private val isFormEncoded = method.isAnnotationPresent(FormUrlEncoded::class.java)
        private val isMultipart = method.isAnnotationPresent(Multipart::class.java)
        private val parameterTypes: Array<Type> = method.genericParameterTypes
        private val parameterAnnotations: Array<Array<Annotation>> = method.parameterAnnotations
        // Kotlin compiles a suspend function with a trailing Continuation parameter, so that
        // parameter's raw type marks the method as suspend.
        private val isSuspend = parameterTypes.lastOrNull()
            ?.let { Utils.getRawType(it) == Continuation::class.java } == true
        private val callAdapter: CallAdapter<*, *>?
        private val responseConverter: Converter<Any?, Any?>
        private val bodyConverters = HashMap<Int, Converter<Any?, Any?>>()

        init {
            for (annotation in method.annotations) {
                // Each verb annotation goes through setMethod, which rejects a second one, so a
                // method carrying both @GET and @POST fails here.
                when (annotation) {
                    is GET -> setMethod("GET", annotation.value)
                    is POST -> setMethod("POST", annotation.value)
                    is PUT -> setMethod("PUT", annotation.value)
                    is DELETE -> setMethod("DELETE", annotation.value)
                    is HTTP -> setMethod(annotation.method, annotation.path)
                }
            }
            require(httpMethod.isNotEmpty()) { "HTTP method annotation is required (e.g., @GET, @POST, etc.) on $method" }
            val responseType: Type
            if (isSuspend) {
                // The continuation is Continuation<? super T>: T is the type to convert to.
                val continuationType = parameterTypes.last() as ParameterizedType
                // For Continuation<? super User> the lower bound User is taken. A type argument
                // without a wildcard is used as it is.
                responseType = continuationType.actualTypeArguments[0]
                    .let { if (it is WildcardType) it.lowerBounds.firstOrNull() ?: it.upperBounds[0] else it }
                callAdapter = null
            } else {
                val adapter = callAdapterFactories.firstNotNullOfOrNull {
                    @Suppress("UNCHECKED_CAST")
                    it.get(method.genericReturnType, method.annotations as Array<java.lang.annotation.Annotation>)
                } ?: throw IllegalArgumentException("Unable to create call adapter for ${method.genericReturnType} of $method")
                // The adapter decides the body type, such as the T inside a Call<T> return type.
                responseType = adapter.responseType()
                callAdapter = adapter
            }
            responseConverter = responseBodyConverter(responseType, method.annotations)
            parameterAnnotations.forEachIndexed { index, annotations ->
                if (annotations.any { it is Body }) {
                    // Only @Body parameters get a request converter, and it is found now, so an
                    // unsupported body type fails on the method's first invocation rather than
                    // later when the request is sent.
                    bodyConverters[index] = requestBodyConverter(parameterTypes[index], annotations, method.annotations)
                }
            }
        }

        private fun setMethod(httpMethod: String, path: String) {
            require(this.httpMethod.isEmpty()) { "Only one HTTP method is allowed on $method" }
            this.httpMethod = httpMethod
            this.relativeUrl = path
        }

        fun invoke(args: Array<Any?>): Any? {
            val call = MsCall(toRequest(args), callFactory, responseConverter)
            // init sets callAdapter for every non-suspend method, so the !! holds here.
            if (!isSuspend) return callAdapter!!.adapt(call)
            @Suppress("UNCHECKED_CAST")
            val continuation = args.last() as Continuation<Any?>
            val await: suspend () -> Any? = { call.await() }
            // Runs await() directly on the caller's continuation. If the call has not finished,
            // this returns COROUTINE_SUSPENDED, which the proxy hands back to the compiled suspend
            // caller.
            return await.startCoroutineUninterceptedOrReturn(continuation)
        }

        private fun toRequest(args: Array<Any?>): Request {
            var path = relativeUrl
            val query = ArrayList<Pair<String, String>>()
            val form = ArrayList<Pair<String, String>>()
            val multipart = if (isMultipart) MultipartBody.Builder().setType(MultipartBody.FORM) else null
            var body: RequestBody? = null
            for (index in parameterAnnotations.indices) {
                // A suspend method's last argument is its continuation, not a request value.
                if (isSuspend && index == args.size - 1) break
                val value = args[index]
                // @Query and @Field skip a null value and add one pair per element of an Iterable
                // or array: a list of 1 and 2 under @Query("id") gives id=1&id=2. Map entries with
                // null values are skipped.
                for (annotation in parameterAnnotations[index]) {
                    // A {name} placeholder gets the URL-encoded value. URLEncoder writes a space
                    // as '+', which is turned into %20, so "a b" becomes "a%20b". A null value
                    // throws IllegalArgumentException.
                    when (annotation) {
                        is Path -> path = path.replace(
                            "{${annotation.value}}",
                            URLEncoder.encode(requireNotNull(value) { "Path parameter \"${annotation.value}\" value must not be null." }.toString(), "UTF-8").replace("+", "%20"),
                        )
                        is Query -> values(value).forEach { query += annotation.value to it }
                        is QueryMap -> (value as Map<*, *>).forEach { (k, v) -> if (v != null) query += k.toString() to v.toString() }
                        is Field -> values(value).forEach { form += annotation.value to it }
                        is FieldMap -> (value as Map<*, *>).forEach { (k, v) -> if (v != null) form += k.toString() to v.toString() }
                        is Part -> multipart?.addPart(value as MultipartBody.Part)
                        is Body -> body = bodyConverters.getValue(index).convert(value) as RequestBody
                    }
                }
            }
            // newBuilder resolves the filled path against baseUrl and returns null when it cannot,
            // which fails here with IllegalArgumentException.
            val urlBuilder = requireNotNull(baseUrl.delegate.newBuilder(path)) { "Malformed URL. Base: $baseUrl, Relative: $path" }
            query.forEach { (name, value) -> urlBuilder.addQueryParameter(name, value) }
            when {
                // Both sides are URL-encoded and the pairs joined with '&': a=1 and b="x y" give
                // "a=1&b=x+y". This replaces any @Body value, and with no fields the body is
                // empty.
                isFormEncoded -> body = form.joinToString("&") { (name, value) ->
                    URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
                }.toByteArray().toRequestBody(FORM_TYPE)
                // A multipart method with no @Part argument fails here, since build() needs at
                // least one part.
                multipart != null -> body = multipart.build()
            }
            return Request.Builder().apply {
                url(HttpUrl(urlBuilder.build()))
                method(httpMethod, body)
                // Cronet sends no upload without a Content-Type header.
                body?.contentType()?.let { header("Content-Type", it.toString()) }
            }.build()
        }

        /** A parameter's values as text: none for null, one per item for an Iterable or array. */
        private fun values(value: Any?): List<String> = when (value) {
            null -> emptyList()
            is Iterable<*> -> value.filterNotNull().map { it.toString() }
            is Array<*> -> value.filterNotNull().map { it.toString() }
            else -> listOf(value.toString())
        }
    }

    class Builder {
        var baseUrl: HttpUrl? = null
        var client: CronetClient? = null
        val converterFactories = ArrayList<Converter.Factory>()

        /**
         * The client serves as the call factory. The converter list is copied, so later additions
         * to this builder do not reach a built ZalleTra, and each built instance gets one
         * DefaultCallAdapterFactory.
         */
        fun build(): ZalleTra = ZalleTra(
            checkNotNull(baseUrl) { "Base URL required." },
            checkNotNull(client) { "Client required." },
            converterFactories.toList(),
            listOf(DefaultCallAdapterFactory(null)),
        )
    }

    private companion object {
        val FORM_TYPE = "application/x-www-form-urlencoded".toMediaType()
    }
}
