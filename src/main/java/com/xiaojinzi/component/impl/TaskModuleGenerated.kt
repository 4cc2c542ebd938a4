/*
 * Registers the task module's two pages with the component framework. initRouterList maps two URLs
 * under the "task" host to activity classes, while every other hook returns an empty collection or
 * does nothing. Unlike the setting and tv modules, this module registers no service, so initSpi
 * and destroySpi have empty bodies.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.tasksystem.ui.home.HomeActivity
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean

import kotlin.reflect.KClass

/**
 * 此类是框架自动生成的代码, 不要手动编写此代码或者修改此代码
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class TaskModuleGenerated : ModuleImpl() {

    override val priority: Int = 0

    /**
     * Capitalized "Task", while the route hosts below use lowercase "task"; within this class the
     * two strings are set independently.
     */
    override val moduleName: String = "Task"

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
            listOf(

                RouterBean(
                    "",
                    defaultScheme + "://task/main",
                    "",
                    listOf(

                    ),
                    HomeActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://task/award",
                    "",
                    listOf(

                    ),
                    MyRewardActivity::class,
                ),

            )
    }

    override fun initApplication(): List<IApplicationLifecycle> = run {
            emptyList()
    }

    override fun destroyFragment() = run {
}

    override fun initFragment() = run {
}

    /**
     * Left empty because initSpi registers nothing, so there is nothing to remove.
     */
    override fun destroySpi() = run {

}

    override fun initSpi(application: Application) = run {

}

}
