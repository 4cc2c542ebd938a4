/*
 * Declares what the "login" module adds to the component framework: one application lifecycle
 * object, four page routes built on the configured scheme, and two service implementations put
 * into ServiceManager. initSpi and destroySpi are a pair keyed by interface class plus an empty
 * name, so each unregister matches one register. The interceptor, regex-route and degrade hooks
 * all return empty collections, and the fragment hooks have empty bodies.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.content.Intent

import androidx.annotation.Keep

import com.quavoro.student.user.StuUserApplication
import com.quavoro.student.user.service.AuthServiceImpl
import com.quavoro.student.user.service.UserManagerServiceImpl
import com.quavoro.student.user.ui.aiphoto.home.AiPhotoHomeActivity
import com.quavoro.student.user.ui.mine.careerobjective.EditCareerObjectiveActivity
import com.quavoro.student.user.ui.mine.collection.MineCollectionActivity
import com.quavoro.student.user_export.StudentAuthService
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.PageInterceptorBean
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CustomerIntentCall
import com.xiaojinzi.component.support.SingletonCallable

import kotlin.reflect.KClass

/**
 * "login" 模块的路由、服务与 Application 生命周期注册信息
 */

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class LoginModuleGenerated : ModuleImpl() {

    /**
     * Holds the name that moduleName exposes; being private, it is reached from outside only
     * through that property.
     */
    companion object {

        /**
         * 模块名称
         */
        @Suppress("PrivatePropertyName")
        private val MODULE_NAME: String = "login"

    }

    /**
     * Stays 0 in this class.
     */
    override var priority: Int = 0
    override val moduleName: String = MODULE_NAME

    /**
     * Builds a new list with a new StuUserApplication on every call, so two calls give two
     * separate lifecycle objects.
     */
    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf(
            StuUserApplication(),
        )
    }

    override fun initRouterList(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        // One empty interceptor list is shared by all four beans, so none of these pages has
        // page-level interceptors.
        val emptyList = listOf<PageInterceptorBean>()
        return listOf<RouterBean>(

            RouterBean(
                "",
                scheme + "://other/ai_photo",
                "",
                emptyList,
                AiPhotoHomeActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://user/expect",
                "",
                emptyList,
                EditCareerObjectiveActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://user/job_status",
                "",
                emptyList,
                null,
                object : CustomerIntentCall {
                    // This bean passes null instead of a target class and builds the Intent from
                    // the request through the activity's createRouterIntent. So
                    // EditCareerObjectiveActivity is reached both by class (user/expect) and
                    // through this custom call (user/job_status).
                    override fun get(request: RouterRequest): Intent {
                        return EditCareerObjectiveActivity
                            .createRouterIntent(
                                request
                            )
                    }
                },
            ),

            RouterBean(
                "",
                scheme + "://user/collect",
                "我的收藏",
                emptyList,
                MineCollectionActivity::class,
            ),

        )
    }

    /**
     * This hook and the three after it give the module no global interceptors, named interceptors,
     * regex routes or degrade rules.
     */
    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return emptyList<InterceptorBean>()
    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return emptyMap<String, KClass<out RouterInterceptor>>()
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap<String, RouterBean>()
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return emptyList<RouterDegradeBean>()
    }

    override fun initSpi(application: Application) {
        val target = ServiceManager
        // A callable is passed rather than an instance, so AuthServiceImpl is not constructed in
        // this method; it is built only when getRaw runs.
        target.register(
            StudentAuthService::class,
            "",
            object : SingletonCallable<AuthServiceImpl>() {
                override fun getRaw(): AuthServiceImpl = AuthServiceImpl()
            },
        )
        target.register(
            StudentUserManagerService::class,
            "",
            object : SingletonCallable<UserManagerServiceImpl>() {
                override fun getRaw(): UserManagerServiceImpl = UserManagerServiceImpl()
            },
        )
    }

    override fun destroySpi() {
        val target = ServiceManager
        // Uses the same interface class and empty name as the matching register call in initSpi,
        // one unregister per service registered there.
        target.unregister(StudentAuthService::class, "")
        target.unregister(StudentUserManagerService::class, "")
    }

    override fun initFragment() {
    }

    override fun destroyFragment() {
    }

}
