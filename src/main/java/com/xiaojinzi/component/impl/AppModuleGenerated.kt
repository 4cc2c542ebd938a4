/*
 * Registers the app module's routes and its AppService with the component framework.
 * initRouterList builds eleven RouterBean entries. Six of them, the five tab routes and the
 * guide-exit route, build their HomeActivity Intent through a CustomerIntentCall, and the other
 * five map a URI directly to an Activity class. initSpi registers an AppServiceImpl provider under
 * AppService with an empty name, and destroySpi removes that same class and name, so the two hooks
 * work as a pair.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.content.Intent

import androidx.annotation.Keep

import com.quavoro.activity.home.HomeActivity
import com.quavoro.activity.job.campusposition.CampusPositionActivity
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.activity.start.ChooseAreaActivity
import com.quavoro.activity.start.guide.GuideActivity
import com.quavoro.ktutils.application
import com.quavoro.routerproxy.RouterWxMinaActivity
import com.quavoro.service.AppServiceImpl
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CustomerIntentCall
import com.xiaojinzi.component.support.SingletonCallable

import kotlin.reflect.KClass

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class AppModuleGenerated : ModuleImpl() {

    override val priority: Int = 0

    override val moduleName: String = "app"

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf()
    }

    override fun initRouterList(): List<RouterBean> {
        // Every route except job_category builds its URI from this scheme. job_category uses a
        // fixed scheme of its own, so changing the configured default scheme does not move it.
        val scheme: String = Component.requiredConfig().defaultScheme
        return listOf(
            RouterBean(
                regex = "",
                uri = "$scheme://home/main",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        return HomeActivity.createIntent(request.context ?: application, "main")
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://message/main",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        return HomeActivity.createIntent(request.context ?: application, "msg")
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://course/main",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        return HomeActivity.createIntent(request.context ?: application, "course")
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://live/main",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        return HomeActivity.createIntent(request.context ?: application, "tv")
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://user/main",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        return HomeActivity.createIntent(request.context ?: application, "mine")
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://home/for_guide_page",
                desc = "",
                pageInterceptors = listOf(),
                customerIntentCall = object : CustomerIntentCall {
                    override fun get(request: RouterRequest): Intent {
                        // NEW_TASK together with CLEAR_TASK clears the current task before
                        // HomeActivity starts, so Back cannot return to the pages beneath it.
                        // NEW_TASK is also needed when the Intent is started from the application
                        // context fallback rather than from an Activity.
                        return Intent(request.context ?: application, HomeActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("tab", "main")
                            // Bundle.getBoolean returns false when the caller did not put
                            // key_oversea, so a missing value means not overseas.
                            putExtra("key_oversea", request.bundle.getBoolean("key_oversea"))
                        }
                    }
                }
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://other/campus",
                desc = "每日校招",
                pageInterceptors = listOf(),
                targetClass = CampusPositionActivity::class
            ),
            RouterBean(
                regex = "",
                uri = "shixisengunit://unit/job_category",
                desc = "期望职位",
                pageInterceptors = listOf(),
                targetClass = ChooseExpectJobActivity::class
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://app/ChooseArea",
                desc = "",
                pageInterceptors = listOf(),
                targetClass = ChooseAreaActivity::class
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://app/guide",
                desc = "",
                pageInterceptors = listOf(),
                targetClass = GuideActivity::class
            ),
            RouterBean(
                regex = "",
                uri = "$scheme://other/wxmina",
                desc = "",
                pageInterceptors = listOf(),
                targetClass = RouterWxMinaActivity::class
            ),
        )
    }

    /**
     * This module declares no interceptors, lifecycle callbacks, fragments or degrade rules, so
     * these hooks return empty collections or do nothing.
     */
    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return listOf()
    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return mapOf()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf()
    }

    override fun initFragment() {

    }

    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override fun initSpi(application: Application) {
        // AppService 注册
        run {
            // getRaw builds a fresh AppServiceImpl each time it runs. This object is the source
            // SingletonCallable is given to supply the service.
            val service = object : SingletonCallable<AppServiceImpl>() {
                override fun getRaw(): AppServiceImpl {
                    return AppServiceImpl()
                }
            }
            // The key is the AppService class plus the empty-string name. destroySpi unregisters
            // with exactly the same pair, so a change to either the class or the name must be made
            // in both places.
            ServiceManager.register(
                AppService::class,
                "",
                service
            )
        }
        
    }

    override fun destroySpi() {
        ServiceManager.unregister(AppService::class, "")
    }


}
