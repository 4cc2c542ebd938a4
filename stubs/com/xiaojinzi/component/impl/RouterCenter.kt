// Stand-in for the routing core of the component router library com.xiaojinzi.component (not
// served by any registry): the route table the registered modules fill, the interceptor chain and
// the start of the page. Written from the generated module tables and the app's interceptors.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.bean.InterceptorThreadType
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.error.ignore.ActivityResultException
import com.xiaojinzi.component.error.ignore.InterceptorNotFoundException
import com.xiaojinzi.component.error.ignore.NavigationCancelException
import com.xiaojinzi.component.error.ignore.TargetActivityNotFoundException
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

internal object RouterCenter {

    /** Navigations run here: on the main thread, at once when started from it. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** What one registered module contributes. */
    private class Entry(
        val routes: Lazy<ModuleRouterBean>,
        val regexRoutes: Lazy<Map<String, RouterBean>>,
        val globalInterceptors: List<InterceptorBean>,
        val namedInterceptors: Map<String, KClass<out RouterInterceptor>>,
        val degrades: List<RouterDegradeItem>,
    )

    /** Registration order; a later module's route wins over an earlier one's. */
    private val entries = LinkedHashMap<Any, Entry>()
    private val interceptors = HashMap<KClass<out RouterInterceptor>, RouterInterceptor>()
    private val threadTypes = HashMap<Class<*>, InterceptorThreadType>()
    private var lastUri: String? = null
    private var lastRouteTime = 0L
    private var launcherCount = 0

    /**
     * Registers [owner]'s routes (read at once, or on the first lookup with
     * [com.xiaojinzi.component.Config.isOptimizeInit]), interceptors and degrades.
     */
    fun register(
        owner: Any,
        moduleName: String,
        routes: () -> List<RouterBean>,
        regexRoutes: () -> Map<String, RouterBean> = { emptyMap() },
        globalInterceptors: List<InterceptorBean> = emptyList(),
        namedInterceptors: Map<String, KClass<out RouterInterceptor>> = emptyMap(),
        degrades: List<RouterDegradeBean> = emptyList(),
    ) {
        val entry = Entry(
            lazy { ModuleRouterBean(moduleName, routes()) },
            lazy(regexRoutes),
            globalInterceptors,
            namedInterceptors,
            degrades.map { RouterDegradeItem(it.priority, it.degradeClass.java.getDeclaredConstructor().newInstance()) },
        )
        if (!Component.requiredConfig().isOptimizeInit) {
            entry.routes.value
            entry.regexRoutes.value
        }
        entries[owner] = entry
    }

    fun unregister(owner: Any) {
        entries.remove(owner)
    }

    fun reset() {
        entries.clear()
        lastUri = null
    }

    /** "scheme://host/path" of [uri], the key routes are matched by (query and fragment aside). */
    private fun routeKey(uri: Uri): String = "${uri.scheme}://${uri.host.orEmpty()}${uri.path.orEmpty()}".trimEnd('/')

    /** The route of [uri]: an exact one, else the first regex route matching the whole URL. */
    fun find(uri: Uri): RouterBean? {
        val key = routeKey(uri)
        val modules = entries.values.reversed()
        modules.forEach { entry ->
            entry.routes.value.routerMap.firstOrNull { it.uri != null && routeKey(Uri.parse(it.uri)) == key }
                ?.let { return it }
        }
        val url = uri.toString()
        modules.forEach { entry ->
            entry.regexRoutes.value.entries.firstOrNull { Regex(it.key).matches(url) }?.let { return it.value }
        }
        return null
    }

    /**
     * Runs [request] through the chain: the repeat check (when configured), the global
     * interceptors by descending priority, the page interceptors of the route the request has by
     * then, and the start of its page.
     */
    suspend fun route(request: RouterRequest): RouterResult {
        val chain = ArrayList<RouterInterceptor>()
        if (Component.requiredConfig().isUseRouteRepeatCheckInterceptor) chain.add(RepeatCheck)
        entries.values.flatMap { it.globalInterceptors }
            .sortedByDescending { it.priority }
            .mapTo(chain) { interceptor(it.interceptorClass) }
        chain.add(PageInterceptors)
        return RealChain(request, chain, 0, request).proceed(request)
    }

    private fun interceptor(type: KClass<out RouterInterceptor>): RouterInterceptor =
        interceptors.getOrPut(type) { type.java.getDeclaredConstructor().newInstance() }

