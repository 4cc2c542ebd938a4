/*
 * Declares the calendar module's part in the component framework: one route that maps the
 * configured default scheme plus the calendar/main path to CalendarHomeActivity. Every other hook
 * returns an empty collection or does nothing. The framework reads these ModuleImpl overrides, and
 * nothing here holds state between calls.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean

import kotlin.reflect.KClass

/**
 * 这是一个自动生成的类,不要动这个类
 * 模块名称是 calendar
 */
@Keep
@ModuleApplicationAnno
@ComponentGeneratedAnno
class CalendarModuleGenerated : ModuleImpl() {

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
                "$defaultScheme://calendar/main",
                "日历主页",
                listOf(),
                CalendarHomeActivity::class
            )
        )
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList()
    }

    /**
     * No service is registered here, so destroySpi has nothing to undo.
     */
    override fun initSpi(application: Application) {
    }

    override fun initFragment() {
    }

    override fun destroySpi() {
    }

    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override val priority: Int
        get() = 0

    override val moduleName: String
        get() = "calendar"

}
