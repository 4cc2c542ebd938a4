/*
 * Declares the resume module to the component framework: eight page routes and one service
 * registration. initRouterList maps URLs to activities, most of them under the configured default
 * scheme. initSpi registers ResumeService, and destroySpi removes it under the same class and
 * empty name. The application, interceptor, regex route and degrade collections are all empty, and
 * the fragment hooks do nothing.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import androidx.annotation.Keep
import com.quavoro.resume.service.ResumeServiceImpl
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.chooseindustry.ChooseIndustryActivity
import com.quavoro.resume.ui.detail.ResumeDetailActivity
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.preview.PreviewResumeActivity
import com.quavoro.resume.ui.preview.snap.PreviewSnapResumeActivity
import com.quavoro.resume.ui.resolve.ResolveResumeActivity
import com.quavoro.resume_export.ResumeService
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

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class ResumeModuleGenerated: ModuleImpl() {

    override val priority: Int
        get() = 0
    override val moduleName: String
        get() = "resume"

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
            RouterBean(regExFlag, "${scheme}://resume/attachment", "", listOf(),  AttachmentResumeActivity::class),
            RouterBean(regExFlag, "shixisengunit://unit/city", "选择城市", listOf(),  ChooseCityActivity::class),
            RouterBean(regExFlag, "shixisengunit://unit/industry", "期望行业", listOf(),  ChooseIndustryActivity::class),
            RouterBean(regExFlag, "${scheme}://resume/online", "在线简历", listOf(),  ResumeDetailActivity::class),
            RouterBean(regExFlag, "${scheme}://resume/online/user_info", "编辑个人信息", listOf(),  EditPersonalInfoActivity::class),
            RouterBean(regExFlag, "${scheme}://resume/online/preview", "", listOf(),  PreviewResumeActivity::class),
            RouterBean(regExFlag, "${scheme}://resume/snap", "", listOf(),  PreviewSnapResumeActivity::class),
            RouterBean(regExFlag, "${scheme}://resume/online/ocr", "解析简历页", listOf(),  ResolveResumeActivity::class)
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
        // Only the anonymous callable is registered here; a ResumeServiceImpl is constructed in
        // getRaw, not at this point.
        ServiceManager.register(ResumeService::class, "", object : SingletonCallable<ResumeServiceImpl>() {
            override fun getRaw(): ResumeServiceImpl = ResumeServiceImpl()
        })
    }

    override fun destroySpi() {
        // Must name the same class and empty name as the register call in initSpi, or it would not
        // match that registration.
        ServiceManager.unregister(ResumeService::class, "")
    }

    override fun destroyFragment() {
    }

}
