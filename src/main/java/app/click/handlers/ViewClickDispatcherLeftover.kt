/*
 * Handles clicks for many screens through one listener class. The type number set at construction
 * picks a branch, and target and argument are cast to the types that branch needs. A type with no
 * branch of its own falls to the else branch, which treats target as a MessageModel, so unmatched
 * objects fail at that cast. Most branches close a dialog or popup and then pass the click, or a
 * chosen value, to a callback held in argument. Others toggle views, animate, record analytics
 * events or open screens.
 */
package app.click.handlers

// Branches of ViewClickDispatcher that nothing in the tree calls (10 runs in CityListAdapter, 25 in
// TaskSignItemVH, 6 in the community homepage's UserInfoBannerAdapter). Kept out of the build for good
// (build-excludes.txt, with the cross-feature dispatchers): they name screens and members of other parts and versions.

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quavoro.activity.PushActivity
import com.quavoro.alumni.ui.positions.PositionsListClickListener
import com.quavoro.alumni.ui.positions.SortPopupView
import com.quavoro.baselibrary.dialog.SlideSelectorDialog
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.baselibrary.widget.SwitchClickListener
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityPublishBinding
import com.quavoro.community.databinding.CommunityItemNoticeBinding
import com.quavoro.community.model.response.CommunityNoticeResponse
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.ui.publish.CommunityPublishActivity
import com.quavoro.community.ui.treeholeletters.HeaderAdapter
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.position.PositionInfoAction
import com.quavoro.job.ui.position.dialog.DeliverExternalDialog
import com.quavoro.job.ui.search.company.SearchCompanyAdapter
import com.quavoro.job.ui.search.intern.SearchInternAdapter
import com.quavoro.message.ui.deliver.DeliverHistoryActivity
import com.quavoro.message.ui.home.MsgHomeClickListener
import com.quavoro.message.ui.home.MsgHomeDeleteBackHandler
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.message.ui.home.dialog.OpenNotificationDialog
import com.quavoro.question.databinding.QaItemMsgEndorseAnswerBinding
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.dialog.DispatchRunnable
import com.quavoro.resume.ui.dialog.ChangeAvatarDialog
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoSupplier
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.student.user.databinding.StuUserActivityVerifyCodeBinding
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.ui.dialog.UpdatePunchInDialog
import com.quavoro.tasksystem.ui.home.adapter.vh.TaskSignItemVH
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.ui.live.LiveDialogHandler
import com.quavoro.tv.ui.live.LiveOptionHandler
import com.quavoro.tv.ui.live.ClickCallback
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.LiveGroupDismissedDialog
import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Shared [View.OnClickListener] for many screens: [type] selects the action,
 * [target] and [argument] carry the objects that action works on.
 */
