/*
 * Runs one of several unrelated actions chosen by opcode, each against the single target given at
 * construction. Each branch casts target to the type its opcode expects, so a mismatched pair
 * throws ClassCastException. Some branches change a view or the clipboard and return Unit. The
 * rest build and return an object such as a callback, binding, share payload, view holder or
 * animator. Any opcode without its own branch falls to the last one.
 */
package com.quavoro.tv.ui.home.tv

// Cases of TvHomeSwitchCallback that nothing in the tree calls (3 runs in DanmakuAndVideoView, 4 in
// SxhLiveBaseVM, 12 in TvDatabase_Impl). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name
// live-room views and dialogs of other versions.

import android.content.ClipData
import android.content.ClipboardManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.calendar.ui.dialog.CalendarShareDialog
import com.quavoro.hr_double_push.chain.base.BelleRio
import com.quavoro.job.ui.company.v2.widget.CompanyProfileLayout
import com.quavoro.job.ui.company.v2.widget.HistoryEventsLayout
import com.quavoro.job.ui.home.intern.adapter.AdBannerAdapter
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.quavoro.job.ui.position.widget.PositionDescTextView
import com.quavoro.job.ui.position.widget.PositionDescTextViewClickSpan
import com.quavoro.ktutils.application
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.UserMsg
import com.quavoro.question.databinding.QaDialogAnswerInputBinding
import com.quavoro.question.ui.questiondetail.dialog.AnswerInputDialog
import com.quavoro.question.ui.widget.AnswerEditorContainer
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareDialog
import com.quavoro.tv.ui.little.company.BaseTitleVH
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter
import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import com.quavoro.tv.ui.live.widge.LiveVideoView
import com.quavoro.tv.ui.live.widge.LiveVideoViewDanmakuCallBack
import com.quavoro.tv.ui.live.widge.land.LandNoticeHideListener
import com.quavoro.tv.ui.live.widge.land.LandNoticeLayout
import com.quavoro.tv.ui.live.widge.portrait.PortraitNoticeLayout
import com.quavoro.tv.ui.playback.adapter.QAsAdapter
import com.dramevan.im.DispatchCallback

class TvHomeSwitchCallbackLeftover(val target: Any, val opcode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (opcode) {
            1 -> {
                val dialog = target as VoteMultipleChoiceDialog
                // The confirm button is enabled only while at least one choice is selected; with
                // none selected, isEnabled is false.
                dialog.binding.btnConfirm.isEnabled = !dialog.adapter.selectedItems.isEmpty()
                Unit
            }

            2 -> LiveVideoViewDanmakuCallBack(target as LiveVideoView)
            7 -> {
                val adapter = AdBannerAdapter()
                val manager = target as OverseaHeaderManager
                // Banner item clicks are routed back to the manager through DispatchCallback
                // opcode 9.
                adapter.onItemClick = DispatchCallback(manager, 9)
                adapter
            }

            8 -> PositionDescTextViewClickSpan(target as PositionDescTextView)
            9 -> {
                val view = (target as AnswerInputDialog).layoutInflater.inflate(2131559121, null, false)
                // If OooO00o returns null for the container, the exception message names the id it
                // was looking up.
                val container = ViewBindings.OooO00o(2131364040, view) as AnswerEditorContainer?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131364040)
                    )
                val divider = ViewBindings.OooO00o(2131364172, view)
                val layout = view as FrameLayout
                QaDialogAnswerInputBinding(layout, container, divider)
            }

            10 -> {
                // getSystemService may return null, and then nothing is copied. Otherwise the
                // target must be a UserMsg, and its content becomes the primary clip.
                val clipboard = application.getSystemService(ClipboardManager::class.java)
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ((target as ChatModel) as UserMsg).content))
                }
                Unit
            }

            11 -> {
                val dialog = target as AiPhotoShareDialog
                val title = dialog.shareTitle
                val imagePath = dialog.getShareImagePath()
                // Any debug mode other than ONLINE shares the PREVIEW mini program, so only ONLINE
                // uses RELEASE.
                val type = if (AppConfig.getDebugMode() != AppConfig.DebugMode.ONLINE) MiniProgramType.PREVIEW
                else MiniProgramType.RELEASE
                WeChatShareObject.MiniProgram(
                    title, null, 2131232300, "/eventpages/pages/aiphoto/aiphoto",
                    imagePath, type, 32
                )
            }

            13 -> {
                val vh = target as CompanyInfoAdapter.CompanyInfoVH
                val binding = vh.binding.titleLayout.filterContainer
                val context = binding.container.context
                val onFilterChanged = vh.onFilterChanged
                // The title holder is built on the row's filter container and is given the row's
                // own onFilterChanged and listener objects.
                val titleVH = BaseTitleVH(binding, onFilterChanged, context)
                titleVH.listener = vh.listener
                titleVH
            }

            14 -> {
                val layout = target as LandNoticeLayout
                val animation = layout.currentAnimation
                // A hide starts only when no animation is running (none stored, or the stored one
                // has ended) and the notice is not GONE (8). Calls made during the 300 ms slide
                // therefore do nothing.
                if ((animation == null || animation.hasEnded()) && layout.visibility != 8) {
                    // slide the notice up out of the view
                    val hideAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f)
                    hideAnimation.setAnimationListener(LandNoticeHideListener(layout))
                    hideAnimation.duration = 300L
                    hideAnimation.interpolator = layout.animInterpolator
                    layout.startAnimation(hideAnimation)
                    // Storing the hide animation is what lets the check above see it still running
                    // on the next call.
                    layout.currentAnimation = hideAnimation
                }
                Unit
            }

            15 -> {
                PortraitNoticeLayout.hideLayout(target as PortraitNoticeLayout)
                Unit
            }

            16 -> {
                (target as QAsAdapter).onMoreClick?.invoke()
                Unit
            }

            18 -> {
                val dialog = target as CalendarShareDialog
                // The path picks the detail or index page by isDetail and appends the dialog's
                // time. For example, isDetail true with time 5 gives
                // eventpages/pages/calendar/calendarDetail?time=5.
                val path = StringBuilder("eventpages/pages/calendar/")
                    .append(if (dialog.isDetail) "calendarDetail" else "calendarindex")
                    .append("?time=")
                    .append(dialog.time)
                    .toString()
                val imagePath = dialog.getShareImagePath()
                val type = if (AppConfig.getDebugMode() != AppConfig.DebugMode.ONLINE) MiniProgramType.PREVIEW
                else MiniProgramType.RELEASE
                val title = dialog.shareTitle
                WeChatShareObject.MiniProgram(title, null, 2131231051, path, imagePath, type, 32)
            }

            // Returns the arrow's animator set to 200 ms with a DecelerateInterpolator of factor
            // 1.2. The two layout cases differ only in the target type.
            19 -> (target as CompanyProfileLayout).arrowView.animate().setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.2f))

            20 -> (target as HistoryEventsLayout).arrowView.animate().setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.2f))

            else -> {
                // Every opcode without a branch above, such as 5, 6 or 17, lands here. It requires
                // a BelleRio.Builder target and returns an empty list.
                target as BelleRio.Builder
                ArrayList<Any>(0)
            }
        }
    }
}
