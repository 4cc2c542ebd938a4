/*
 * Registers the tv module's live-streaming pages and its TvService with the component framework.
 * initRouterList maps seven URLs to activity classes; the URLs use the "live" host rather than the
 * module name "tv". Two of these routes attach a page interceptor to that single route. The hooks
 * for named, regex and global interceptors, degrades and application lifecycle return empty
 * collections. initSpi registers TvService under the empty-string key, and destroySpi removes that
 * same entry.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.export_tv.TvService
import com.quavoro.tv.router.LittleInterceptor
import com.quavoro.tv.router.LiveInterceptor
import com.quavoro.tv.service.TvServiceImpl
import com.quavoro.tv.ui.little.LittleListActivity
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.reserve.ReserveDetailActivity
import com.quavoro.tv.ui.search.TVSearchActivity
import com.quavoro.tv.ui.selvatro.SelvaTroActivity
import com.quavoro.tv.ui.sxhlive.SxhLiveActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.PageInterceptorBean
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.SingletonCallable

import kotlin.reflect.KClass

/**
 * 此类是框架自动生成的代码, 不要手动编写此代码或者修改此代码
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class TvModuleGenerated : ModuleImpl() {

    /**
     * Fixed at 0, the same priority the other module classes here use.
     */
    override val priority: Int = 0

    override val moduleName: String = "tv"

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> = run {
            emptyMap()
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> = run {
            emptyMap()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean> = run {
            emptyList()
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> = run {
            emptyList()
    }

    override fun initRouterList(): List<RouterBean> = run {
            val defaultScheme = Component.requiredConfig().defaultScheme
            // Only the lite-details and live-details routes list a PageInterceptorBean, each with
            // a first argument of 0 and its own interceptor class; the others pass an empty list.
            // The last two routes share the same label but have different paths and activities, so
            // the label alone does not identify a route.
            listOf(

                RouterBean(
                    "",
                    defaultScheme + "://live/lite/main",
                    "移动直播列表页",
                    listOf(

                    ),
                    LittleListActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://live/lite/details",
                    "移动直播页",
                    listOf(

                        PageInterceptorBean(
                            0,
                            clazz = LittleInterceptor::class
                        ),

                    ),
                    LittleLiveActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://live/details",
                    "直播",
                    listOf(

                        PageInterceptorBean(
                            0,
                            clazz = LiveInterceptor::class
                        ),

                    ),
                    LiveActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://live/double_select_calender/detail",
                    "双选会日历预约详情详情页",
                    listOf(

                    ),
                    ReserveDetailActivity::class,
                ),
                RouterBean(
                    "",
                    defaultScheme + "://live/search",
                    "TV搜索",
                    listOf(

                    ),
                    TVSearchActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://live/double_select_live/hall",
                    "双选会直播详情页面",
                    listOf(

                    ),
                    SelvaTroActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://live/double_select_live/live",
                    "双选会直播详情页面",
                    listOf(

                    ),
                    SxhLiveActivity::class,
                ),

            )
    }

    /**
     * Supplies no IApplicationLifecycle instances.
     */
    override fun initApplication(): List<IApplicationLifecycle> = run {
            emptyList()
    }

    /**
     * Both fragment hooks have empty bodies and return Unit.
     */
    override fun destroyFragment() = run {
}

    override fun initFragment() = run {
}

    override fun destroySpi() = run {
        // Removes the entry added in initSpi, so the class and the empty-string key must match
        // that call.
        ServiceManager.unregister(TvService::class,"")
}

    override fun initSpi(application: Application) = run {
        // Passes a callable, so TvServiceImpl is constructed only inside getRaw, not while
        // registering.
        ServiceManager.register(TvService::class,"",object : SingletonCallable<TvServiceImpl>() {
    override fun getRaw(): TvServiceImpl = TvServiceImpl()
})
}

}
