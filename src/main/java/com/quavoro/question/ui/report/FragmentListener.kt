/*
 * Runs one of several report-screen actions on the given ReportActivity, chosen by the index
 * passed at construction. The argument p1 carries the data for that action: a list of reasons, the
 * chosen reason or an error message. Every branch works through the activity's binding and its
 * shared viewModel.request, and invoke returns Unit on every path.
 */
package com.quavoro.question.ui.report

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.api.questionApi
import com.xiaojinzi.component.impl.Router
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Indexes 0 to 5 each pick a branch, and any other index falls to the final branch, which shows a
 * success toast and closes the activity.
 */
class FragmentListener(private val activity: ReportActivity, private val index: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val content = activity.binding.descriptionInput.text.toString().trim()
                // An empty description blocks submission only when the chosen reason is "其他"; with
                // any other reason an empty string is stored and sent.
                if (content.isEmpty() && activity.viewModel.request.reason == "其他") {
                    activity.showToast("请输入描述")
                    return Unit
                }
                activity.viewModel.request.description = content
                val vm = activity.viewModel
                // The job is created lazily, so onProgress and onErrorTips are attached before
                // job.start() runs the request body.
                val job = vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    questionApi.reportContent(vm.request)
                    vm.reportDone.value = Unit
                }
                vm.onProgress(job)
                vm.onErrorTips(job)
                job.start()
            }

            1 -> {
                // A null list returns early and leaves the state layout and the adapter untouched.
                val list = p1 as List<String>? ?: return Unit
                activity.binding.stateLayout.showContent()
                activity.reasonAdapter.value.reasons = list
                activity.reasonAdapter.value.notifyDataSetChanged()
            }

            2 -> {
                Router.with(activity).host("other").path("service").forward()
            }

            3 -> {
                val reason = p1 as String
                activity.viewModel.request.reason = reason
                activity.binding.formContainer.visibility = View.VISIBLE
                activity.binding.submitContainer.visibility = View.VISIBLE
                // The button is enabled only when a reason has been set; for example, an empty
                // string "" leaves it disabled.
                activity.binding.submitButton.isEnabled =
                    !activity.viewModel.request.reason.isNullOrEmpty()
            }

            4 -> {
                activity.finish()
            }

            5 -> {
                // The message may be null and is passed to the empty state together with a
                // ReportLazyProvider built with index 1.
                val msg = p1 as String?
                activity.binding.stateLayout.showEmptyState(msg, "刷新", ReportLazyProvider(activity, 1))
            }

            else -> {
                activity.showToast("举报成功")
                activity.finish()
            }
        }
        return Unit
    }
}
