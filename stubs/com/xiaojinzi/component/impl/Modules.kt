// Stand-in for the module base classes of the component router library com.xiaojinzi.component
// (not served by any registry), written from the generated tables they are the base of:
// ModuleImpl (impl/*ModuleGenerated.kt, current) and ModuleRouterImpl (impl/*RouterGenerated.java,
// older).
package com.xiaojinzi.component.impl

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

/**
 * A module's generated table: its routes, interceptors, degrades, services and module
 * applications, registered together.
 */
abstract class ModuleImpl : IModuleLifecycle {

    /** Modules of higher priority are created first. */
    abstract val priority: Int

    abstract val moduleName: String

    abstract fun initApplication(): List<IApplicationLifecycle>

    abstract fun initGlobalInterceptor(): List<InterceptorBean>

    /** Interceptors a page interceptor can name. */
    abstract fun initInterceptor(): Map<String, KClass<out RouterInterceptor>>

    /** Routes by a regex matching the whole URL. */
    abstract fun initRegExRouterMap(): Map<String, RouterBean>

    abstract fun initRouterList(): List<RouterBean>

    abstract fun initRouterDegrade(): List<RouterDegradeBean>

    abstract fun initFragment()

    abstract fun destroyFragment()

    /** Registers the module's services with ServiceManager. */
    abstract fun initSpi(application: Application)

    abstract fun destroySpi()

    internal var applications: List<IApplicationLifecycle> = emptyList()
        private set

    override fun onCreate(app: Application) {
        RouterCenter.register(
            this, moduleName, ::initRouterList, ::initRegExRouterMap,
            initGlobalInterceptor(), initInterceptor(), initRouterDegrade(),
        )
        initSpi(app)
        initFragment()
        // Created by ModuleManager once every module of the start has registered its services.
        applications = initApplication()
    }

    override fun onDestroy() {
        applications.forEach { it.onDestroy() }
        applications = emptyList()
        destroyFragment()
        destroySpi()
        RouterCenter.unregister(this)
    }
}

/**
 * An older generated route table of one host: [initMap] fills [routerBeanMap] (URL to route).
 */
abstract class ModuleRouterImpl : IModuleLifecycle {

    @JvmField
    protected val routerBeanMap: MutableMap<String, RouterBean> = LinkedHashMap()

    abstract fun getHost(): String

    open fun initMap() {
        routerBeanMap.clear()
    }

    override fun onCreate(app: Application) {
        initMap()
        val routes = routerBeanMap.map { (url, bean) -> bean.copy(uri = url) }
        RouterCenter.register(this, getHost(), { routes })
    }

    override fun onDestroy() {
        RouterCenter.unregister(this)
    }
}
