/*
 * Declares the pay module to the component framework: a fixed name and priority, one route from a
 * URL to PayActivity, and nothing else. Each other init method returns an empty list or map, and
 * the fragment and service hooks have empty bodies, so the module's only contribution is the route
 * list built in initRouterList.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import androidx.annotation.Keep
import com.quavoro.pay.ui.PayActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class PayModuleGenerated: ModuleImpl() {

    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "pay"

    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf()
    }

    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return listOf()
    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return mapOf()
    }

    override fun initRouterList(): List<RouterBean> {
        val config = Component.requiredConfig()
        val regExFlag = "" // 是否是正则
        val scheme = config.defaultScheme
        // The single route's URL is written out in full rather than built from the configured
        // default scheme, so it stays the same whatever that scheme is set to.
        return listOf(
            RouterBean(regExFlag, "shixisengunit://unit/pay", "支付", listOf(),  PayActivity::class)
        )
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf()
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override fun initFragment() {
    }

    override fun initSpi(application: Application) {
    }

    override fun destroySpi() {
    }

    override fun destroyFragment() {
    }

}
