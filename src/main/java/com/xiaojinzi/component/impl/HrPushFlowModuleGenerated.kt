/*
 * Adds the HR push flow module to the component framework: one route to MainActivity and one
 * service binding from DoublePushFlowService to DoublePushFlowServiceImpl. Unlike the other
 * modules shown, its route URL is a literal string, so changing the configured default scheme does
 * not move it. initSpi registers the service under an empty name, and destroySpi removes it with
 * the same key.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.hr_double_push.service.DoublePushFlowServiceImpl
import com.quavoro.hr_double_push.ui.activity.MainActivity
import com.superman.hr_double_push_export.DoublePushFlowService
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
 * 模块名称是 hrPushFlow
 */
@Keep
@ModuleApplicationAnno
@ComponentGeneratedAnno
class HrPushFlowModuleGenerated : ModuleImpl() {

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return emptyMap()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return emptyList()
    }

    /**
     * Returns one route whose host, live, differs from the moduleName hrPushFlow and whose scheme
     * is written into the string itself.
     */
    override fun initRouterList(): List<RouterBean> {
        Component.requiredConfig().defaultScheme
        // 该路由使用完整的固定地址, 不拼接默认 scheme
        return listOf(
            RouterBean(
                "",
                "shixisenghr://live/double_select_live/list",
                "",
                listOf(),
                MainActivity::class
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
        ServiceManager.register(DoublePushFlowService::class, "", object : SingletonCallable<DoublePushFlowServiceImpl>() {
            // Builds a new DoublePushFlowServiceImpl on each call, and the SingletonCallable base
            // governs reuse.
            override fun getRaw(): DoublePushFlowServiceImpl {
                return DoublePushFlowServiceImpl()
            }
        })
    }

    override fun initFragment() {
    }

    override fun destroySpi() {
        // The key must match the register call in initSpi: DoublePushFlowService with an empty
        // name.
        ServiceManager.unregister(DoublePushFlowService::class, "")
    }
    
    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override val priority: Int
        get() = 0

    /**
     * This name is reported to the framework even though the route host is live.
     */
    override val moduleName: String
        get() = "hrPushFlow"

}
