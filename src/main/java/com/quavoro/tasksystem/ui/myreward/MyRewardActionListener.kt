package com.quavoro.tasksystem.ui.myreward

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.ui.dialog.AwardLinkCodeDialog
import com.quavoro.tasksystem.ui.dialog.AwardPicDialog

/**
 * One listener type serves three uses, picked by actionId: 0 takes load states, 1 shares a reward,
 * any other id opens a reward dialog. value is cast without a check, so a wrong type throws
 * ClassCastException.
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

    private fun invokeRewardLoadStates(combinedLoadStates: CombinedLoadStates) {
        val binding = activity.binding
        when (val refreshState = combinedLoadStates.source.refresh) {
            is LoadState.NotLoading -> {
                // While stateLayout is detached, a finished refresh changes nothing, and the
                // spinner is not stopped either.
                if (binding.stateLayout.isAttachedToWindow) {
                    binding.swipeRefresh.isRefreshing = false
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
                // The full-screen loading state shows only for an empty list; during
                // pull-to-refresh the swipe spinner already shows progress.
                if (activity.rewardAdapter.itemCount == 0 && !binding.swipeRefresh.isRefreshing) {
                    binding.stateLayout.showLoadingState()
                }
            }

            is LoadState.Error -> {
                // The error state is shown whatever the item count, even over content already
                // loaded.
                binding.stateLayout.showErrorState(refreshState.error.message)
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun invokeShare(reward: RewardModel) {
        // Sharing logs the same task_1000071 event as opening a reward, then a share event.
        activity.daPage.track("Task", "task_1000071", reward.uuid)

        activity.daPage.track("share", "sxs_1000088", reward.uuid)

        RewardShareDialog(activity).show()
    }

    private fun invokeExpandReward(any: Any) {
        any as RewardModel
        activity.daPage.track("Task", "task_1000071", any.uuid)

        // Each reward type gets its own dialog and tracking codes; the codes across all branches
        // are 0 to 11, each used once.
        when (any.rewardType()) {
            RewardModel.RewardType.NORMAL_COUPONS_INCOME -> {
                // Coupons show couponCode, while the pan and link types show detail; only the pan
                // type passes imageUrl.
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.couponCode, null,
                    any.contentType, any.rewardType()
                )
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.uuid, 7)
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.uuid, 10)
                dialog.show(activity.supportFragmentManager, "coupon")
            }

            RewardModel.RewardType.CERTIFICATE_INCOME -> {
                val dialog = AwardPicDialog.newInstance(any.url, any.contentType)
                dialog.showUserName(any.userName)
                dialog.onSaveCallback =
                    TaskRewardTrackAction(activity, any.uuid, 3)
                dialog.onDismissCallback =
                    TaskRewardTrackAction(activity, any.uuid, 4)
                dialog.onCancelCallback =
                    TaskRewardTrackAction(activity, any.uuid, 5)
                dialog.show(activity.supportFragmentManager, "certificate")
            }

            RewardModel.RewardType.REWARD_PAN_LINK -> {
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.detail, any.imageUrl,
                    any.contentType, any.rewardType()
                )
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.uuid, 11)
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.uuid, 0)
                dialog.show(activity.supportFragmentManager, "pan")
            }

            RewardModel.RewardType.NORMAL_PIC_URL -> {
                val dialog = AwardPicDialog.newInstance(any.url, any.contentType)
                dialog.showRewardName(any.rewardName)
                dialog.onSaveCallback =
                    TaskRewardTrackAction(activity, any.uuid, 6)
                dialog.onDismissCallback =
                    TaskRewardTrackAction(activity, any.uuid, 8)
                dialog.onCancelCallback =
                    TaskRewardTrackAction(activity, any.uuid, 9)
                dialog.show(activity.supportFragmentManager, "img")
            }

            RewardModel.RewardType.NORMAL_LINK_CODE -> {
                val dialog = AwardLinkCodeDialog.newInstance(
                    any.rewardName, any.detail, null,
                    any.contentType, any.rewardType()
                )
                dialog.leftCallback =
                    TaskRewardTrackAction(activity, any.uuid, 1)
                dialog.rightCallback =
                    TaskRewardTrackAction(activity, any.uuid, 2)
                dialog.show(activity.supportFragmentManager, "link")
            }

            else -> {}
        }
        // Logged for every reward type, including types that open no dialog.
        activity.daPage.track("Task", "task_1000072", any.uuid)
    }
}
