/*
 * Implements ResumeService, registered as a singleton through ServiceAnno, by delegating to this
 * module's pieces. Suspend calls forward to resumeApi or newApi and return their responses
 * unchanged, and navigation calls hand off to each activity's start or createIntent helper. Two
 * methods configure and show a ResumeShortInputContentDialog. The class holds no state of its own,
 * so its methods do not depend on call order.
 */
package com.quavoro.resume.service

import android.content.Context
import android.content.Intent
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.resume.api.newApi
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity
import com.quavoro.resume.ui.attachmentresume.choose.ChooseAttachmentActivity
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.chooseindustry.ChooseIndustryActivity
import com.quavoro.resume.ui.detail.ResumeDetailActivity
import com.quavoro.resume.ui.dialog.EditType
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.resolve.ResolveResumeActivity
import com.quavoro.resume_export.ResumeService
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.xiaojinzi.component.anno.ServiceAnno

/**
 * [ResumeService]实现类
 */
@ServiceAnno(value = [ResumeService::class], singleTon = true)
internal class ResumeServiceImpl : ResumeService{
    /**
     * The response may be null and is passed through exactly as resumeApi returns it.
     */
    override suspend fun getResumeSummary(): BaseResponse<ResumeSummaryResponse>? {
        return resumeApi.getResumeSummary()
    }

    override fun startChooseAttachmentFromMine(context: Context) {
        ChooseAttachmentActivity.start(context)
    }

    override suspend fun loadParseResumeTips(): AppResponse<ParseTipsModel> {
        return resumeApi.loadParseResumeTips()
    }

    override fun gotoAttachmentResumeActivity(context: Context, model: ResumeSummaryResponse?) {
        AttachmentResumeActivity.start(context, model)
    }

    override fun gotoResolveResumeActivity(context: Context, parseId: Int) {
        // The argument order is swapped here because the activity's start takes parseId first.
        ResolveResumeActivity.start(parseId, context)
    }

    override fun gotoResumeDetailActivity(context: Context) {
        ResumeDetailActivity.start(context)
    }

    override fun getChooseCityActIntent(
        context: Context,
        selected: ArrayList<String>?
    ): Intent {
        // A null selection becomes an empty list, so createIntent is never given null.
        return ChooseCityActivity.createIntent(context, selected ?: arrayListOf())
    }

    override fun getChooseIndustryActIntent(
        context: Context,
        selected: ArrayList<String>?,
        maxCount: Int
    ): Intent {
        // Unlike the city intent, selected is stored as given, so a null selection becomes a null
        // extra under intent_default, and maxCount goes under count.
        return  Intent(context, ChooseIndustryActivity::class.java).apply {
            putStringArrayListExtra("intent_default", selected)
            putExtra("count", maxCount)
        }
    }

    /**
     * Sets up school input with the title 学校 (school), a hint asking for the school, a maximum
     * length of 80, a limit of 4 and tags shown.
     */
    override fun showEditSchoolDialog(context: Context, content: String, sureListener: (String) -> Unit) {
        val dialog = ResumeShortInputContentDialog(context)
        dialog.setShowList(true)
        dialog.setTitleText("学校")
        dialog.setText(content)
        dialog.setHint("请输入你的学校")
        dialog.setMaxLength(80)
        dialog.setLimit(4)
        dialog.showTags()
        dialog.setEditType(EditType.School)
        // showConfirm wires sureListener to the dialog before it is shown.
        ResumeShortInputContentDialog.showConfirm(dialog, sureListener)
        dialog.show()
    }

    override fun showEditMajorDialog(
        context: Context,
        content: String,
        sureListener: (String) -> Unit
    ) {
        // Uses the same dialog as the school editor but for majors, with a maximum length of 30, a
        // limit of 2 and no showTags call.
        val dialog = ResumeShortInputContentDialog(context)
        dialog.setTitleText("专业")
        dialog.setShowList(true)
        dialog.setText(content)
        dialog.setHint("请输入你的专业")
        dialog.setMaxLength(30)
        dialog.setLimit(2)
        dialog.setEditType(EditType.Major)
        ResumeShortInputContentDialog.showConfirm(dialog, sureListener)
        dialog.show()
    }

    override suspend fun getMajorAdvice(keywords: String): BaseResponse<List<String>> {
        return newApi.getMajorAdvice(keywords)
    }
}
