/*
 * Runs one of many click or result actions from a single callback object, chosen by the caseIndex
 * given at construction. Each case casts capturedFirst and capturedSecond to the pair of objects
 * it needs, such as a view holder and its adapter, a dialog and a follow-up action, or an activity
 * and a picked value. Some cases also read the invocation argument as a View, Boolean or quality
 * value. List cases resolve the holder's current position, look up the item and pass it to the
 * adapter's listener or start an activity. Cases 6 and 7 chain: the reply submit builds a case-7
 * handler that later receives the Boolean outcome.
 */
package ui.dispatch

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import com.quavoro.activity.mine.home.PositionWikiDialog
import com.quavoro.activity.start.RegionResponse
import com.quavoro.activity.start.adapter.AreaAdapter
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.widget.BottomSinglePickerDialog
import com.quavoro.baselibrary.widget.SwitchClickListener
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.calendar.ui.detail.InfoAdapter
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.model.response.BlackUser
import com.quavoro.community.model.response.CommentModel
import com.quavoro.community.model.response.CommunityNoticeResponse
import com.quavoro.community.model.response.MyReceiveResponse
import com.quavoro.community.model.response.PrivateNotice
import com.quavoro.community.ui.comment.CommentDetailActivity
import com.quavoro.community.ui.letterdetail.LetterDetailActivity
import com.quavoro.community.ui.letterdetail.fragment.CommentActionHandler
import com.quavoro.community.ui.letterdetail.fragment.InputDialog
import com.quavoro.community.ui.notice.fragment.CommunityListAdapter
import com.quavoro.community.ui.notice.fragment.PrivateNoticeAdapter
import com.quavoro.community.ui.post.CommentAdapter
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.community.ui.posttreehole.PostLetterViewModel
import com.quavoro.community.ui.treeholeblacklist.BlackListAdapter
import com.quavoro.community.ui.treeholeletters.ItemView
import com.quavoro.community.ui.treeholeletters.LettersActivity
import com.quavoro.community.ui.treeholeletters.LettersAdapter
import com.quavoro.community.ui.treeholeletters.LettersFragment
import com.quavoro.community.ui.view.ShapeLoadingBtn
import com.quavoro.course.model.TagSelectable
import com.quavoro.course.ui.gift.GiftItem
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user.databinding.HrLoginActivityLoginBinding
import com.quavoro.hr.user.ui.identity.IdentityAuthActivity
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.ui.login.LoginFunction
import com.quavoro.hr_double_push.ui.fragment.BasePushStateFragment
import com.quavoro.hr_double_push.ui.fragment.PrepareActionHandler
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter
import com.quavoro.hr_double_push.ui.fragment.adapter.MsgChatVH
import com.quavoro.hr_double_push.ui.widget.PushVideoView
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.model.SearchIndustryBean
import com.quavoro.job.ui.company.internposition.InternPositionAdapter
import com.quavoro.job.ui.position.PositionInfoClickHandler
import com.quavoro.job.ui.position.dialog.PositionShareDialog
import com.quavoro.job.ui.search.SearchAdviceFragment
import com.quavoro.job.ui.search.category.adapter.CategoryAdapter
import com.quavoro.job.ui.search.category.adapter.IndustryAdapter
import com.quavoro.job.ui.search.category.adapter.SearchAdapter
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.user.ui.mine.home.MineMenuClickAction

/**
 * Shared callback whose behaviour is chosen by [caseIndex]; the two captured
 * objects are interpreted differently by each case.
 */
