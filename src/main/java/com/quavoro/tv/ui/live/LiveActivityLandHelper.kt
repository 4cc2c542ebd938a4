/*
 * Drives the live room while it is in landscape, as a subclass of LiveActivityHelper. onCreate
 * draws the activity edge to edge and hides the system bars. initListener connects the video
 * view's landscape buttons to dialogs, each stored in its own dialogManager slot. IM callbacks
 * show chat, share and gift messages as danmaku. The positions list filled by onPosition is read
 * by both the position dialog and the position pop-up. Many events leave landscape through
 * onResume, which here only requests portrait. Open dialogs are closed on a picture-in-picture
 * change and on release.
 */
package com.quavoro.tv.ui.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.core.text.inSpans
import com.quavoro.baselibrary.router.routerFor
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.baselibrary.utils.scrimColor
import com.quavoro.ktutils.view.setOnClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityLiveBinding
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMGiftMessage
import com.quavoro.tv.model.IMNoticeMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMPositionPopMessage
import com.quavoro.tv.model.IMShareMessage
import com.quavoro.tv.model.IMTextMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.model.IMWinnerMessage
import com.quavoro.tv.model.ListIMMessage
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.LiveShareDialog
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog
import com.quavoro.tv.ui.live.impl.OnIMInputListener
import com.quavoro.tv.ui.live.widge.LiveVideoView
import com.quavoro.tv.utils.applyEmojiSpans
import com.quavoro.tv.utils.enableImmersiveMode
import com.quavoro.tv.utils.hideSystemBars
import com.quavoro.tv.utils.span.GiftImageSpan
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.support.CallbackAdapter

