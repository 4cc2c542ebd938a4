/*
 * Turns fragment events into UI and network actions: the type given at construction picks one
 * branch, and each invoke casts its argument to what that branch expects, so a mismatched pairing
 * throws ClassCastException. Branches read and write AttentionFragment's binding, adapter and view
 * model, and the count branch also pushes a combined total to a hosting UserCenterActivity.
 */
package com.quavoro.question.ui.center.fragment.attention

import android.view.View
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import androidx.core.content.ContextCompat
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.question.R
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AttentionModel
import com.quavoro.question.model.request.FocusTargetRequest
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.utils.Utils
import kotlin.coroutines.EmptyCoroutineContext

class AttentionEventHandler(
    private val f: AttentionFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {

            // 取消关注
            0 -> {
                data as AttentionModel
                val vm = f.viewModel
                // Both view-model hooks receive the task before start() is called on it.
                val task = vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    // topicId wins when both ids are set; with neither, the block ends without a
                    // request, so cancelledModel and count stay unchanged.
                    val id = data.topicId ?: data.questionId ?: return@launchCatchLazy
                    questionApi.deleteFocus(FocusTargetRequest(id, vm.focusType))
                    vm.cancelledModel.value = data
                    // Only an existing count is decremented, e.g. 5 becomes 4, while an unset
                    // count stays unset.
                    vm.count.value?.let { vm.count.value = it - 1 }
                }
                vm.onProgress(task)
                vm.onErrorTips(task)
                task.start()
            }

            // 点击【话题】
            1 -> {
                data as View
                // Clicking the already selected topic tab does nothing; otherwise the skeleton is
                // shown with true and the tab flips.
                if (!f.binding.moreTextView.isSelected) {
                    f.showSkeleton(true)
                    f.switchTab()
                }
            }

            // 点击【问题】
            2 -> {
                data as View
                if (!f.binding.findMoreTextView.isSelected) {
                    f.showSkeleton(false)
                    f.switchTab()
                }
            }

            // 点击话题
            3 -> {
                data as AttentionModel
                data.topicId?.let {
                    TopicActivity.start(f.requireContext(), it)
                }
            }

            // 点击问题
            4 -> {
                data as AttentionModel
                data.questionId?.let {
                    QuestionDetailActivity.start(f.requireContext(), it)
                }
            }

            // 更新LoadState
            5 -> {
                data as LoadState
                f.adapterHelper.trailingLoadState = data
            }

            // 更新列表
            6 -> {
                data as List<AttentionModel>?
                f.binding.srl.isRefreshing = false
                // The pull-to-refresh spinner is cleared first, then the list goes to the adapter
                // with an AttentionLoadRunnable as submitList's callback.
                val callback = AttentionLoadRunnable(f, 0)
                f.adapter.submitList(data, callback)
            }

            // 更新空视图
            7 -> {
                val empty = f.emptyBinding
                // A null Throwable means the first page loaded empty, so the no-content text and
                // icon show; otherwise the error's message and the failure icon are shown.
                data as Throwable?
                if (null == data) {
                    empty.text.text = "暂无关注内容"
                    empty.icon.setImageDrawable(ContextCompat.getDrawable(f.requireContext(), R.drawable.icon_empty2))
                } else {
                    empty.text.text = data.message
                    empty.icon.setImageDrawable(ContextCompat.getDrawable(f.requireContext(), R.drawable.icon_load_fail))
                }
            }

            8 -> {
                data as AttentionModel
                f.adapter.remove(data)
            }

            else -> {
                // A null count is ignored; any other value must be an Int.
                if (null == data) return
                val count = data as Int
                // focusType 2 updates the topic label, any other value the question label.
                if (f.viewModel.focusType == 2) {
                    f.binding.moreTextView.text = "话题 $count"
                } else {
                    f.binding.findMoreTextView.text = "问题 $count"
                }
                // Outside UserCenterActivity only the label changes.
                val activity = (f.activity as? UserCenterActivity)?: return
                // 另一个count
                val otherCount = when (f.viewModel.focusType) {
                    2 -> {
                        activity.counts.topicCount = count
                        activity.counts.questionCount
                    }
                    else -> {
                        activity.counts.questionCount = count
                        activity.counts.topicCount
                    }
                }
                activity.setTab(
                    UserCenterActivity.TabType
                        .AttentionTab("关注 ${Utils.formatCount(count + otherCount)}")
                )
            }
        }
    }
}
