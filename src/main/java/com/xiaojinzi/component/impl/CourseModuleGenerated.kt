/*
 * Registers the course module with the component framework: a single gift route to GiftActivity
 * and one service binding from EduService to EduServiceImp. initSpi and destroySpi form a pair
 * keyed by the interface class and an empty name. No interceptors, lifecycle objects or degrade
 * rules are supplied.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.course.service.EduServiceImp
import com.quavoro.course.ui.gift.GiftActivity
import com.quavoro.module_course_export.EduService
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
 * 模块名称是 course
 */
@Keep
@ModuleApplicationAnno
@ComponentGeneratedAnno
class CourseModuleGenerated : ModuleImpl() {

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
                "$defaultScheme://course/gift",
                "",
                listOf(),
                GiftActivity::class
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
        ServiceManager.register(EduService::class, "", object : SingletonCallable<EduServiceImp>() {
            // Returns a new EduServiceImp on each invocation and leaves reuse to the
            // SingletonCallable base it extends.
            override fun getRaw(): EduServiceImp {
                return EduServiceImp()
            }
        })
    }

    override fun initFragment() {
    }

    override fun destroySpi() {
        // Mirrors the register call in initSpi, with the same interface class and the same empty
        // name.
        ServiceManager.unregister(EduService::class, "")
    }
    
    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override val priority: Int
        get() = 0

    /**
     * Matches the course host used in the route URL.
     */
    override val moduleName: String
        get() = "course"

}
