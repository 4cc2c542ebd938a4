/*
 * Declares what the "message" module adds to the component framework: one application lifecycle
 * object, eleven page routes on the configured scheme, and one service implementation put into
 * ServiceManager. Ten routes name an activity class directly. The customer-service route instead
 * builds its Intent through a custom call. destroySpi undoes initSpi with the same class and
 * empty-name key. The interceptor, regex-route and degrade hooks return empty collections, and the
 * fragment hooks have empty bodies.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.content.Intent

import androidx.annotation.Keep

import com.quavoro.message.MessageApplication
import com.quavoro.message.service.MsgServiceImpl
import com.quavoro.message.ui.SxsMQConversationActivity
import com.quavoro.message.ui.assistant.AssistantsActivity
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.deliver.DeliverHistoryActivity
import com.quavoro.message.ui.deliver.detail.DeliverDetailActivity
import com.quavoro.message.ui.interation.InteractionNoticeActivity
import com.quavoro.message.ui.invite.InviteAnswerActivity
import com.quavoro.message.ui.notification.NotificationActivity
import com.quavoro.message.ui.tabloid.TabloidActivity
import com.quavoro.message.ui.todayopportunity.TodayOpportunityActivity
import com.quavoro.message_export.MsgService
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
 * "message" 模块的路由、服务与 Application 生命周期注册信息
 */

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class MessageModuleGenerated : ModuleImpl() {

    companion object {

        /**
         * 模块名称
         */
        @Suppress("PrivatePropertyName")
        private val MODULE_NAME: String = "message"

    }

    /**
     * Stays 0 in this class.
     */
    override var priority: Int = 0
    /**
     * Taken from the private companion constant, so the name is fixed at "message" for every
     * instance.
     */
    override val moduleName: String = MODULE_NAME

    /**
     * Builds a new list with a new MessageApplication on each call.
     */
    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf(
            MessageApplication(),
        )
    }

    override fun initRouterList(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        // One empty interceptor list is shared by all eleven beans, so no page here has page-level
        // interceptors.
        val emptyList = listOf<PageInterceptorBean>()
        // Every URL is distinct, but message/interaction and community/treehole/notice both open
        // InteractionNoticeActivity. Some beans carry a Chinese description in the third argument
        // and others leave it empty.
        return listOf<RouterBean>(

            RouterBean(
                "",
                scheme + "://other/service",
                "美洽客服",
                emptyList,
                null,
                object : CustomerIntentCall {
                    // The customer-service bean passes null for the target class. Its Intent comes
                    // from SxsMQConversationActivity.buildIntentFromRequest, which receives the
                    // whole request, so building the Intent is left to that activity.
                    override fun get(request: RouterRequest): Intent {
                        return SxsMQConversationActivity.buildIntentFromRequest(
                            request
                        )
                    }
                },
            ),

            RouterBean(
                "",
                scheme + "://message/helper",
                "小助手页",
                emptyList,
                AssistantsActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/details",
                "会话详情页",
                emptyList,
                MsgChatActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://job/deliver",
                "投递反馈页",
                emptyList,
                DeliverHistoryActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://job/deliver/details",
                "投递反馈详情",
                emptyList,
                DeliverDetailActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/interaction",
                "互动消息界面",
                emptyList,
                InteractionNoticeActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://community/treehole/notice",
                "",
                emptyList,
                InteractionNoticeActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/qa/invite",
                "邀请回答",
                emptyList,
                InviteAnswerActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/notice",
                "系统通知",
                emptyList,
                NotificationActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/tabloid",
                "空宣小报",
                emptyList,
                TabloidActivity::class,
            ),

            RouterBean(
                "",
                scheme + "://message/opportunity",
                "今日机遇",
                emptyList,
                TodayOpportunityActivity::class,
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
        // A callable is registered rather than an instance, so MsgServiceImpl is not constructed
        // in initSpi; it is built only when getRaw runs.
        target.register(
            MsgService::class,
            "",
            object : SingletonCallable<MsgServiceImpl>() {
                override fun getRaw(): MsgServiceImpl = MsgServiceImpl()
            },
        )
    }

    override fun destroySpi() {
        val target = ServiceManager
        // Uses the same MsgService class and empty name as initSpi, so it pairs with the only
        // register call there.
        target.unregister(MsgService::class, "")
    }

    override fun initFragment() {
    }

    override fun destroyFragment() {
    }

}
