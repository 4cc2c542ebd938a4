/*
 * Registers the setting module's pages and its SettingService with the component framework by
 * overriding ModuleImpl's init and destroy hooks. initRouterList maps six URLs to activity
 * classes, and each URL is built on the configured default scheme. The hooks for interceptors,
 * regex routes, global interceptors, degrades and application lifecycle all return empty
 * collections. initSpi and destroySpi form a pair: one registers a single SettingService entry
 * under an empty-string key, and the other removes that same entry, so both must keep the same
 * class and key.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import androidx.annotation.Keep

import com.quavoro.setting.service.SettingServiceImpl
import com.quavoro.setting.ui.account.AccountSettingActivity
import com.quavoro.setting.ui.feedback.opinion.OpinionActivity
import com.quavoro.setting.ui.home.SettingActivity
import com.quavoro.setting.ui.msgnotify.MsgNotifySettingActivity
import com.quavoro.setting.ui.push.PushSettingActivity
import com.quavoro.setting.ui.shieldcompany.ShieldCompanyActivity
import com.quavoro.setting_export.SettingService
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
 * 此类是框架自动生成的代码, 不要手动编写此代码或者修改此代码
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class SettingModuleGenerated : ModuleImpl() {

    /**
     * Fixed at 0, the same value the other module classes here use.
     */
    override val priority: Int = 0

    /**
     * Lowercase "setting", which is also the host segment of every route URL built in
     * initRouterList.
     */
    override val moduleName: String = "setting"

    /**
     * Returns an empty map, so this module adds no named route interceptors.
     */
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

    /**
     * Builds six RouterBean entries, each pairing one URL with one activity class and an empty
     * page-interceptor list; no two entries share a URL.
     */
    override fun initRouterList(): List<RouterBean> = run {
            val defaultScheme = Component.requiredConfig().defaultScheme
            // Only the account-setting entry has an empty label string; the other five carry a
            // non-empty label in the third argument.
            listOf(

                RouterBean(
                    "",
                    defaultScheme + "://setting/account_setting",
                    "",
                    listOf(

                    ),
                    AccountSettingActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://setting/feedback",
                    "意见反馈",
                    listOf(

                    ),
                    OpinionActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://setting/main",
                    "设置首页",
                    listOf(

                    ),
                    SettingActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://setting/notify",
                    "消息通知",
                    listOf(

                    ),
                    MsgNotifySettingActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://setting/push",
                    "推送设置",
                    listOf(

                    ),
                    PushSettingActivity::class,
                ),

                RouterBean(
                    "",
                    defaultScheme + "://setting/shielding_company",
                    "公司屏蔽",
                    listOf(

                    ),
                    ShieldCompanyActivity::class,
                ),

            )
    }

    /**
     * Supplies no IApplicationLifecycle instances.
     */
    override fun initApplication(): List<IApplicationLifecycle> = run {
            emptyList()
    }

    /**
     * Both fragment hooks have empty bodies and return Unit, so this module adds and removes no
     * fragments.
     */
    override fun destroyFragment() = run {
}

    override fun initFragment() = run {
}

    override fun destroySpi() = run {
        // Uses the same SettingService class and empty-string key as the register call in initSpi,
        // which keeps the two hooks symmetric.
        ServiceManager.unregister(SettingService::class,"")
}

    override fun initSpi(application: Application) = run {
        // Registers a callable instead of an instance, so SettingServiceImpl is only constructed
        // when getRaw runs, not during registration.
        ServiceManager.register(SettingService::class,"",object : SingletonCallable<SettingServiceImpl>() {
    // The fully qualified name refers to the same class as the SettingServiceImpl import above.
    override fun getRaw(): SettingServiceImpl = com.quavoro.setting.service.SettingServiceImpl()
})
}

}
