/*
 * Drives the portrait layout of a live-stream screen on top of LiveActivityHelper. It sets up
 * edge-to-edge bars and insets, the chat list with its new-message button, the input bar and the
 * reward-draw entry, then answers the base class's callbacks (messages, answers, votes, positions,
 * winners) by updating views or opening dialogs. Each opened dialog is kept in a
 * PortraitDialogManager slot that its dismiss listener clears, so release, picture-in-picture
 * changes and showInteractiveFragment can close everything through dismissAll. The autoScroll flag
 * is shared by the scroll listener and onMessageInserted to choose between following new messages
 * and showing the button. Answer, vote, winner and draw popups and position pops are skipped while
 * the interactive fragment is visible.
 */
package com.quavoro.tv.ui.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.SystemBarStyle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.router.buildRouter
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.ktutils.core.toast
import com.quavoro.ktutils.view.singleClick
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityLiveBinding
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMNoticeMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMPositionPopMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.model.IMWinnerMessage
import com.quavoro.tv.model.ListIMMessage
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.ui.live.adapter.im.IMMultiTypeAdapter
import com.quavoro.tv.ui.live.adapter.im.IMRvDecoration
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerWriteDialog
import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.NotWinDialog
import com.quavoro.tv.ui.live.dialog.RewardDrawDialog
import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteWriteDialog
import com.quavoro.tv.ui.live.dialog.WinningDialog
import com.quavoro.tv.ui.live.impl.OnIMInputListener
import com.quavoro.tv.ui.live.interactive.InteractiveFragment
import com.quavoro.tv.ui.live.widge.LiveVideoView
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.quavoro.tv.utils.hideSystemBars
import com.quavoro.tv.utils.setNavigationBarStyle
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CallbackAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveActivityPortraitHelper(
    liveId: Long,
    binding: TvActivityLiveBinding,
    activity: LiveActivity,
    danmakuList: List<ListIMMessage>
) : LiveActivityHelper(liveId, binding, activity) {

    /**
     * Coroutine that shows the delayed reward-draw popup; release and picture-in-picture changes
     * cancel it so the popup cannot appear after either.
     */
    private var applyDrawJob: Job? = null
    /**
     * Adapter over the message list handed in by the caller; this helper only reads its size and
     * notifies it of insertions, it never adds items itself.
     */
    private val imAdapter: IMMultiTypeAdapter = IMMultiTypeAdapter(danmakuList)
    /**
     * One slot per kind of open dialog: tips, input, more, reward draw, complete info, secondary
     * for answers, tertiary for votes and result for winners. Storing them lets a new dialog
     * replace the old one and lets dismissAll close them together.
     */
    private val dialogManager = PortraitDialogManager()
    /**
     * Latest positions from onPosition; onPositionPop looks a popped id up here, so a pop that
     * arrives before any position list is ignored.
     */
    private var positionList: List<IMPositionMessage.Intern> = emptyList()

    /**
     * True while the chat should follow new messages; a drag clears it and it is set again once
     * the list settles with the last item visible.
     */
    private var autoScroll = true
    /**
     * Registered in onCreate with permissionCallback and dropped in release.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = activity
        // Dark navigation bar and hidden system bars come first, then edge-to-edge with
        // transparent dark styles lets content draw behind the bars; the inset code below supplies
        // the spacing.
        activity.setNavigationBarStyle(0xFF27282B.toInt(), false)
        activity.hideSystemBars()
        activity.enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )

        val binding = binding
        val inputView = binding.inputView
        val statusBarView = binding.statusBarView
        // Size the status bar spacer to the top system bar inset and lift the input bar above the bottom inset
        if (statusBarView != null) {
            // rootWindowInsets is null until the view is attached, so the first sizing is posted
            // to run later; if it is still null then, the work is left to the listener installed
            // below.
            if (statusBarView.rootWindowInsets == null) {
                statusBarView.post {
                    if (statusBarView.rootWindowInsets == null) return@post
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(statusBarView.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    statusBarView.updateLayoutParams<ViewGroup.LayoutParams> { height = insets.top }
                    binding.inputView?.updatePadding(bottom = insets.bottom)
                }
            } else {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(statusBarView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                statusBarView.updateLayoutParams<ViewGroup.LayoutParams> { height = insets.top }
                inputView?.updatePadding(bottom = insets.bottom)
            }
            // Re-applies the spacer height and input padding whenever insets change, such as when
            // bars appear or hide; returning compat unchanged leaves the insets unconsumed for
            // other views.
            ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { v, compat ->
                val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<ViewGroup.LayoutParams> { height = insets.top }
                binding.inputView?.updatePadding(bottom = insets.bottom)
                compat
            }
        }
        // Fails fast with a NullPointerException when the layout has no input view; the other !!
        // binding accesses in this class depend on the portrait layout in the same way.
        inputView!!

        binding.messageList!!.apply {
            addItemDecoration(IMRvDecoration())
            adapter = imAdapter
            // Opens the chat at its newest message.
            scrollToPosition(imAdapter.items.size - 1)
        }
        binding.newMsgButton!!.apply {
            // Pushes the button down by its own height plus its bottom margin and hides it; for
            // example 40 px height and 12 px margin give 52 px. Before the first layout the height
            // is 0, so only the margin counts.
            translationY = (height.toFloat() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
            visibility = View.GONE
            setOnClickListener { scrollToBottom() }
        }
        // The Activity Result API requires registration before the activity is started, which is
        // why this happens during onCreate rather than when a permission is needed.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            permissionCallback
        )
    }

    override fun initListeners() {
        super.initListeners()
        val binding = binding
        // Full-screen switches the activity to landscape, while exit, back and refresh route into
        // this helper or log a page event.
        binding.videoView.setPortraitListener(object : LiveVideoView.LiveVideoViewPortraitListener {
            override fun onFullScreenClick() {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun onExitFullScreenClick() {
                exitFullScreen()
            }

            override fun onBack() {
                onBackPressed()
            }

            override fun onRefresh() {
                daPage.pageEvent("tv_event", "tv_1000044", liveId.toString())
            }

            // Only turns the input controls back on; a false value leaves their current state
            // untouched.
            override fun onControlsEnabledChanged(controlsEnabled: Boolean) {
                if (controlsEnabled) {
                    binding.inputView?.let {
                        it.binding.inputContainer.isEnabled = true
                        it.binding.emojiIcon.isEnabled = true
                        it.binding.voiceIcon.isEnabled = true
                    }
                }
            }
        })

        // The question button re-shows whatever answer dialog sits in the secondary slot and does
        // nothing when that slot is empty.
        binding.inputView!!.apply {
            setOnInputTextClickListener { openSendMsgDialog() }
            setOnPositionClickListener { showPositionListDialog() }
            setOnGiftClickListener { showRewardDrawDialog() }
            setOnQuestionClickListener { dialogManager.secondaryDialog?.show() }
            setOnMoreClickListener { showMoreDialog() }
        }
        // The draw entry above the chat opens the same reward dialog as the gift button.
        binding.drawEntryView!!.setOnClickListener {
            showRewardDrawDialog()
        }
    }

    /**
     * Property initializers run during construction, so this exists before onCreate passes it to
     * registerForActivityResult even though it is declared later.
     */
    private val permissionCallback = PermissionResultCallback(this)

    /**
     * A null code means there is no room to open, so nothing happens; otherwise the code becomes
     * the room id of an interactive fragment of type 1 with msg as the speaker.
     */
    override fun onPlayError(errorCode: Int?, msg: String?) {
        val code = errorCode ?: return
        showInteractiveFragment(code, 1, msg)
    }

    /**
     * Only affects the more dialog when one is held in its slot.
     */
    override fun onLiveStopped() {
        dialogManager.moreDialog?.showConnected()
    }

    /**
     * Installed in resumePlayback and removed in pausePlayback. Dragging stops auto-follow and
     * settling holds back the button's show animation. On idle with auto-follow still on, the list
     * is scrolled down again if the end is not visible, otherwise the button slides out. After a
     * user drag, auto-follow is re-armed only once the last item is visible: with 50 items and
     * last visible position 49, isLastItemVisible(50) is true, so autoScroll returns to true and
     * the button slides out.
     */
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    autoScroll = false
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    binding.newMsgButton!!.setCanRunShowAnimation(false)
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (autoScroll) {
                        if (!isLastItemVisible(imAdapter.items.size)) {
                            scrollToBottom()
                            binding.newMsgButton!!.setCanRunShowAnimation(false)
                        } else {
                            binding.newMsgButton!!.setCanRunShowAnimation(true)
                            binding.newMsgButton!!.slideOut()
                        }
                    } else {
                        binding.newMsgButton!!.setCanRunShowAnimation(true)
                        if (isLastItemVisible(imAdapter.items.size)) {
                            autoScroll = true
                            binding.newMsgButton!!.slideOut()
                        }
                    }
                }
            }
        }
    }

    /**
     * A back press first closes a visible interactive fragment; only otherwise does it log an
     * event and ask for confirmation, where the cancel button finishes the activity and the
     * primary button just closes the dialog.
     */
    override fun onBackPressed() {
        val activity = activity
        val fragment = activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment")
        if (fragment is InteractiveFragment && fragment.isVisible) {
            fragment.closeFragment()
            return
        }
        daPage.pageEvent("tv_event", "tv_1000023", liveId.toString())
        val dialog = TipsCommonDialog(activity)
        dialog.setTitleText("提示")
        dialog.setMessage("退出直播间可能会和心仪的职位擦肩而过噢～")
        dialog.setCancelButton("残忍离开") {
            activity.finish()
        }
        dialog.setPrimaryButton("继续观看") {
            dialog.dismiss()
        }
        dialog.show()
        // The slot is cleared on dismissal so dismissAll does not touch a dialog that is already
        // gone.
        dialog.setOnDismissListener {
            dialogManager.tipsDialog = null
        }
        dialogManager.tipsDialog = dialog
    }

    /**
     * Compares the layout manager's last visible position with adapterCount - 1: with a count of
     * 20, position 19 gives true and 17 gives false. An empty list reports -1 and therefore counts
     * as showing its last item. onMessageInserted passes the insert start, so there the check is
     * on the item just before the new one.
     */
    private fun isLastItemVisible(adapterCount: Int): Boolean {
        val layoutManager = binding.messageList!!.layoutManager as LinearLayoutManager
        return layoutManager.findLastVisibleItemPosition() >= adapterCount - 1
    }

    /**
     * SXS positions open the in-app detail by actId; any other type is routed by its url, and if
     * that route fails the original request's uri is tried again through buildRouter, while a
     * failure without an original request does nothing.
     */
    private fun deliverPosition(intern: IMPositionMessage.Intern) {
        when (intern.type) {
            IMPositionMessage.Intern.Type.SXS -> openPositionDetail(intern.actId)
            else -> Router.with()
                .url(intern.url)
                .beforeStartActivityAction { onStartRouteActivity() }
                .forward(object : CallbackAdapter() {
                    override fun onError(errorResult: RouterErrorResult) {
                        val request = errorResult.originalRequest ?: return
                        buildRouter(request.uri.toString())
                            .beforeStartActivityAction { onStartRouteActivity() }
                            .forward()
                    }
                })
        }
    }

    /**
     * Continues an action that waited for a profile check: with a complete profile the action runs
     * at once, otherwise the completion popup is shown and the action runs after a successful
     * save. Whatever branch runs, the view model's checkInfoEvent is reset to null afterwards.
     */
    override fun onCheckInfoResult(checkInfoAfterResult: LiveViewModel.CheckInfoAfterResult) {
        // The popup is held in completeInfoPopup so dismissAll can close it; its dismissal clears
        // that slot and logs an event.
        fun showCompletePersonInfoDialog(callBack: CompletePersonInfoPopupView.CallBack) {
            val popupView = XPopup.Builder(activity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        dialogManager.completeInfoPopup = null
                        daPage.pageEvent("tv_event", "tv_1000097", liveId.toString())
                    }
                })
                .asCustom(CompletePersonInfoPopupView(activity, callBack)) as CompletePersonInfoPopupView
            popupView.popupInfo.OooOO0o = true
            dialogManager.completeInfoPopup = popupView
            // Fills the popup from the detail of the same check result that triggered it.
            dialogManager.completeInfoPopup?.setUserInfo(checkInfoAfterResult.userInfo.detail)
            popupView.show()
        }

        val userInfoModel = checkInfoAfterResult.userInfo
        when (checkInfoAfterResult.action) {
            LiveViewModel.CheckInfoAfterAction.DELIVERY_POSITION -> {
                // Throws ClassCastException if the stored intern is of another type.
                val intern = checkInfoAfterResult.intern as IMPositionMessage.Intern
                if (userInfoModel.isComplete) {
                    deliverPosition(intern)
                } else {
                    showCompletePersonInfoDialog(object : CompletePersonInfoPopupView.CallBack {
                        override fun onSuccess() {
                            showToast("保存成功")
                            // Marks the view model's user info as updated before delivering, so
                            // the saved profile is reflected there.
                            activity.getLiveViewModel().userInfoUpdated = true
                            deliverPosition(intern)
                            daPage.pageEvent("tv_event", "tv_1000096", liveId.toString())
                        }

                        override fun onError(err: String?) {
                            showToast(err)
                        }
                    })
                }
            }

            LiveViewModel.CheckInfoAfterAction.GET_REWARD -> {
                if (userInfoModel.isComplete) {
                    // Plays the reveal on the reward dialog only if one is open, then requests the
                    // lottery either way.
                    dialogManager.rewardDrawDialog?.playRevealAnimation()
                    applyLottery()
                } else {
                    showCompletePersonInfoDialog(object : CompletePersonInfoPopupView.CallBack {

                        override fun onSuccess() {
                            showToast("保存成功")
                            daPage.pageEvent("tv_event", "tv_1000096", liveId.toString())
                            activity.getLiveViewModel().userInfoUpdated = true
                            dialogManager.rewardDrawDialog?.playRevealAnimation()
                            applyLottery()
                        }

                        override fun onError(err: String?) {
                            daPage.pageEvent("tv_event", "tv_1000096", liveId.toString())
                            activity.toast(err)
                        }
                    })
                }

            }

            LiveViewModel.CheckInfoAfterAction.SEND_MESSAGE -> {
                if (userInfoModel.isComplete) {
                    openSendMsgDialog()
                } else {
                    showCompletePersonInfoDialog(object : CompletePersonInfoPopupView.CallBack {

                        override fun onSuccess() {
                            // Unlike the other actions, a successful save here only opens the
                            // input dialog, with no toast, flag or event.
                            openSendMsgDialog()
                        }

                        override fun onError(err: String?) {
                            activity.toast(err)
                        }
                    })
                }
            }
        }
        activity.getLiveViewModel().checkInfoEvent.value = null
    }

    /**
     * Only acts when drawState is 2. Five seconds later, unless the interactive fragment is
     * showing or isPlaying is true, it replaces any open reward dialog with a new one. If Draw is
     * not pressed within a further 30 seconds the dialog closes itself, so a popup shown at 5 s
     * closes at 35 s. The job is stored so release and picture-in-picture changes can cancel it.
     */
    fun checkApplyDraw(liveListModel: LiveDetailModel) {
        if (liveListModel.drawState == 2) {
            applyDrawJob = activity.lifecycleScope.launch {
                delay(5 * 1000)
                if (isInteractiveShowing(activity) || isPlaying) return@launch
                val list = liveListModel.rewards.map { it.name }
                // Local to this coroutine: pressing Draw sets it and so stops the timed close
                // below.
                var isDraw = false
                dialogManager.rewardDrawDialog?.dismiss()
                dialogManager.rewardDrawDialog = null
                val dialog = RewardDrawDialog(
                    activity,
                    liveListModel.rewardsRule,
                    list,
                    liveListModel.openDrawState == 2
                )
                dialog.onDrawClick = {
                    isDraw = true
                    applyLottery()
                }
                dialog.onCloseClick = { dialogManager.rewardDrawDialog?.dismiss() }
                dialog.show()
                dialog.setOnDismissListener { dialogManager.rewardDrawDialog = null }
                dialogManager.rewardDrawDialog = dialog
                // Once the reward list has been shown, this is the window the user has to press
                // Draw before the popup is taken away.
                delay(30000)
                if (!isDraw) {
                    dialogManager.rewardDrawDialog?.dismiss()
                    dialogManager.rewardDrawDialog = null
                }
            }
        }
    }

    /**
     * The draw entry and tip show only when stateCode is 2 and are hidden without animation
     * otherwise. When shown, both fade from 0 to 1 over 300 ms while sliding in from one parent
     * width to the right. AnimationSet(false) lets the slide keep its own decelerate interpolator.
     */
    override fun onDetailLoaded(data: LiveDetailModel) {
        val showHeader = data.stateCode == 2
        binding.drawEntryView!!.isVisible = showHeader
        binding.drawTipView!!.isVisible = showHeader
        if (showHeader) {
            val set = AnimationSet(false)

            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 300
            set.addAnimation(alphaAnimation)

            val slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            )
            slideAnimation.duration = 300
            slideAnimation.interpolator = DecelerateInterpolator()
            set.addAnimation(slideAnimation)
            binding.drawEntryView!!.startAnimation(set)
            binding.drawTipView!!.startAnimation(set)
        }
    }

    /**
     * Builds a new input dialog on each call; submitted text goes to sendTextMessage, and the
     * dialog clears its slot when dismissed.
     */
    private fun openSendMsgDialog() {
        val dialog = LiveInputDialog(activity, liveId, daPage, object : OnIMInputListener {
            override fun onTextInput(text: Editable) {
                sendTextMessage(text)
            }
        })
        dialog.show()
        dialog.setOnDismissListener { dialogManager.liveInputDialog = null }
        dialogManager.liveInputDialog = dialog
        daPage.pageEvent("tv_event", "tv_1000026", liveId.toString())
    }

    /**
     * Scrolls only when the last index is above 0: with 8 items it scrolls to 7, while with one
     * item the index is 0 and nothing happens.
     */
    private fun scrollToBottom() {
        val counts = imAdapter.items.size - 1
        if (counts > 0) {
            binding.messageList!!.smoothScrollToPosition(counts)
        }
    }

    /**
     * Chooses between following and flagging a new message. During a drag the button slides in
     * unless the item before the new one is visible. When idle with auto-follow on, the list
     * scrolls down. When idle without it, the list scrolls only if the user was already at the
     * end, otherwise the button slides in. While settling, the adapter is only notified.
     */
    override fun onMessageInserted(start: Int, msg: ListIMMessage) {
        val binding = binding
        val rv = binding.messageList!!
        val state = rv.scrollState
        val newButton = binding.newMsgButton
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (!isLastItemVisible(start)) {
                    newButton!!.slideIn()
                }
                imAdapter.notifyItemInserted(imAdapter.dataList.size)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                if (autoScroll) {
                    imAdapter.notifyItemInserted(imAdapter.dataList.size)
                    scrollToBottom()
                } else {
                    // Checked before notifying, so the test uses the layout as it stood before the
                    // insert.
                    val isLast = isLastItemVisible(start)
                    imAdapter.notifyItemInserted(imAdapter.dataList.size)
                    if (isLast) {
                        scrollToBottom()
                    } else {
                        newButton!!.slideIn()
                    }
                }
            }

            else -> {
                imAdapter.notifyItemInserted(imAdapter.dataList.size)
            }
        }
    }

    /**
     * Blank content is ignored, so the previous announcement stays on screen.
     */
    override fun onAnnouncement(msg: IMAnnouncementMessage) {
        val text = msg.content
        if (text.isBlank()) return
        binding.announcementText!!.text = text
        binding.announcementText!!.isVisible = true
    }

    override fun onNotice(msg: IMNoticeMessage) {
        binding.noticeLayout?.setText(msg.content)
    }

    /**
     * Closes any open answer or vote dialog, then, unless the interactive fragment is showing,
     * builds a dialog by qtype: 1 single choice that submits on item click, 2 multiple choice that
     * submits on its button, 3 free text with its own submit and close. Any other qtype opens
     * nothing. Submitting calls showOrHideInteractiveFragment with liveId. The answerEvent is
     * cleared even when no dialog was shown.
     */
    override fun onAnswer(msg: IMAnswerMessage) {
        val manager = dialogManager
        manager.secondaryDialog?.dismiss()
        manager.tertiaryDialog?.dismiss()
        val activity = activity
        if (!isInteractiveShowing(activity)) {
            when (msg.qtype) {
                1 -> {
                    val dialog = AnswerSingleChoiceDialog(activity)
                    dialog.answerId = msg.id
                    val dialogBinding = dialog.binding
                    // The extra tip shows only when last equals 2.
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialogBinding.titleText.text = buildSpannedString {
                        color(0xFF5D6AFF.toInt()) { append("[单选]") }
                        append(msg.title)
                    }
                    val adapter = dialog.adapter
                    adapter.dataList.clear()
                    adapter.dataList.addAll(msg.options)
                    adapter.notifyDataSetChanged()
                    val onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    adapter.onItemClick = {
                        onSubmit()
                        dialog.dismiss()
                    }
                    dialog.show()
                    manager.secondaryDialog = dialog
                }

                2 -> {
                    val dialog = AnswerMultipleChoiceDialog(activity)
                    dialog.answerId = msg.id
                    val dialogBinding = dialog.binding
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialogBinding.titleText.text = buildSpannedString {
                        color(0xFF5D6AFF.toInt()) { append("[多选]") }
                        append(msg.title)
                    }
                    val adapter = dialog.adapter
                    adapter.dataList.clear()
                    adapter.dataList.addAll(msg.options)
                    // Clears selections left from an earlier question, since the dialog's adapter
                    // state is set up here rather than built fresh.
                    adapter.checkedIds.clear()
                    adapter.checkedPositions.clear()
                    adapter.checkedContents.clear()
                    adapter.notifyDataSetChanged()
                    val onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    dialogBinding.submitButton.setOnClickListener {
                        onSubmit()
                        dialog.dismiss()
                    }
                    dialog.show()
                    manager.secondaryDialog = dialog
                }

                3 -> {
                    val dialog = AnswerWriteDialog(activity)
                    dialog.answerId = msg.id
                    val dialogBinding = dialog.binding
                    dialogBinding.titleText.text = msg.title
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialog.onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    val onClose = { manager.secondaryDialog?.dismiss() }
                    dialogBinding.closeButton.setOnClickListener { onClose() }
                    dialog.show()
                    manager.secondaryDialog = dialog
                }
            }
            // One dismiss listener for whichever dialog the branch stored, so the slot empties
            // when it closes.
            manager.secondaryDialog?.setOnDismissListener { manager.secondaryDialog = null }
        }
        activity.getLiveViewModel().answerEvent.value = null
    }

    /**
     * Same flow as onAnswer but for votes, using the tertiary slot; the single-choice title has no
     * prefix, and options are assigned as the adapter's list rather than copied element by
     * element.
     */
    override fun onVote(msg: IMVoteMessage) {
        val manager = dialogManager
        manager.tertiaryDialog?.dismiss()
        manager.secondaryDialog?.dismiss()
        val activity = activity
        if (!isInteractiveShowing(activity)) {
            when (msg.qtype) {
                1 -> {
                    val dialog = VoteSingleChoiceDialog(activity)
                    dialog.voteId = msg.id
                    val dialogBinding = dialog.binding
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialogBinding.titleText.text = msg.title
                    val adapter = dialog.adapter
                    adapter.dataList = msg.options
                    adapter.notifyDataSetChanged()
                    val onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    adapter.onItemClick = {
                        onSubmit()
                        dialog.dismiss()
                    }
                    dialog.show()
                    manager.tertiaryDialog = dialog
                }

                2 -> {
                    val dialog = VoteMultipleChoiceDialog(activity)
                    dialog.voteId = msg.id
                    val dialogBinding = dialog.binding
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialogBinding.titleText.text = buildSpannedString {
                        color(0xFF5D6AFF.toInt()) { append("[多选]") }
                        append(msg.title)
                    }
                    val adapter = dialog.adapter
                    adapter.dataList = msg.options
                    adapter.checkedIds.clear()
                    adapter.notifyDataSetChanged()
                    val onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    dialogBinding.submitButton.setOnClickListener {
                        onSubmit()
                        dialog.dismiss()
                    }
                    dialog.show()
                    manager.tertiaryDialog = dialog
                }

                3 -> {
                    val dialog = VoteWriteDialog(activity)
                    dialog.voteId = msg.id
                    val dialogBinding = dialog.binding
                    dialogBinding.titleText.text = msg.title
                    dialogBinding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
                    dialog.onSubmit = { activity.showOrHideInteractiveFragment(liveId) }
                    val onClose = { manager.tertiaryDialog?.dismiss() }
                    dialogBinding.closeButton.setOnClickListener { onClose() }
                    dialog.show()
                    manager.tertiaryDialog = dialog
                }
            }
            // Clears the vote slot when that dialog closes, so dismissAll and the next vote see it
            // as empty.
            manager.tertiaryDialog?.setOnDismissListener { manager.tertiaryDialog = null }
        }
        activity.getLiveViewModel().voteEvent.value = null
    }

    /**
     * Like onPlayError but opens the interactive fragment with type 2; a null code does nothing.
     */
    override fun onVoteError(errorCode: Int?, msg: String?) {
        val code = errorCode ?: return
        showInteractiveFragment(code, 2, msg)
    }

    /**
     * Shows the portrait position card for a popped id, taking the first entry in positionList
     * whose actId matches; an unknown id or a visible interactive fragment leaves the card alone.
     */
    override fun onPositionPop(msg: IMPositionPopMessage) {
        if (isInteractiveShowing(activity)) return
        val intern = positionList.firstOrNull {
            it.actId == msg.internId
        } ?: return
        val binding = binding
        binding.tabText3.text = intern.title
        binding.tabText1.text = intern.content
        // The action label depends on the type, matching the branch deliverPosition takes for SXS.
        binding.tabText2.text = if (intern.type == IMPositionMessage.Intern.Type.SXS) {
            "一键投递"
        } else {
            "感兴趣"
        }
        binding.portraitPositionLayout!!.showLayout()
        // Registered again on every pop, so the button always delivers the position shown last.
        binding.tabText2.singleClick {
            deliverPosition(intern)
        }
    }

    /**
     * The position icon shows only for a non-empty list and the count equals its size; the list is
     * kept for later pops.
     */
    override fun onPosition(msg: IMPositionMessage) {
        val binding = binding
        binding.inputView!!.setPositionIconVisible(msg.positions.isNotEmpty())
        binding.inputView!!.setPositionNum(msg.positions.size)
        positionList = msg.positions
    }

    /**
     * Only touches the more dialog while it is showing: its first image is selected during
     * loading, and when loading ends showConnected is called.
     */
    override fun onLoadingChanged(loading: Boolean) {
        val moreDialog = dialogManager.moreDialog
        if (moreDialog != null && moreDialog.isShowing) {
            moreDialog.binding?.dialogFirstImage?.isSelected = loading
            if (!loading) {
                moreDialog.showConnected()
            }
        }
    }

    /**
     * Searches every reward's winners for the current user's uuid; if several rewards match, the
     * name of the last match is kept. Winners see a WinningDialog, everyone else a NotWinDialog,
     * and after 30 seconds whichever one is still showing is closed. The winnerEvent is cleared
     * and the draw entry and tip are shown whether or not a dialog appeared.
     */
    override fun onWinner(msg: IMWinnerMessage) {
        var isWin = false
        var winRewardName = ""
        val userInfoModel = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()
        for (item in msg.winnerDetails) {
            for (winner in item.winners) {
                if (winner.userUuid == userInfoModel?.uuid) {
                    isWin = true
                    winRewardName = item.rewardName
                }
            }
        }
        val activity = activity

        if (!isInteractiveShowing(activity)) {
            // Runs in the activity's lifecycle scope, so the 30-second timer is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                if (isWin) {
                    val dialog = WinningDialog(activity)
                    dialog.binding!!.rewardNameText.text = winRewardName
                    dialog.binding!!.tvNameText.text = msg.tvName
                    dialog.binding!!.liveNameText.text = msg.liveName
                    dialog.setOnDismissListener { dialogManager.resultDialog = null }
                    dialog.show()
                    dialogManager.resultDialog = dialog
                } else {
                    val detail = currentLiveDetail()
                    // The second argument is true only when a current detail exists and its
                    // openDrawState is 2.
                    val dialog = NotWinDialog(activity, detail != null && detail.openDrawState == 2)
                    val names = ArrayList<String>()
                    var winnerCount = 0
                    for (item in msg.winnerDetails) {
                        for (winner in item.winners) {
                            // Keeps at most two names, each cut to 10 characters plus an ellipsis,
                            // but counts every winner: for winners A, B and C the text lists A and
                            // B and a count of 3.
                            if (names.size < 2) {
                                val nickname = winner.nickname
                                if (nickname.length > 10) {
                                    names.add(nickname.substring(0, 10) + "...")
                                } else {
                                    names.add(nickname)
                                }
                            }
                            winnerCount++
                        }
                    }
                    dialog.binding!!.liveNameText.text = msg.liveName
                    dialog.binding!!.winnersText.text =
                        "恭喜" + names.joinToString("、") + "等" + winnerCount + "位中奖用户"
                    // Confirming opens the more dialog.
                    dialog.onConfirmClick = { showMoreDialog() }
                    dialog.setOnDismissListener { dialogManager.resultDialog = null }
                    dialog.show()
                    dialogManager.resultDialog = dialog
                }
                delay(30000)
                val resultDialog = dialogManager.resultDialog
                if (resultDialog != null && resultDialog.isShowing) {
                    dialogManager.resultDialog?.dismiss()
                    dialogManager.resultDialog = null
                }
            }
        }
        activity.getLiveViewModel().winnerEvent.value = null
        binding.drawEntryView!!.isVisible = true
        binding.drawTipView!!.isVisible = true
    }

    /**
     * Cancels a pending draw popup and closes all dialogs after the base cleanup, then drops the
     * launcher.
     */
    override fun release() {
        super.release()
        applyDrawJob?.cancel()
        applyDrawJob = null
        dialogManager.dismissAll()
        permissionLauncher = null
    }

    /**
     * Each non-empty text is shown by the join layout in list order; empty entries are skipped.
     */
    override fun onMessagesLoaded(messages: List<String>) {
        messages.forEach { text ->
            if (text.isNotEmpty()) {
                binding.userJoinLayout!!.showLayout(text)
            }
        }
    }

    /**
     * Closes every dialog and the position card, marks the player as out of the room, and shows an
     * InteractiveFragment. Its arguments are room_id from id, tv_id from liveId, speaker_id from
     * speaker and type from interactiveType. The tag must match the one looked up in onBackPressed
     * and isInteractiveShowing.
     */
    private fun showInteractiveFragment(id: Int, interactiveType: Int, speaker: String?) {
        dialogManager.dismissAll()
        binding.portraitPositionLayout?.hideLayout()
        playerManager.inRoom = false
        val fragment = InteractiveFragment().apply {
            arguments = Bundle().apply {
                putInt("room_id", id)
                putLong("tv_id", liveId)
                putString("speaker_id", speaker)
                putInt("type", interactiveType)
            }
        }
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        // The four animations are enter, exit, pop enter and pop exit, so the fragment slides in
        // and out from the right both when shown and when popped.
        transaction.setCustomAnimations(
            R.anim.sheet_slide_right_in,
            R.anim.sheet_slide_right_out,
            R.anim.sheet_slide_right_in,
            R.anim.sheet_slide_right_out,
        )
        transaction.OooOO0o(R.id.container, fragment, "Interactive_Fragment")
        transaction.OooO0OO()
    }

    /**
     * Entering or leaving picture-in-picture cancels the pending draw popup and closes all
     * dialogs; the portrait controls are hidden only while in that mode.
     */
    override fun onPipModeChanged(isInPipMode: Boolean, newConfig: Configuration) {
        super.onPipModeChanged(isInPipMode, newConfig)
        applyDrawJob?.cancel()
        applyDrawJob = null
        dialogManager.dismissAll()
        binding.portraitContainer?.visibility = if (isInPipMode) View.GONE else View.VISIBLE
    }

    /**
     * Stops the notice marquee and detaches the chat scroll listener, so auto-follow bookkeeping
     * pauses with playback.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        binding.noticeLayout?.marqueeView?.stopScroll()
        binding.messageList!!.removeOnScrollListener(rvScrollListener)
    }

    /**
     * Only affects the more dialog when one is held in its slot.
     */
    override fun onLiveEnded() {
        dialogManager.moreDialog?.startLottieAnim()
    }

    /**
     * A stopped marquee gets its text bounds recomputed in a posted call, after pending layout,
     * and the chat scroll listener is attached again.
     */
    override fun resumePlayback() {
        super.resumePlayback()
        binding.noticeLayout?.marqueeView?.let {
            if (it.stopped) {
                it.post {
                    it.updateTextBounds()
                }
            }
        }
        binding.messageList!!.addOnScrollListener(rvScrollListener)
    }

    companion object {
        /**
         * True only when a fragment with the interactive tag exists, is an InteractiveFragment and
         * is visible; a fragment that is added but hidden counts as not showing.
         */
        fun isInteractiveShowing(activity: LiveActivity): Boolean {
            val fragment = activity.supportFragmentManager.findFragmentByTag("Interactive_Fragment")
            return fragment is InteractiveFragment && fragment.isVisible
        }
    }
}