class ViewClickDispatcherLeftover(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : View.OnClickListener {
    /**
     * v is the clicked view. Kinds 3 and 4 flip its selected state, kind 26 disables it, and kinds
     * 18, 19 and 27 and both sort branches forward it to their callbacks.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Kind 0 dismisses the selector, then reads the picker's current item. When the
                // index is outside the items, for example currentItem 5 with three items,
                // getOrNull gives null and the callback is skipped. An item that is not a String
                // throws at the cast.
                val dialog = target as SlideSelectorDialog
                dialog.dismiss()
                val index = dialog.binding.picker.currentItem
                (dialog.items.getOrNull(index) as String?)?.let { item ->
                    (argument as (String) -> Unit).invoke(item)
                }
            }
            2 -> {
                // Kind 2 hands the activity, the intent held in argument, and the clicked view to
                // PushActivity.onPushClick.
                PushActivity.onPushClick(target as PushActivity, argument as Intent, v)
            }
            16 -> {
                // Kind 16 passes the ad to AppService with source "tdfk" when one is registered.
                // The page event with the ad's campaign uuid is recorded even when no service is
                // found.
                val service = ServiceManager.get(AppService::class)
                val activity = target as DeliverHistoryActivity
                val adBean = argument as AdBean
                service?.onAdClick(activity, adBean, "tdfk", null)
                activity.daPage.reportPageEvent("ads", "ads_1000040", adBean.campaignUuid)
            }
            // Kind 27 closes the dialog before forwarding the click to the callback in argument.
            27 -> {
                (target as LiveGroupDismissedDialog).dismiss()
                (argument as ClickCallback).onClick(v)
            }
            // Kind 28 closes the vote dialog, then reads its default value and the adapter's
            // selected ids and passes both to the handler.
            28 -> {
                val dialog = target as VoteMultipleChoiceDialog
                dialog.dismiss()
                val value = dialog.defaultValue
                val response = dialog.adapter.selectedIds
                (argument as LiveDialogHandler).invoke(value, response)
            }
            // Kinds 20, 21 and 22 run the same steps: close the avatar dialog, then run the
            // supplier held in argument.
            20 -> {
                (target as ChangeAvatarDialog).dismiss()
                (argument as EditPersonalInfoSupplier).invoke()
            }
            21 -> {
                (target as ChangeAvatarDialog).dismiss()
                (argument as EditPersonalInfoSupplier).invoke()
            }
            22 -> {
                (target as ChangeAvatarDialog).dismiss()
                (argument as EditPersonalInfoSupplier).invoke()
            }
            25 -> {
                // Kind 25 expands or collapses a task row. beginDelayedTransition is called before
                // the visibility flip so that the flip is animated: bounds change, then fade in,
                // in sequence over 200 ms. The visibility read before the flip decides the
                // direction.
                val task = argument as TaskModel.Task
                val vh = target as TaskSignItemVH
                val transition = TransitionSet().apply {
                    setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                    addTransition(ChangeBounds())
                    addTransition(Fade(Fade.IN))
                    setDuration(200L)
                    setInterpolator(vh.decelerateInterpolator)
                }
                TransitionManager.beginDelayedTransition(vh.recyclerView, transition)

                val binding = vh.binding
                val isVisible = binding.linearContainer.visibility == View.VISIBLE
                binding.linearContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
                val iconView = binding.statusIcon

                // Collapsing turns the arrow back, expanding flips it over
                if (isVisible) {
                    ViewCompat.animate(iconView).apply {
                        setDuration(200L)
                        setInterpolator(vh.decelerateInterpolator)
                        rotation(0.0f)
                        start()
                    }
                    // Collapsing reports task_1000027 with the task's signId.
                    DAHelper.reportEvent("wdrw", "Task", "task_1000027", task.signId)
                } else {
                    ViewCompat.animate(iconView).apply {
                        setDuration(200L)
                        setInterpolator(vh.decelerateInterpolator)
                        rotation(180.0f)
                        start()
                    }
                    // Expanding reports task_1000026 with the same signId.
                    DAHelper.reportEvent("wdrw", "Task", "task_1000026", task.signId)
                }
            }
            24 -> {
                // Kind 24 gives the sign data in argument to the confirm callback before closing
                // the dialog. When onConfirm is null, the dialog still closes and the event with
                // the dialog's taskId is still recorded.
                val dialog = target as UpdatePunchInDialog
                dialog.onConfirm?.invoke(argument as TaskModel.Task.SignData)
                dialog.dismiss()
                DAHelper.reportEvent("wdrw", "Task", "task_1000038", dialog.taskId)
            }
            26 -> {
                // Kind 26 submits an answer. The adapter and the clicked button are disabled
                // first, so further taps on the options and the button are blocked after one
                // submit. The correct and wrong id lists are cleared before being filled again.
                val dialog = target as AnswerMultipleChoiceDialog
                val adapter = dialog.adapter
                adapter.enabled = false
                v.isEnabled = false
                val selected = adapter.selectedIds
                val correctIds = adapter.correctIds.apply { clear() }
                val wrongIds = adapter.wrongIds.apply { clear() }
                var correctCount = 0
                for (opt in adapter.options) {
                    val option = opt as IMAnswerMessage.Option
                    val isSelected = option.id in adapter.selectedIds
                    if (option.isCorrect == 1) correctCount++
                    if (isSelected) {
                        if (option.isCorrect == 1) wrongIds.add(option.id) else correctIds.add(option.id)
                    }
                }
                val status = if (correctIds.isEmpty() && wrongIds.size == correctCount) 1 else 2
                (argument as LiveOptionHandler).onAnswerSubmitted(dialog.selectedCount, selected, status)
                // After the handler has been called, the selection is cleared, the list is redrawn
                // and the content is hidden.
                adapter.selectedIds.clear()
                adapter.notifyDataSetChanged()
                dialog.binding.contentView.visibility = View.GONE
                // DispatchRunnable with kind 8 runs on the dialog's handler 3000 ms after the
                // submit.
                dialog.handler.postDelayed(DispatchRunnable(dialog, 8), 3000L)
            }
            17 -> {
                // Kind 17 closes the option dialog, then passes the dialog's model to the delete
                // handler.
                val dialog = target as MessageOptionDialog
                dialog.dismiss()
                (argument as MsgHomeDeleteBackHandler).invoke(dialog.model)
            }
            // Kinds 18 and 19 run the same steps: close the notification dialog, then forward the
            // click to the listener in argument.
            18 -> {
                (target as OpenNotificationDialog).dismiss()
                (argument as MsgHomeClickListener).onClick(v)
            }
            23 -> {
                // Kind 23 clears the typed code before asking the activity to send a new
                // verification code.
                val activity = argument as VerifyCodeActivity
                (target as StuUserActivityVerifyCodeBinding).authCodeInputView.setText("")
                activity.sendVerifyCode()
            }
            7 -> {
                // Kind 7 opens the commenter's homepage, using the context of the item binding's
                // root layout; anonymous comments open nothing.
                val info = target as CommunityNoticeResponse.CommentInfo
                if (!info.isAnonymous) {
                    val context = (argument as CommunityItemNoticeBinding).rootLayout.context
                    CommunityHomepageActivity.Companion.start(context, info.userId)
                }
            }
            9 -> {
                // Kind 9 hides the header's hint group, then tells the adapter through
                // onHintClosed.
                val view = target as HeaderAdapter.HeaderView
                view.binding.groupHint.visibility = View.GONE
                (argument as HeaderAdapter).onHintClosed.invoke()
            }
            // Kind 12 runs the position action first, then dismisses the external delivery dialog
            // held in argument.
            12 -> {
                (target as PositionInfoAction).invoke()
                (argument as DeliverExternalDialog).dialog.dismiss()
            }
            // Kinds 3 and 4 mirror each other: each clears the other sort option, flips the
            // clicked one, forwards the click and closes the popup. Kind 3 clears sortDefault;
            // kind 4 clears sortOther.
            3 -> {
                val popupView = target as SortPopupView
                popupView.binding.sortDefault.isSelected = false
                v.isSelected = !v.isSelected
                (argument as PositionsListClickListener).onClick(v)
                popupView.closePopup()
            }
            4 -> {
                val popupView = target as SortPopupView
                popupView.binding.sortOther.isSelected = false
                v.isSelected = !v.isSelected
                (argument as PositionsListClickListener).onClick(v)
                popupView.closePopup()
            }
            5 -> {
                // Kind 5 runs the switch listener with the clicked view, then dismisses the picker
                // dialog.
                val listener = target as SwitchClickListener
                listener.onClick(v)
                (argument as BottomSinglePickerViewDialog).dismiss()
            }
            8 -> {
                // Kind 8 flips isToggled and styles primaryText to match: when on, the first text
                // colour and community_khaki; when off, the second colour and
                // community_khaki_disabled.
                val activity = target as CommunityPublishActivity
                activity.isToggled = !activity.isToggled
                val binding = argument as CommunityActivityPublishBinding
                if (activity.isToggled) {
                    binding.primaryText.setTextColor(-10316033)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_khaki, 0, 0, 0)
                } else {
                    binding.primaryText.setTextColor(-6250336)
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_khaki_disabled, 0, 0, 0)
                }
            }
            13 -> {
                // Kinds 13 and 14 pass the holder and its layoutPosition to onViewAttached, and
                // kind 15 passes them to onCourseClick. When the adapter has no listener, nothing
                // happens.
                val adapter = target as SearchCompanyAdapter
                val vh = argument as VideoAdVH
                adapter.onVideoClickListener?.onViewAttached(vh, vh.layoutPosition)
            }
            14 -> {
                val adapter = target as SearchCompanyAdapter
                val vh = argument as TvVideoVH
                adapter.onVideoClickListener?.onViewAttached(vh, vh.layoutPosition)
            }
            15 -> {
                val adapter = target as SearchInternAdapter
                val vh = argument as TvVideoVH
                adapter.onVideoClickListener?.onCourseClick(vh, vh.layoutPosition)
            }
            19 -> {
                (target as OpenNotificationDialog).dismiss()
                (argument as MsgHomeClickListener).onClick(v)
            }
            else -> {
                // The else branch covers types 1, 6, 10 and 11 and any value outside 0 to 28. It
                // opens the sender's user center with 0 and the sender's userUuid, and only when
                // headInfo is non-null.
                val message = target as MessageModel
                message.headInfo?.let { senderInfo ->
                    UserCenterActivity.Companion.start(0, senderInfo.userUuid, (argument as QaItemMsgEndorseAnswerBinding).rootLayout.context)
                }
            }
        }
    }
}
