/*
 * Routes one kind of screen event to its handler, chosen by the actionId the instance was built
 * with: 0 treats the value as paging load states and switches the screen between loading, empty,
 * error and content; 1 logs two events for a reward and opens the share dialog; any other id
 * treats the value as a reward and opens the dialog that matches its type. All handlers work
 * through the activity's binding, rewardAdapter, daPage and supportFragmentManager. Each value is
 * cast without a check, so a value of the wrong type throws ClassCastException.
 */
package com.quavoro.tasksystem.ui.myreward

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.ui.dialog.AwardLinkCodeDialog
import com.quavoro.tasksystem.ui.dialog.AwardPicDialog

/**
 * The actionId is fixed for the life of the instance, so separate instances can serve as separate
 * Function1<Any, Unit> callbacks that share this one class.
 */
class MyRewardActionListener(private val activity: MyRewardActivity, private val actionId: Int): Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (actionId) {
            0 ->
                // 获取奖励数据变化
                invokeRewardLoadStates(value as CombinedLoadStates)

            1 ->
                // 分享奖励
                invokeShare(value as RewardModel)

            else ->
                // 点击奖励
                invokeExpandReward(value)
        }
    }

    /**
     * Only the source's refresh state is read; append and prepend states never change what the
     * screen shows.
     */
    private fun invokeRewardLoadStates(combinedLoadStates: CombinedLoadStates) {
        val binding = activity.binding
        when (val refreshState = combinedLoadStates.source.refresh) {
            is LoadState.NotLoading -> {
                // Nothing happens unless stateLayout is attached to a window, so a NotLoading that
                // arrives after the view has detached leaves the spinner and the current state as
                // they are.
                if (binding.stateLayout.isAttachedToWindow) {
                    binding.refreshLayout.isRefreshing = false
                    // A finished refresh with zero items means the user has no rewards yet, so the
                    // empty state offers a button that leads to getting one.
                    if (activity.rewardAdapter.itemCount == 0) {
                        val emptyClick = {
                            activity.jumpToGetReward()
                        }
                        binding.stateLayout.showEmptyState(
                            "还没有领取过奖励~",
                            "去领取",
                            emptyClick
                        )
                    } else {
                        binding.stateLayout.showContent()
                    }
                }
            }

            is LoadState.Loading -> {
                // The full-screen loader appears only when nothing is shown yet and no
                // pull-to-refresh is running, so a pull keeps the old items on screen under its
                // own spinner.
                if (activity.rewardAdapter.itemCount == 0 && !binding.refreshLayout.isRefreshing) {
                    binding.stateLayout.showLoadingState()
                }
            }

            is LoadState.Error -> {
                // The error's message may be null and is passed on as it is; the pull spinner is
                // stopped in this case too.
                binding.stateLayout.showErrorState(refreshState.error.message)
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private fun invokeShare(reward: RewardModel) {
        // Both events carry the same taskId and are logged before the dialog opens.
        activity.daPage.addEvent("Task", "task_1000071", reward.taskId)

        activity.daPage.addEvent("share", "sxs_1000088", reward.taskId)

        RewardShareDialog(activity).show()
    }

    private fun invokeExpandReward(any: Any) {
        // After this cast, any is smart-cast to RewardModel for the rest of the method.
        any as RewardModel
        activity.daPage.addEvent("Task", "task_1000071", any.taskId)

        when (any.toRewardType()) {
            RewardModel.RewardType.COUPON -> {
                // Coupons pass their code as the second argument with no third value; PAN passes
                // url and password, and LINK passes url with null.
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.code, null,
                    any.description, any.toRewardType()
                )
                // Each dialog button is wired to a TaskRewardTrackAction that holds the reward's
                // taskId and a fixed number; the numbers are different for every button of every
                // type.
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.taskId, 7)::invoke
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.taskId, 10)::invoke
                dialog.show(activity.supportFragmentManager, "coupon")
            }

            RewardModel.RewardType.CERTIFICATE -> {
                // Certificates show backImg under the user's nickName, while IMG rewards show
                // imgUrl under the rewardName.
                val dialog = AwardPicDialog.newInstance(any.backImg, any.description)
                dialog.showUserName(any.nickName)
                dialog.onSaveCallback =
                    TaskRewardTrackAction(activity, any.taskId, 3)::invoke
                dialog.onShareCallback =
                    TaskRewardTrackAction(activity, any.taskId, 4)::invoke
                dialog.onCancelCallback =
                    TaskRewardTrackAction(activity, any.taskId, 5)::invoke
                dialog.show(activity.supportFragmentManager, "certificate")
            }

            RewardModel.RewardType.PAN -> {
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.url, any.password,
                    any.description, any.toRewardType()
                )
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.taskId, 11)::invoke
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.taskId, 0)::invoke
                dialog.show(activity.supportFragmentManager, "pan")
            }

            RewardModel.RewardType.IMG -> {
                val dialog = AwardPicDialog.newInstance(any.imgUrl, any.description)
                dialog.showRewardName(any.rewardName)
                dialog.onSaveCallback =
                    TaskRewardTrackAction(activity, any.taskId, 6)::invoke
                dialog.onShareCallback =
                    TaskRewardTrackAction(activity, any.taskId, 8)::invoke
                dialog.onCancelCallback =
                    TaskRewardTrackAction(activity, any.taskId, 9)::invoke
                dialog.show(activity.supportFragmentManager, "img")
            }

            RewardModel.RewardType.LINK -> {
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.url, null,
                    any.description, any.toRewardType()
                )
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.taskId, 1)::invoke
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.taskId, 2)::invoke
                dialog.show(activity.supportFragmentManager, "link")
            }

            else -> {}
        }
        // This runs for every reward type, including the else case in which no dialog opens;
        // task_1000071 is logged before the dialog.
        activity.daPage.addEvent("Task", "task_1000072", any.taskId)
    }
}