class ViewActionHandler(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : (Any?) -> Any? {

    /**
     * Casts are unchecked at construction, so a caseIndex paired with objects of the wrong types
     * throws ClassCastException only when invoked. The argument is read only by cases 4, 7, 9, 10,
     * 17, 21, 25 and 27, and every path returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        // These are plain aliases. Cases 13, 26 and the fallback put the adapter in capturedFirst
        // and the holder in capturedSecond, so the names do not fix each object's role.
        val self = capturedFirst
        val adapter = capturedSecond
        when (caseIndex) {
            0 -> {
                val vh = self as AreaAdapter.ItemVH
                val adp = adapter as AreaAdapter
                // bindingAdapterPosition is -1 while the holder is unbound, so the range check
                // below turns that, or a stale index past the end, into no callback.
                val pos = vh.bindingAdapterPosition
                val option =
                    if (pos < 0 || pos >= adp.items.size) null else adp.items[pos] as? RegionResponse.OptionsBean
                option?.let { adp.regionSelectCallback?.invoke(it) }
            }

            1 -> {
                val dialog = self as PositionWikiDialog
                val vm = adapter as MineMenuClickAction
                // The dialog is dismissed before the menu action runs, so the action starts with
                // the dialog already closed.
                dialog.dismiss()
                vm.invoke()
            }

            2 -> {
                val dialog = self as PositionWikiDialog
                val vm = adapter as MineMenuClickAction
                dialog.dismiss()
                vm.invoke()
            }

            3 -> {
                val dialog = self as TipsCommonDialog
                @Suppress("UNCHECKED_CAST")
                val action = adapter as (() -> Unit)?
                dialog.dismiss()
                // The follow-up action is nullable, so a tips dialog built without one only
                // dismisses.
                if (action != null) action()
            }

            4 -> {
                val widget = self as SwitchClickListener
                val dialog = adapter as BottomSinglePickerDialog
                // The picker's own view is forwarded to the switch listener before the dialog
                // closes.
                widget.onClick(arg as View)
                dialog.dismiss()
            }

            5 -> {
                val adapter0 = self as InfoAdapter
                val vh = adapter as InfoAdapter.VH
                // getOrNull returns null for position -1 or an out-of-range index, so no click
                // reaches the listener in those cases.
                val data = adapter0.items.getOrNull(vh.bindingAdapterPosition) as CalendarTaskResponse?
                if (data != null) {
                    adapter0.clickListener.invoke(data)
                }
            }

            6 -> {
                val self = self as InputDialog
                val binding = self.binding
                // Surrounding whitespace is trimmed, so text made only of spaces is treated as
                // empty and nothing is submitted.
                val result = binding.inputLayout.inputEdit.text?.trim().toString()
                if (result.isNotEmpty()) {
                    binding.inputLayout.submitButton
                        .setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                    // The listener sees LOADING together with the text being sent before the
                    // network call starts.
                    self.stateListener?.invoke(
                        Pair(
                            ShapeLoadingBtn.BtnState.LOADING,
                            result,
                        ),
                    )
                    // The submit result is handled by case 7
                    val actionHandler = ViewActionHandler(7, self, result)
                    (adapter as CommentActionHandler).submitReply(
                        result,
                        self.inputInfo,
                        actionHandler,
                    )
                }
            }

            // Receives the Boolean submit outcome from CommentActionHandler, with the dialog in
            // capturedFirst and the submitted text in capturedSecond.
            7 -> {
                val self = self as InputDialog
                val binding = self.binding
                if (arg as Boolean) {
                    binding.inputLayout.submitButton
                        .setCurrentState(ShapeLoadingBtn.BtnState.DISABLE)
                    self.stateListener?.invoke(
                        Pair(
                            ShapeLoadingBtn.BtnState.DISABLE,
                            null,
                        ),
                    )
                    // Clearing the listener before dismissing means any later state change made
                    // through the null-safe calls reaches no one.
                    self.stateListener = null
                    self.dismiss()
                } else {
                    // On failure the button returns to NORMAL and the listener gets the original
                    // text back, so the input can stay editable with the draft intact.
                    binding.inputLayout.submitButton
                        .setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
                    self.stateListener?.invoke(
                        Pair(
                            ShapeLoadingBtn.BtnState.NORMAL,
                            adapter as String,
                        ),
                    )
                }
            }

            8 -> {
                val vh = self as CommunityListAdapter.CommentHolder
                val adapter = adapter as CommunityListAdapter
                val pos = vh.bindingAdapterPosition
                // getItem's result is null-checked below, which covers the -1 position of an
                // unbound holder.
                val bean = adapter.getItem(pos) as CommunityNoticeResponse?
                if (bean != null) {
                    // Comment and reply notices both open CommentDetailActivity with the same
                    // uuid, and any other type opens nothing but is still marked read.
                    when (bean.type) {
                        "post" -> PostDetailActivity.start(
                            vh.itemView.context,
                            bean.baseInfo.uuid,
                            null,
                        )

                        "comment" -> CommentDetailActivity.start(
                            vh.itemView.context,
                            bean.baseInfo.uuid,
                            null,
                        )

                        "reply" -> CommentDetailActivity.start(
                            vh.itemView.context,
                            bean.baseInfo.uuid,
                            null,
                        )
                    }
                    // Only the clicked row is cleared first, and the loop below then clears every
                    // other notice sharing the uuid. For example, three rows with uuid A all lose
                    // their red mark after one tap.
                    bean.isRed = false
                    adapter.notifyItemChanged(pos)
                    // Each matching row is refreshed by its own index, so the clicked row may be
                    // notified twice, which is harmless.
                    for ((index, value) in adapter.items.withIndex()) {
                        val response = value as CommunityNoticeResponse
                        if (response.baseInfo.uuid == bean.baseInfo.uuid) {
                            response.isRed = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                    // The last argument is "0" when the adapter is in like mode and "1" otherwise.
                    DAHelper.addEvent(
                        "sqxx",
                        "Msg",
                        "sxs_1000283",
                        null,
                        null,
                        null,
                        null,
                        null,
                        if (adapter.isLike) "0" else "1",
                    )
                }
            }

            9 -> {
                val v = arg as View
                val vh = self as PrivateNoticeAdapter.NoticeHolder
                val adapter = adapter as PrivateNoticeAdapter
                val pos = vh.bindingAdapterPosition
                // Navigation happens only for a resolved notice with a positive postId. Notices
                // with postId 0 or below are ignored without logging the event.
                val bean = adapter.getItem(pos) as PrivateNotice?
                if (bean != null && bean.postId > 0) {
                    DAHelper.addEvent("sqxx", "Msg", "sxs_1000283")
                    val context = v.context
                    val intent = Intent(context, LetterDetailActivity::class.java)
                    intent.putExtra("key_letter_id", bean.postId)
                    intent.putExtra("key_comments_id", bean.commentsId)
                    intent.putExtra("key_reply_id", bean.replyId)
                    // The created-role flag is always true from this entry point.
                    intent.putExtra("key_created_role", true)
                    context.startActivity(intent)
                }
            }

            // Records the check state keyed by the notice object, so an equal notice toggled again
            // overwrites the earlier value.
            10 -> {
                (self as PrivateNoticeAdapter).checkedItems.put(adapter as PrivateNotice, arg as Boolean)
            }

            11 -> {
                (self as CommentAdapter).activityListener.onCommentClick(adapter as CommentModel)
            }

            12 -> {
                val activity = self as PostLetterActivity
                val callback = adapter as OnBackPressedCallback
                // The draft is saved before the view-model content draft is cleared.
                activity.saveDraft()
                PostLetterViewModel.saveContentDraft(null)
                // Disabling the callback before calling onBackPressed lets the dispatcher fall
                // through to the default back behaviour instead of running this callback again.
                callback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }

            13 -> {
                // Roles are reversed here: capturedSecond is the holder and capturedFirst is the
                // adapter.
                val vh = adapter as BlackListAdapter.BlackItemVH
                val adp = self as BlackListAdapter
                val pos = vh.bindingAdapterPosition
                val bean = adp.getItem(pos) as BlackUser?
                if (bean != null) {
                    adp.listener.invoke(bean)
                }
            }

            14 -> {
                val binding = self as CommunityLayoutTreeHoleLettersEmptyBinding
                val activity = adapter as LettersActivity
                // The empty-state group is hidden before the reload starts.
                binding.group.visibility = View.GONE
                activity.viewModel.reload()
            }

            15 -> {
                val vh = self as ItemView
                val adp = adapter as LettersAdapter
                val pos = vh.bindingAdapterPosition
                val bean = adp.getItem(pos) as MyReceiveResponse.Receive?
                if (bean != null) {
                    // The "read" payload lets the adapter run a partial rebind of this row instead
                    // of a full one. The callback then receives only the postId.
                    adp.notifyItemChanged(pos, "read")
                    adp.onItemClick.invoke(bean.postId)
                }
            }

            16 -> {
                // Same as case 14, but the view model comes from the fragment instead of the
                // activity.
                val binding = self as CommunityLayoutTreeHoleLettersEmptyBinding
                val frag = adapter as LettersFragment
                binding.group.visibility = View.GONE
                frag.viewModel.reload()
            }

            17 -> {
                val v = arg as View
                val tag = self as TagSelectable
                val giftItem = adapter as GiftItem
                // Deselecting updates only the tapped view. Selecting resyncs every ShapeTextView
                // child from tagList by child index, so the two lists must line up one to one.
                if (tag.isSelected) {
                    tag.isSelected = false
                    v.isSelected = false
                    // Setting tagsLiveData to true notifies observers that the selection changed,
                    // both after a deselect and after a select.
                    giftItem.giftViewModel?.tagsLiveData?.value = true
                } else if ((giftItem.giftViewModel?.tagList?.size ?: 0) < 3) {
                    tag.isSelected = true
                    for ((index, view) in giftItem.binding.tagLayout.children.withIndex()) {
                        if (view is ShapeTextView) {
                            view.isSelected = (giftItem.tagList[index] as TagSelectable).isSelected
                        }
                    }
                    giftItem.giftViewModel?.tagsLiveData?.value = true
                } else {
                    giftItem.giftViewModel?.postToast("最多选择3个兴趣方向")
                }
            }

            18 -> {
                val activity = self as IdentityAuthActivity
                val region = adapter as String
                // The index stored in the entity comes from IdentityAuthActivity.regionToIndex,
                // and the raw string is what the region view displays.
                activity.viewModel.identityEntity.regionIndex = IdentityAuthActivity.regionToIndex(
                    region,
                )
                activity.binding.regionView.setContent(region)
                // Only this one literal hides the tip and shows the face-recognition label; every
                // other region shows the tip and the review-submission label.
                if (region == "大陆") {
                    activity.binding.tipView.visibility = View.GONE
                    activity.binding.nextButton.text = "开始人脸认证"
                } else {
                    activity.binding.tipView.visibility = View.VISIBLE
                    activity.binding.nextButton.text = "提交审核"
                }
                // This runs last so the button state is computed from the region and index just
                // stored.
                activity.updateNextButtonState()
            }

            19 -> {
                val activity = self as PostJobActivity
                val edu = adapter as String
                activity.binding.educationView.setContent(edu)
                // The form field is updated before the button state is recomputed, so the check
                // sees the new education value.
                activity.viewModel.form.education = edu
                activity.updateNextButtonState()
            }

            20 -> {
                val activity = self as HrLoginActivity
                val binding = activity.binding as HrLoginActivityLoginBinding
                val loginAction = adapter as LoginFunction
                // Ordering means the agreement switch is already checked when loginAction runs.
                binding.switchCheckedText.isChecked = true
                loginAction.invoke()
            }

            21 -> {
                val quality = arg as PushVideoView.VideoQuality
                val fragment = self as BasePushStateFragment
                val prepare = adapter as PrepareActionHandler?
                fragment.videoView.setVideoQuality(quality)
                // The tip text is built from the chosen quality's label after the player is
                // switched.
                fragment.showSwitchTip("切换至${quality.label}")
                // The prepare handler is optional and, when present, receives the same quality
                // value.
                if (prepare != null) prepare.invoke(quality)
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = self as (MeetingMsgAdapter.ClickObject) -> Unit
                // The captured string is wrapped as an Image click object and sent straight to a
                // captured lambda. Case 23 sends the same object through the images adapter's
                // listener instead.
                handler.invoke(MeetingMsgAdapter.ClickObject.Image(adapter as String))
            }

            23 -> {
                val imagesAdapter = self as MsgChatVH.MsgImagesAdapter
                imagesAdapter.clickedListener
                    .invoke(MeetingMsgAdapter.ClickObject.Image(adapter as String))
            }

            24 -> {
                val vh = self as InternPositionAdapter.InternVH
                val adapter = adapter as InternPositionAdapter
                val index = vh.bindingAdapterPosition
                if (index >= 0) {
                    // Index -1 is filtered above, and a null item is filtered here, before the
                    // actions receive both the position and the item.
                    val item = adapter.getItem(index) as CompanyCampusJob.Data?
                    if (item != null) {
                        adapter.actions?.invoke(index, item)
                    }
                }
            }

            25 -> {
                val view = arg as View
                val dialog = self as PositionShareDialog
                // The event carries the dialog's title, description and url ahead of the click
                // handler, and the dialog closes only after the handler has run.
                DAHelper.addEvent(
                    dialog.title,
                    "share",
                    "sxs_1000565",
                    dialog.description,
                    dialog.url,
                    "生成图片",
                )
                (adapter as PositionInfoClickHandler).invoke(view)
                dialog.dismiss()
            }

            26 -> {
                val vh = self as SearchAdviceFragment.SimpleAdapter
                val adapter = adapter as SearchAdviceFragment.AdviceVH
                // Unlike the other list cases this uses absoluteAdapterPosition, and getOrNull
                // turns -1 into no click.
                val item = vh.items.getOrNull(adapter.absoluteAdapterPosition) as CharSequence?
                if (item != null) {
                    vh.clickListener.invoke(item.toString())
                }
            }

            27 -> {
                val view = arg as View
                val vh = self as CategoryAdapter.ContentVH
                val adp = adapter as CategoryAdapter
                val pos = vh.bindingAdapterPosition
                // Item lists are offset by one from adapter positions. Position 3 reads items[2],
                // while position 0 reads index -1, gets null and falls to a full refresh.
                val title = adp.items.getOrNull(pos - 1) as String?
                if (title != null) {
                    // The listener receives the toggled state, the inverse of the view's current
                    // isSelected, and the view itself is not changed here.
                    adp.listener?.invoke(title, view.isSelected.not())
                    adp.notifyItemChanged(pos)
                } else {
                    adp.notifyDataSetChanged()
                }
            }

            28 -> {
                val vh = self as IndustryAdapter.VH
                val adp = adapter as IndustryAdapter
                val pos = vh.bindingAdapterPosition
                val item = adp.items.getOrNull(pos) as IndustryModel.InternClas?
                if (item != null) {
                    // The selection index is stored before the listener is called, and the whole
                    // list is redrawn in both branches so the old highlighted row is cleared too.
                    adp.selectedPosition = pos
                    adp.listener?.invoke(pos)
                    adp.notifyDataSetChanged()
                } else {
                    adp.notifyDataSetChanged()
                }
            }

            else -> {
                // Any caseIndex outside 0 to 28, negative values included, lands here and is
                // treated as a search-adapter click.
                val adp = self as SearchAdapter
                val vh = adapter as SearchAdapter.VH
                val pos = vh.bindingAdapterPosition
                // getOrNull and the nullable cast mean an unbound holder or a non-matching item
                // never reaches the listener.
                val item = adp.items.getOrNull(pos) as SearchIndustryBean?
                if (item != null) {
                    adp.listener?.invoke(item)
                }
            }
        }
        return Unit
    }
}
