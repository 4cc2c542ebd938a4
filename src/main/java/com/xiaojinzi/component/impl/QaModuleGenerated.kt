/*
 * Declares the qa module to the component framework: seven page routes, one of them guarded by a
 * page interceptor, and one service registration. initRouterList builds every URL under the
 * configured default scheme. initSpi registers QuestionService, and destroySpi removes it under
 * the same class and empty name, so the two calls must stay in step. The application, global
 * interceptor, named interceptor, regex route and degrade collections are all empty, and the
 * fragment hooks do nothing.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import androidx.annotation.Keep
import com.quavoro.question.service.QuestionServiceImpl
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.question.ui.question.CompleteUserNameInterceptor
import com.quavoro.question.ui.question.QuestionActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.PageInterceptorBean
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.SingletonCallable
import kotlin.reflect.KClass

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class QaModuleGenerated: ModuleImpl() {

    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "qa"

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
        return listOf(
            RouterBean(regExFlag, "${scheme}://qa/publish_answer", "写回答页", listOf(),  AnswerActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/answer", "问答详情页", listOf(),  AnswerContainerActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/main", "问答首页", listOf(),  QAHomeActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/intern_question", "问大家页：职位关联问题", listOf(),  InternQuestionActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/publish_question", "写提问页", listOf(PageInterceptorBean(0, null, CompleteUserNameInterceptor::class)),  QuestionActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/question", "问题详情页面", listOf(),  QuestionDetailActivity::class),
            RouterBean(regExFlag, "${scheme}://qa/topic", "话题详情页", listOf(),  TopicActivity::class)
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
        // Only the anonymous callable is handed over here. No QuestionServiceImpl is built until
        // that callable's getRaw is called.
        ServiceManager.register(QuestionService::class, "", object : SingletonCallable<QuestionServiceImpl>() {
            override fun getRaw(): QuestionServiceImpl = QuestionServiceImpl()
        })
    }

    override fun destroySpi() {
        // Uses the same class and empty name as the register call in initSpi; a different pair
        // would not match that registration.
        ServiceManager.unregister(QuestionService::class, "")
    }

    override fun destroyFragment() {
    }

}