    /** Interceptors marked [MainThread] (and the router's own) run on the main thread, others on IO. */
    private fun threadType(interceptor: RouterInterceptor): InterceptorThreadType =
        threadTypes.getOrPut(interceptor.javaClass) {
            val own = interceptor.javaClass.name.startsWith(RouterCenter::class.java.name)
            if (own || interceptor.javaClass.isAnnotationPresent(MainThread::class.java)) {
                InterceptorThreadType.Main
            } else {
                InterceptorThreadType.IO
            }
        }

    private class RealChain(
        val original: RouterRequest,
        val interceptors: List<RouterInterceptor>,
        val index: Int,
        val request: RouterRequest,
    ) : RouterInterceptor.Chain {

        override fun request(): RouterRequest = request

        override suspend fun proceed(request: RouterRequest): RouterResult {
            val interceptor = interceptors[index]
            val next = RealChain(original, interceptors, index + 1, request)
            val dispatcher = when (threadType(interceptor)) {
                InterceptorThreadType.Main -> Dispatchers.Main.immediate
                InterceptorThreadType.IO -> Dispatchers.IO
            }
            return withContext(dispatcher) { interceptor.intercept(next) }
                ?: throw NavigationCancelException("${interceptor.javaClass.name} ended the navigation", null, original)
        }
    }

    /** Cancels a URL routed again within the configured duration (a double tap). */
    private object RepeatCheck : RouterInterceptor {
        override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
            val url = chain.request().uri.toString()
            val now = SystemClock.uptimeMillis()
            if (url == lastUri && now - lastRouteTime < Component.requiredConfig().routeRepeatCheckDuration) {
                throw NavigationCancelException("$url routed again after ${now - lastRouteTime} ms", null, chain.request())
            }
            lastUri = url
            lastRouteTime = now
            return chain.proceed(chain.request())
        }
    }

    /** Runs the page interceptors of the request's route (higher priority first), then [Start]. */
    private object PageInterceptors : RouterInterceptor {
        override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
            val request = chain.request()
            val named = entries.values.fold(HashMap<String, KClass<out RouterInterceptor>>()) { all, entry ->
                all.apply { putAll(entry.namedInterceptors) }
            }
            val page = find(request.uri)?.pageInterceptors.orEmpty().sortedByDescending { it.priority }.map { bean ->
                val type = bean.clazz ?: named[bean.stringInterceptor]
                    ?: throw InterceptorNotFoundException("no interceptor named ${bean.stringInterceptor}")
                interceptor(type)
            }
            return RealChain((chain as RealChain).original, page + Start, 0, request).proceed(request)
        }
    }

    /** Opens the page of the request's route, or of the first degrade that takes it. */
    private object Start : RouterInterceptor {
        override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
            val request = chain.request()
            val context = request.context ?: Component.application
            val bean = find(request.uri)
            val intent = when {
                bean?.customerIntentCall != null -> bean.customerIntentCall!!.get(request)
                bean?.targetClass != null -> Intent(context, bean.targetClass!!.java)
                else -> entries.values.flatMap { it.degrades }.sortedByDescending { it.priority }
                    .firstOrNull { it.routerDegrade.isMatch(request) }?.routerDegrade?.onDegrade(request)
                    ?: throw TargetActivityNotFoundException("no route for ${request.uri}")
            }
            intent.putExtras(request.bundle)
            request.intentFlags.forEach { intent.addFlags(it) }
            val activity = request.rawActivity
            if (activity == null) {
                if (Component.requiredConfig().isTipWhenUseApplication) {
                    Log.w(Component.TAG, "${request.uri} starts from the Application context, in a new task")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            request.beforeStartActivityAction?.invoke()
            val result = request.result
            val fragment = request.fragment
            val requestCode = request.requestCode
            when {
                result != null -> launchForResult(activity, intent, result)
                fragment != null && requestCode != null -> fragment.startActivityForResult(intent, requestCode)
                fragment != null -> fragment.startActivity(intent)
                activity != null && requestCode != null -> activity.startActivityForResult(intent, requestCode)
                else -> (activity ?: context).startActivity(intent)
            }
            request.afterStartActivityAction?.invoke()
            return RouterResult((chain as RealChain).original, request)
        }

        private fun launchForResult(activity: Activity?, intent: Intent, result: kotlinx.coroutines.CompletableDeferred<ActivityResult>) {
            val host = activity as? ComponentActivity
                ?: throw ActivityResultException("a result needs an Activity or a Fragment to come back to")
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = host.activityResultRegistry.register(
                "com.xiaojinzi.component.result#${launcherCount++}",
                ActivityResultContracts.StartActivityForResult(),
            ) {
                launcher.unregister()
                result.complete(ActivityResult(it.resultCode, it.data))
            }
            launcher.launch(intent)
        }
    }
}
