/*
 * Registers the baselibrary module with the router. It adds one route, from the configured
 * scheme's app/web URI to WebActivity, and one global interceptor, UrlRouterInterceptor. Every
 * other hook returns an empty collection or does nothing.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.baselibrary.router.UrlRouterInterceptor
import com.quavoro.baselibrary.webview.WebActivity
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
class BaselibraryModuleGenerated : ModuleImpl() {

    override val priority: Int = 0

    override val moduleName: String = "baselibrary"

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf()
    }

    override fun initRouterList(): List<RouterBean> {
        val scheme: String = Component.requiredConfig().defaultScheme
        return listOf(
            RouterBean(
                regex = "",
                uri = "$scheme://app/web",
                desc = "",
                pageInterceptors = listOf(),
                targetClass = WebActivity::class
            ),
        )
    }

    /**
     * This is the only global interceptor this module contributes, so it applies to navigation
     * generally rather than to a single page route.
     */
    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return listOf(
            InterceptorBean(
                interceptorClass = UrlRouterInterceptor::class,
                priority = 2147483647,
            )
        )
    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return mapOf()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf()
    }

    /**
     * This module registers no fragments, degrade rules or services, so these hooks are empty and
     * the destroy hooks have nothing to undo.
     */
    override fun initFragment() {

    }

    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override fun initSpi(application: Application) {
    }

    override fun destroySpi() {
    }


}
