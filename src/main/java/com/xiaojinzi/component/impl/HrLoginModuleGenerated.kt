/*
 * Plugs the HR login module into the component framework with two page routes and two service
 * bindings. The routes are built from the configured default scheme, and the identity-switch route
 * sits under the user host rather than under this module's hrLogin name. initSpi registers
 * HrLoginServiceImpl for HrLoginService and HrUserManagerServiceImpl for HrUserManagerService,
 * each with an empty name. destroySpi removes both with the same keys.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.hr.user.service.HrLoginServiceImpl
import com.quavoro.hr.user.service.HrUserManagerServiceImpl
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.hr.user_export.HrUserManagerService
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.SingletonCallable

import kotlin.reflect.KClass

/**
 * 这是一个自动生成的类,不要动这个类
 * 模块名称是 hrLogin
 */
@Keep
@ModuleApplicationAnno
@ComponentGeneratedAnno
class HrLoginModuleGenerated : ModuleImpl() {

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return emptyMap()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return emptyList()
    }

    override fun initRouterList(): List<RouterBean> {
        val defaultScheme = Component.requiredConfig().defaultScheme
        return listOf(
            RouterBean(
                "",
                "$defaultScheme://hrLogin/hrLoginAct",
                "HR登录页面",
                listOf(),
                HrLoginActivity::class
            ),
            RouterBean(
                "",
                "$defaultScheme://user/switch_identities",
                "切换身份",
                listOf(),
                SetIdentityActivity::class
            )
        )
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList()
    }

    override fun initSpi(application: Application) {
        // 这里创建的对象都是唯一的单例对象
        ServiceManager.register(HrLoginService::class, "", object : SingletonCallable<HrLoginServiceImpl>() {
            override fun getRaw(): HrLoginServiceImpl {
                // Each getRaw call constructs a new login service, and reuse is left to the
                // SingletonCallable base.
                return HrLoginServiceImpl()
            }
        })

        // 这里创建的对象都是唯一的单例对象
        ServiceManager.register(HrUserManagerService::class, "", object : SingletonCallable<HrUserManagerServiceImpl>() {
            override fun getRaw(): HrUserManagerServiceImpl {
                return HrUserManagerServiceImpl()
            }
        })
    }

    override fun initFragment() {
    }

    override fun destroySpi() {
        // Both bindings are removed in the order they were registered, each with the empty name
        // used in initSpi.
        ServiceManager.unregister(HrLoginService::class, "")
        ServiceManager.unregister(HrUserManagerService::class, "")
    }
    
    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override val priority: Int
        get() = 0

    override val moduleName: String
        get() = "hrLogin"

}
