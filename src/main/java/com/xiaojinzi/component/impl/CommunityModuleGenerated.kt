/*
 * Wires the community module into the component framework: four page routes, one application
 * lifecycle object and one service binding. initRouterList builds each URL from the configured
 * default scheme. initApplication hands a new CommunityApplication to the framework, and initSpi
 * registers CommunityServiceImpl under the CommunityService interface. destroySpi removes that
 * binding with the same interface class and empty name, so the two methods must change together if
 * either key changes.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.community.CommunityApplication
import com.quavoro.community.service.CommunityServiceImpl
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.community.ui.letterdetail.LetterDetailActivity
import com.quavoro.community.ui.treeholeletters.LettersActivity
import com.quavoro.community_export.CommunityService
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
 * 模块名称是 community
 */
@Keep
@ModuleApplicationAnno
@ComponentGeneratedAnno
class CommunityModuleGenerated : ModuleImpl() {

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
                "$defaultScheme://community/main",
                "求职社区首页",
                listOf(),
                CommunityActivity::class
            ),
            RouterBean(
                "",
                "$defaultScheme://community/treehole/detail",
                "树洞详情",
                listOf(),
                LetterDetailActivity::class
            ),
            RouterBean(
                "",
                "$defaultScheme://community/details",
                "帖子详情",
                listOf(),
                PostDetailActivity::class
            ),
            RouterBean(
                "",
                "$defaultScheme://community/treehole/letters",
                "",
                listOf(),
                LettersActivity::class
            )
        )
    }

    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap()
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        // Each call creates a new CommunityApplication, and this is the only module shown that
        // returns a lifecycle object.
        return listOf(
            CommunityApplication()
        )
    }

    override fun initSpi(application: Application) {
        // 这里创建的对象都是唯一的单例对象
        ServiceManager.register(CommunityService::class, "", object : SingletonCallable<CommunityServiceImpl>() {
            // getRaw builds a fresh CommunityServiceImpl every time it runs; keeping one instance
            // is left to the SingletonCallable base it extends.
            override fun getRaw(): CommunityServiceImpl {
                return CommunityServiceImpl()
            }
        })
    }

    override fun initFragment() {
    }

    override fun destroySpi() {
        // Uses exactly the key pair passed to register in initSpi: CommunityService with an empty
        // name.
        ServiceManager.unregister(CommunityService::class, "")
    }
    
    override fun destroyFragment() {
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    override val priority: Int
        get() = 0

    override val moduleName: String
        get() = "community"

}
