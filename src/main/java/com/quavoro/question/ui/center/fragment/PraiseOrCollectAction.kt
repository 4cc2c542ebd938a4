/*
 * Runs list callbacks for the praise or collection screen, choosing one by [id] and casting
 * [target] to suit it. Ids 0 to 3 need a PraiseOrCollectFragment, and any other id needs a
 * PraiseOrCollectVM. Id 0 deletes an item and then changes the view model's items and totalCount.
 * The last branch stores a page total that the paging source reports.
 */
package com.quavoro.question.ui.center.fragment

import com.xiaojinzi.component.impl.Router
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.question.R
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.model.request.CollectTargetRequest
import com.quavoro.question.api.questionApi
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.utils.Utils
import com.quavoro.question_export.QuestionModel
import com.quavoro.skeleton.view.SkeletonRecyclerView
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max

// Callbacks of the fragment and view model, selected by [id].
class PraiseOrCollectAction(val target: Any, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (id) {
            0 -> with(target as PraiseOrCollectFragment) {
                val itemId = p as Long
                val vm = viewModel
                // The job is created lazily so the progress and error hooks below are attached
                // before start() runs it. The delete call comes first, so if it throws, the list
                // and count are left unchanged.
                vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    if (!vm.isPraisePage) {
                        val req = CollectTargetRequest(itemId, 4)
                        questionApi.deleteCollect(req)
                    } else {
                        val req = AgreeTargetRequest(itemId, 4)
                        questionApi.deleteAgree(req)
                    }
                    // The new list holds the item id first, followed by the ids already in the
                    // flow, and it replaces the flow's value.
                    val list = MutableList(1) { itemId }
                    list.addAll(vm.items.value)
                    vm.items.value = list
                    // The count drops by one but never below zero. For example, 1 becomes 0, and
                    // an unset count gives max(-1, 0) = 0.
                    vm.totalCount.value = max((vm.totalCount.value ?: 0) - 1, 0)
                }.apply {
                    vm.onProgress(this)
                    vm.onErrorTips(this)
                    start()
                }
            }

            1 -> with(target as PraiseOrCollectFragment) {
                with(p as ViewGroup) {
                    // The skeleton is inflated without being attached and then added to the group
                    // explicitly. The cast throws if the layout's root is not a
                    // SkeletonRecyclerView.
                    layoutInflater.inflate(R.layout.layout_skeleton_question_list, this, false).apply {
                        addView(this)
                    } as SkeletonRecyclerView
                }
            }

            2 -> with(target as PraiseOrCollectFragment) {
                // A null count returns early and leaves the tab unchanged.
                val count = p as Int? ?: return
                // The tab changes only when the hosting activity is a UserCenterActivity.
                if (isPraisePage) {
                    (activity as? UserCenterActivity)?.setTab(UserCenterActivity.TabType.PraiseTab("赞同 ${Utils.formatCount(count)}"))
                } else {
                    (activity as? UserCenterActivity)?.setTab(UserCenterActivity.TabType.CollectionTab("收藏 ${Utils.formatCount(count)}"))
                }
            }

            3 -> with(target as PraiseOrCollectFragment) {
                with(p as QuestionModel) {
                    // The model's answerId is passed under the "id" key.
                    Router.with(requireContext()).host("qa").path("answer").putLong("id", answerId).forward()
                }
            }

            else -> with(target as PraiseOrCollectVM) { totalCount.value = p as Int }
        }
    }

}