class LiveActivityLandHelper(
    liveId: Long,
    binding: TvActivityLiveBinding,
    activity: LiveActivity,
) : LiveActivityHelper(liveId, binding, activity) {

    /**
     * Each open action below writes a new dialog into its slot, so a slot only ever holds the
     * latest dialog of that kind.
     */
    val dialogManager = LandDialogManager()
    /**
     * Latest intern list from onPosition. It is empty until the first position message arrives.
     */
    var positions: List<IMPositionMessage.Intern> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bars get a transparent SystemBarStyle.OooO0OO with scrimColor. The bars are then
        // hidden and immersive mode is turned on, so the video fills the screen.
        activity.enableEdgeToEdge(statusBarStyle = SystemBarStyle.OooO0OO(Color.TRANSPARENT, scrimColor), navigationBarStyle = SystemBarStyle.OooO0OO(Color.TRANSPARENT, scrimColor)
        )

        activity.hideSystemBars()
        activity.enableImmersiveMode()
    }

    override fun initListener() {
        super.initListener()

        binding.videoView.setLandListener(object : LiveVideoView.LiveVideoViewLandListener {
            override fun onControlsEnabledChanged(enabled: Boolean) {
            }

            override fun onGiftClick() {
                dialogManager.apply {
                    // The dismiss listener clears the slot, so a later dismissAll does not dismiss
                    // this dialog again.
                    giftDialog = LandGiftDialog(activity).apply {
                        // The chosen gift's position and n go straight to the base class's
                        // sendGift.
                        giftSelectListener = { position, n -> sendGift(position, n) }
                        assignDismissListener {
                            giftDialog?.dismiss()
                            giftDialog = null
                        }

                        show()
                    }
                }
            }

            override fun onShareClick() {
                // With no live detail loaded, no share dialog is created.
                val detail = getLiveDetail() ?: return
                dialogManager.apply {
                    shareDialog = LiveShareDialog(activity, daPage.pageName, detail).apply {
                        // The result code from the share dialog is passed to shareToSocial.
                        setOnShareListener { resultCode -> shareToSocial(resultCode) }
                        setOnDismissListener { shareDialog?.dismiss() }
                        show()
                    }
                }
            }

            override fun onPositionClick() {
                dialogManager.apply {
                    positionDialog = LandPositionDialog(activity).apply {
                        // The adapter gets the list as it is when the dialog opens and does not
                        // see later onPosition updates. notifyDataSetChanged is needed because the
                        // items are replaced directly.
                        adapter.items = this@LiveActivityLandHelper.positions
                        adapter.notifyDataSetChanged()
                        // Tapping an intern starts delivery first and then closes the dialog.
                        adapter.onItemClickListener = {
                            finalInternDelivery(it)
                            dismiss()
                        }

                        assignDismissListener {
                            positionDialog?.dismiss()
                            positionDialog = null
                        }

                        show()
                    }
                }

                // The event is recorded after show() returns, each time the position button is
                // tapped.
                daPage.trackEvent("tv_event", "tv_1000045", liveId.toString())
            }

            override fun onInputClick() {
                dialogManager.apply {
                    // Text sent from the input dialog is passed to sendTextMessage through
                    // OnIMInputListener.
                    inputDialog = LiveInputDialog(
                        activity, liveId, daPage, object : OnIMInputListener {
                            override fun onTextInput(text: Editable) {
                                sendTextMessage(text)
                            }
                        }).apply {
                        setOnDismissListener { inputDialog = null }
                        show()
                    }
                }

                daPage.trackEvent("tv_event", "tv_1000026", liveId.toString())
            }

            override fun onRefresh() {
                daPage.trackEvent("tv_event", "tv_1000065", liveId.toString())
            }

            override fun onBack() {
                // Back leaves landscape by requesting portrait, then records the event.
                onResume()
                daPage.trackEvent("tv_event", "tv_1000093", liveId.toString())
            }

        })
    }

    override fun onDetailLoaded(detailModel: LiveDetailModel) {
        // 实现基类的方法，横屏模式不需要处理
    }

    override fun onLiveEnded() {
    }

    override fun onLiveStarted() {
    }

    override fun onPlayError(errorCode: Int?, errorMessage: String?) {
        // 播放错误时的处理（横屏模式，退出横屏模式）
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPipModeChanged(isPip: Boolean, newConfig: Configuration?) {
        // The base handling runs first. Then every landscape dialog is closed and its slot
        // cleared.
        super.onPipModeChanged(isPip, newConfig)

        // 画中画模式切换时，关闭所有Dialog
        dialogManager.dismissAll()
    }

    /**
     * Entry and count are both shown only when the list is non-empty. For example, 3 interns show
     * both with the text "3". An empty list hides both, although the count text is still set to
     * "0". The views are nullable, so a layout without them is skipped.
     */
    override fun onPosition(message: IMPositionMessage) {
        positions = message.interns

        val videoBinding = binding.videoView.viewBinding
        videoBinding.positionEntry?.visibility = if (positions.isNotEmpty()) View.VISIBLE else View.GONE
        videoBinding.positionCount?.visibility = if (positions.isNotEmpty()) View.VISIBLE else View.GONE
        videoBinding.positionCount?.text = positions.size.toString()
    }

    override fun onPositionPop(message: IMPositionPopMessage) {
        // Nothing is shown while the portrait interactive view is showing, or when internId
        // matches no intern in the current positions list.
        if (LiveActivityPortraitHelper.isInteractiveShowing(activity)) return

        val intern = positions.find { it.id == message.internId } ?: return
        // The button label is chosen by intern type: SXS gets one label, every other type gets the
        // other.
        binding.tabText2.text = if (intern.type == IMPositionMessage.Intern.Type.SXS) "一键投递" else "感兴趣"
        binding.tabText3.text = intern.title
        binding.tabText1.text = intern.description
        binding.landPositionLayout!!.showLayout()

        // The click listener is set again on each pop, so it always delivers the most recently
        // popped intern, after hiding the layout.
        binding.tabText2.setOnClick {
            binding.landPositionLayout?.dismissLayout()
            finalInternDelivery(intern)
        }
    }

    override fun onAnnouncement(message: IMAnnouncementMessage) {
        // 实现基类的方法，暂不处理公告消息
    }

    override fun onNotice(message: IMNoticeMessage) {
        // 实现基类的方法，直接使用 setLandNoticeText
        binding.videoView.setLandNoticeText(message.content)
    }

    override fun onWinner(message: IMWinnerMessage) {
        // onVote and onAnswer follow the same pattern: unless the portrait interactive view is
        // already showing, the message switches the activity to portrait.
        if (LiveActivityPortraitHelper.isInteractiveShowing(activity)) return
        onResume()
    }

    override fun onVote(message: IMVoteMessage) {
        if (LiveActivityPortraitHelper.isInteractiveShowing(activity)) return
        onResume()
    }

    override fun onAnswer(message: IMAnswerMessage) {
        if (LiveActivityPortraitHelper.isInteractiveShowing(activity)) return
        onResume()
    }

    /**
     * Only text, share and gift messages produce a danmaku, and other types are ignored. The
     * position argument is not used.
     */
    override fun onMessageInserted(position: Int, vo: ListIMMessage) {
        when (vo) {
            is IMTextMessage -> {
                // Role 1 shows only the message, with emoji spans. Role 20 shows "nickname：" plus
                // the message, both in the same colour. Any other role shows nothing.
                val vip = vo.role == 1
                val msg = vo.msg
                when {
                    vip -> {
                        val spanMsg = SpannableString(msg)
                        spanMsg.applyEmojiSpans()
                        binding.videoView.showDanmaku(spanMsg)
                    }

                    vo.role == 20 -> {
                        val builder = SpannableStringBuilder()
                        builder.inSpans(ForegroundColorSpan(0xffffcb66.toInt())) {
                            append("${vo.nickName}：")
                        }

                        val spanMsg = SpannableString(msg)
                        spanMsg.applyEmojiSpans()
                        builder.inSpans(ForegroundColorSpan(0xffffcb66.toInt())) {
                            append(spanMsg)
                        }

                        // SpannedString makes a fixed copy of the builder's text and spans for the
                        // danmaku.
                        binding.videoView.showDanmaku(SpannedString(builder))
                    }
                }
            }

            is IMShareMessage -> binding.videoView.showDanmaku(vo.name + " 分享了直播间")
            is IMGiftMessage -> {
                // Gift types 1 to 4 each map to a drawable. Any other type returns from the whole
                // method, so no danmaku is shown.
                val res = when (vo.type) {
                    1 -> R.drawable.tv_live_gift_xg
                    2 -> R.drawable.tv_live_gift_hj
                    3 -> R.drawable.tv_live_gift_ty
                    4 -> R.drawable.tv_live_gift_dz
                    else -> return
                }

                // The white text "name 送了一个" is followed by the placeholder "[gift]". The
                // placeholder carries a GiftImageSpan built from the chosen drawable.
                val spanMsg = SpannableStringBuilder()
                    .inSpans(ForegroundColorSpan(Color.WHITE)) {
                        append(vo.name)
                        append(" ")
                        append("送了一个")
                    }
                    .inSpans(GiftImageSpan(activity, res)) {
                        append("[gift]")
                    }

                binding.videoView.showDanmaku(SpannedString(spanMsg))
            }
        }
    }

    override fun onMessagesLoaded(messages: List<ListIMMessage>) {
    }

    override fun onLoadingChanged(showLoading: Boolean) {
        // 实现基类的方法，加载状态变化处理。横屏不用处理
    }

    override fun onVoteError(errorCode: Int?, errorMessage: String?) {
        // 投票相关接口错误处理（横屏模式，退出横屏模式）
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        // 退出横屏模式：切换为竖屏
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCheckInfoResult(
        result: LiveViewModel.CheckInfoAfterResult,
    ) {
        // Only DELIVERY_POSITION is handled. The cast throws if result.intern is not an
        // IMPositionMessage.Intern.
        when (result.action) {
            LiveViewModel.CheckInfoAfterAction.DELIVERY_POSITION -> {
                val intern = result.intern as IMPositionMessage.Intern
                // Delivery happens only when the check passed and the intern collects info, and
                // the pending delivery is then cleared. Any other result returns to portrait
                // instead.
                if (result.check.passed && intern.type == IMPositionMessage.Intern.Type.COLLECT_INFO) {
                    deliverPosition(intern.id)
                    activity.viewModel.pendingDelivery.value = null
                } else {
                    onResume()
                }
            }
        }
    }

    /**
     * When the view model allows delivery, COLLECT_INFO interns are delivered in place. Other
     * types open data.url, and portrait is requested just before the target activity starts. When
     * delivery is not yet allowed, checkInfo runs, and its outcome comes back through
     * onCheckInfoResult.
     */
    fun finalInternDelivery(data: IMPositionMessage.Intern) {
        if (activity.viewModel.canDeliver) {
            when (data.type) {
                IMPositionMessage.Intern.Type.COLLECT_INFO -> deliverPosition(data.id)

                else -> Router.with().url(data.url)
                    .beforeStartActivityAction { onResume() }
                    .forward(object : CallbackAdapter() {
                        override fun onError(errorResult: RouterErrorResult) {
                            // If routing fails, the original request's URI is tried again through
                            // routerFor. If there is no original request, nothing more happens.
                            val request = errorResult.originalRequest ?: return
                            routerFor(request.uri.toString())
                                .beforeStartActivityAction { this@LiveActivityLandHelper.onResume() }
                                .forward()
                        }
                    })
            }
        } else {
            checkInfo(LiveViewModel.CheckInfoAfterAction.DELIVERY_POSITION, data)
        }
    }

    override fun release() {
        // The base release runs before the dialogs are dismissed.
        super.release()
        dialogManager.dismissAll()
    }

}
