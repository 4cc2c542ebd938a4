/*
 * Handles the submit click on the opinion screen: it hides the keyboard and first checks for a
 * fixed input pair that opens a preview prompt instead. Otherwise it requires both fields and
 * builds one text from the activity's lazy values and the inputs. That text goes to
 * OpinionVM.advice, and an analytics event is recorded.
 */
package com.quavoro.setting.ui.feedback.opinion

import android.view.View
import com.lxj.xpopup.XPopup
import com.quavoro.dalibrary.DAHelper
import com.quavoro.module_course_export.EduService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting.databinding.SetActivityOpinionBinding

class OpinionSubmitHandler(private val activity: OpinionActivity,
                           private val binding: SetActivityOpinionBinding) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        activity.hideSoftInput()
        // contactInput holds the opinion (et_opinion) and contentInput the contact (et_num).
        // A fixed content/contact pair opens the preview-version input instead of submitting
        val isPreview = binding.contactInput.text.toString().trim() == "课程频道预览"
                && binding.contentInput.text.toString().trim() == "preview@company.example"
        // The popup's confirm action passes the typed text to EduService if that service is
        // registered; nothing is submitted.
        if (isPreview) {
            XPopup.Builder(activity)
                .isViewMode(true)
                .autoDismiss(true)
                .asInputConfirm(
                    "请输入预览版本考", "",
                    { text -> ServiceManager.get(EduService::class)?.startPreview(activity, text) }
                )
                .show()
            return
        }
        // These checks use the untrimmed text, so whitespace-only input passes.
        if (binding.contactInput.text.isNullOrEmpty()) {
            activity.showToast("意见不能为空")
            return
        }
        if (binding.contentInput.text.isNullOrEmpty()) {
            activity.showToast("联系方式不能为空")
            return
        }

        // For example, lazyValue "A", lazyOther "B", opinion "slow" and contact "123" give "A B:
        // slow，联系方式: 123".
        val content = activity.lazyValue.value + " " + activity.lazyOther + ": " +
                binding.contactInput.text +
                "，联系方式: " + binding.contentInput.text.toString().trim()
        activity.viewModel.advice(content)
        // The event is recorded once the request is queued, before any server response.
        DAHelper.addEvent("", "Setup", "sxs_1000025")
    }
}
