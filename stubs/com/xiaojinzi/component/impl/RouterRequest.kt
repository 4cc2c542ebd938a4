// Stand-in for the request and its builders of the component router library
// com.xiaojinzi.component (not served by any registry), written from the app's callers. The
// builder contracts IBundleBuilder and IURIBuilder of this package are the tree's own.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.bean.ActivityResult
import kotlinx.coroutines.CompletableDeferred
import java.io.Serializable

/**
 * One navigation: where to ([uri]), from where ([context], [fragment]) and what the page gets
 * ([bundle]: the values put, plus the URL's query parameters as strings).
 */
class RouterRequest internal constructor(
    val context: Context?,
    val fragment: Fragment?,
    val uri: Uri,
    val bundle: Bundle,
    val requestCode: Int?,
    val intentFlags: List<Int>,
    val beforeStartActivityAction: (() -> Any?)?,
    val afterStartActivityAction: (() -> Any?)?,
    /** Completed with the page's result when the navigation was made for one. */
    internal val result: CompletableDeferred<ActivityResult>?,
) {

    /** The Activity the navigation starts from: the fragment's, or the one [context] wraps. */
    val rawActivity: Activity?
        get() {
            fragment?.activity?.let { return it }
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    /** [rawActivity] while it is alive, else the topmost alive Activity of the app. */
    val rawOrTopAliveActivity: Activity?
        get() = rawActivity?.takeUnless { it.isFinishing || it.isDestroyed } ?: Component.topAliveActivity()

    /** A builder holding everything of this request, for an interceptor to rewrite it. */
    fun toBuilder(): RouterRequestBuilder = RouterRequestBuilder().also { it.copyFrom(this) }
}

/**
 * Builds a [RouterRequest]; an interceptor gets one from [RouterRequest.toBuilder].
 */
class RouterRequestBuilder : RouterRequestBuilderImpl<RouterRequestBuilder>() {
    fun build(): RouterRequest = buildRequest()
}

/**
 * What [RouterRequestBuilder] and [Navigator] share: the URL's parts, query parameters, the
 * bundle and the start options. A scheme left unset is the configured default scheme; a query
 * parameter overrides a bundle value of the same name.
 */
abstract class RouterRequestBuilderImpl<T> internal constructor() : IBundleBuilder<T>, IURIBuilder<T>
        where T : IBundleBuilder<T>, T : IURIBuilder<T> {

    internal var context: Context? = null
    internal var fragment: Fragment? = null
    private var schemeValue: String? = null
    private var userInfoValue: String? = null
    private var hostValue: String? = null
    private var port: Int = -1
    private var pathValue: String? = null
    private var uriFragment: String? = null
    private val queries = LinkedHashMap<String, String>()
    private val bundleValue = Bundle()
    internal var requestCode: Int? = null
    internal val intentFlags = ArrayList<Int>()
    internal var beforeAction: (() -> Any?)? = null
    internal var afterAction: (() -> Any?)? = null
    internal var result: CompletableDeferred<ActivityResult>? = null

    @Suppress("UNCHECKED_CAST")
    private val self: T
        get() = this as T

    internal fun copyFrom(request: RouterRequest) {
        context = request.context
        fragment = request.fragment
        url(request.uri.toString())
        bundleValue.putAll(request.bundle)
        requestCode = request.requestCode
        intentFlags.addAll(request.intentFlags)
        beforeAction = request.beforeStartActivityAction
        afterAction = request.afterStartActivityAction
        result = request.result
    }

    internal fun buildRequest(): RouterRequest {
        val bundle = Bundle(bundleValue)
        queries.forEach { (name, value) -> bundle.putString(name, value) }
        return RouterRequest(
            context ?: fragment?.context, fragment, buildURI(), bundle, requestCode,
            intentFlags.toList(), beforeAction, afterAction, result,
        )
    }

    // IURIBuilder

    override fun scheme(scheme: String): T = self.also { schemeValue = scheme }

    override fun hostAndPath(hostAndPath: String): T = self.also {
        hostValue = hostAndPath.substringBefore('/')
        pathValue = hostAndPath.substringAfter('/', "")
    }

    override fun host(host: String?): T = self.also { hostValue = host }

    override fun path(path: String?): T = self.also { pathValue = path?.trimStart('/') }

    override fun userInfo(userInfo: String?): T = self.also { userInfoValue = userInfo }

    override fun url(url: String): T = self.also {
        val uri = Uri.parse(url)
        schemeValue = uri.scheme
        userInfoValue = uri.userInfo
        hostValue = uri.host
        port = uri.port
        pathValue = uri.path?.trimStart('/')
        uriFragment = uri.encodedFragment
        queries.clear()
        if (uri.isHierarchical) {
            uri.queryParameterNames.forEach { queries[it] = uri.getQueryParameter(it).orEmpty() }
        }
    }

    override fun query(queryName: String, queryValue: String): T = self.also { queries[queryName] = queryValue }
    override fun query(queryName: String, queryValue: Int): T = query(queryName, queryValue.toString())
    override fun query(queryName: String, queryValue: Float): T = query(queryName, queryValue.toString())
    override fun query(queryName: String, queryValue: Double): T = query(queryName, queryValue.toString())
    override fun query(queryName: String, queryValue: Byte): T = query(queryName, queryValue.toString())
    override fun query(queryName: String, queryValue: Long): T = query(queryName, queryValue.toString())
    override fun query(queryName: String, queryValue: Boolean): T = query(queryName, queryValue.toString())

    override fun buildURI(): Uri {
        val authority = StringBuilder()
        userInfoValue?.let { authority.append(Uri.encode(it, ":")).append('@') }
        authority.append(hostValue.orEmpty())
        if (port != -1) authority.append(':').append(port)
        val builder = Uri.Builder()
            .scheme(schemeValue ?: Component.requiredConfig().defaultScheme)
            .encodedAuthority(authority.toString())
        pathValue?.takeIf { it.isNotEmpty() }?.let { builder.path("/$it") }
        queries.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        uriFragment?.let { builder.encodedFragment(it) }
        return builder.build()
    }

    // IBundleBuilder: a null value removes the key

    private inline fun put(key: String, value: Any?, block: Bundle.() -> Unit): T = self.also {
        if (value == null) bundleValue.remove(key) else bundleValue.block()
    }

    override fun getBundle(): Bundle = bundleValue
    override fun putAll(bundle: Bundle?): T = self.also { bundle?.let { bundleValue.putAll(it) } }
    override fun putBoolean(key: String, value: Boolean?) = put(key, value) { putBoolean(key, value!!) }
    override fun putBooleanArray(key: String, value: BooleanArray?) = put(key, value) { putBooleanArray(key, value) }
    override fun putBundle(key: String, value: Bundle?) = put(key, value) { putBundle(key, value) }
    override fun putByte(key: String, value: Byte?) = put(key, value) { putByte(key, value!!) }
    override fun putByteArray(key: String, value: ByteArray?) = put(key, value) { putByteArray(key, value) }
    override fun putChar(key: String, value: Char?) = put(key, value) { putChar(key, value!!) }
    override fun putCharArray(key: String, value: CharArray?) = put(key, value) { putCharArray(key, value) }
    override fun putCharSequence(key: String, value: CharSequence?) = put(key, value) { putCharSequence(key, value) }
    override fun putCharSequenceArray(key: String, value: Array<CharSequence>?) =
        put(key, value) { putCharSequenceArray(key, value) }
    override fun putCharSequenceArrayList(key: String, value: ArrayList<CharSequence?>?) =
        put(key, value) { putCharSequenceArrayList(key, value) }
    override fun putDouble(key: String, value: Double?) = put(key, value) { putDouble(key, value!!) }
    override fun putDoubleArray(key: String, value: DoubleArray?) = put(key, value) { putDoubleArray(key, value) }
    override fun putFloat(key: String, value: Float?) = put(key, value) { putFloat(key, value!!) }
    override fun putFloatArray(key: String, value: FloatArray?) = put(key, value) { putFloatArray(key, value) }
    override fun putInt(key: String, value: Int?) = put(key, value) { putInt(key, value!!) }
    override fun putIntArray(key: String, value: IntArray?) = put(key, value) { putIntArray(key, value) }
    override fun putIntegerArrayList(key: String, value: ArrayList<Int?>?) =
        put(key, value) { putIntegerArrayList(key, value) }
    override fun putLong(key: String, value: Long?) = put(key, value) { putLong(key, value!!) }
    override fun putLongArray(key: String, value: LongArray?) = put(key, value) { putLongArray(key, value) }
    override fun putParcelable(key: String, value: Parcelable?) = put(key, value) { putParcelable(key, value) }
    override fun <P : Parcelable> putParcelableArray(key: String, value: Array<P>?) =
        put(key, value) { putParcelableArray(key, value) }
    override fun putParcelableArrayList(key: String, value: ArrayList<out Parcelable?>?) =
        put(key, value) { putParcelableArrayList(key, value) }
    override fun putSerializable(key: String, value: Serializable?) = put(key, value) { putSerializable(key, value) }
    override fun putShort(key: String, value: Short?) = put(key, value) { putShort(key, value!!) }
    override fun putShortArray(key: String, value: ShortArray?) = put(key, value) { putShortArray(key, value) }
    override fun putSparseParcelableArray(key: String, value: SparseArray<out Parcelable?>?) =
        put(key, value) { putSparseParcelableArray(key, value) }
    override fun putString(key: String, value: String?) = put(key, value) { putString(key, value) }
    override fun putStringArray(key: String, value: Array<String>?) = put(key, value) { putStringArray(key, value) }
    @Suppress("UNCHECKED_CAST")
    override fun putStringArrayList(key: String, value: ArrayList<out String?>?) =
        put(key, value) { putStringArrayList(key, value as ArrayList<String>) }
}
