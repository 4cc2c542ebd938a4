package com.quavoro.tv.ui.live

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.inSpans
import androidx.lifecycle.LiveData
import com.quavoro.tv.model.ListIMMessage
import com.quavoro.tv.utils.applyEmojiSpans
import com.quavoro.tv.utils.span.GiftImageSpan
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog
import com.quavoro.tv.ui.live.adapter.PositionAdapter
import com.quavoro.tv.ui.live.widge.LiveVideoView
import com.quavoro.tv.utils.enableImmersiveMode
import com.quavoro.tv.utils.hideSystemBars
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.quavoro.ktutils.core.PermissionUtils
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityLiveBinding
import com.quavoro.tv.databinding.TvDialogConnectionPermissionPromptBinding
import com.quavoro.tv.databinding.TvDialogLiveCancelConnectionBinding
import com.quavoro.tv.databinding.TvDialogLiveConnectionConfirmBinding
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.model.IMWinnerMessage
import com.quavoro.tv.model.QaPostModel
import com.quavoro.tv.model.VotePostModel
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import com.quavoro.tv.model.post.PostInteractionModel
import com.quavoro.tv.router.LiveInterceptor
import com.quavoro.tv.ui.live.dialog.portrait.CancelConnectionClickListener
import com.quavoro.tv.ui.live.dialog.portrait.CancelConnectionDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionConfirmClickListener
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionConfirmDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptClickListener
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import com.dramevan.im.AppIMVM
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.databinding.TvDialogPortraitGiftBinding
import com.quavoro.tv.model.IMCustomMessage
import com.quavoro.tv.model.IMGiftMessage
import com.quavoro.tv.model.IMShareMessage
import com.quavoro.tv.ui.live.dialog.LiveShareDialog
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.tv.model.IMTextMessage
import com.quavoro.tv.ui.live.adapter.im.IMMultiTypeAdapter
import com.quavoro.tv.ui.live.adapter.im.IMRvDecoration
import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.LiveGroupDismissedDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftClickListener
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftDialog
import com.quavoro.tv.ui.live.impl.OnIMInputListener
import com.squareup.moshi.Types
import com.quavoro.tv.ui.live.dialog.AnswerResultHandler
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.AnswerWriteDialog
import com.quavoro.tv.ui.live.dialog.LiveConversionItem
import com.quavoro.tv.ui.live.dialog.RewardDrawDialog
import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.VoteWriteDialog
import com.quavoro.tv.ui.live.dialog.WinningDialog
import com.quavoro.tv.ui.live.dialog.NotWinDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog
import com.quavoro.tv.ui.live.dialog.portrait.QuestionRefreshObserver
import com.quavoro.tv.ui.live.interactive.InteractiveFragment
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.catch
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The live room of a campus talk (route live/details, behind LiveInterceptor): the live's video and its detail. A live
 * that has ended opens its replay instead.
 */
@RouterAnno(
    host = "live",
    path = "details",
    interceptors = [LiveInterceptor::class],
    desc = "直播"
)
class LiveActivity : StudentBindingActivity<TvActivityLiveBinding>() {

    /**
     * The live's id, from the route's "id" (LiveActivity_Inject).
     */
    var id: Long = 0L

    val viewModel: LiveViewModel by viewModels()

    /**
     * Camera and microphone for going on the mic (PermissionResultCallback): all granted applies, a denial says why.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.contains(false)) {
            showToast("权限已被拒绝，无法申请视频连麦~")
        } else {
            postInteraction()
        }
    }

    /**
     * The draw prompt on screen, if any.
     */
    var rewardDrawDialog: RewardDrawDialog? = null

    /**
     * The quiz and the vote on screen, if any.
     */
    var quizDialog: Dialog? = null
    var voteDialog: Dialog? = null

    /**
     * The room's analytics page (LiveActivityHelper.daPage).
     */
    val daPage = DAHelper.DAPage().apply { pageName = "kxzby" }

    override fun inflateBinding() = TvActivityLiveBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        Component.inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.initUIStateObserver()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The window manager's display: the activity's own is not known to every host before the window attaches.
        @Suppress("DEPRECATION")
        val refreshRate = windowManager.defaultDisplay?.refreshRate
        binding.liveVideoView.initPlayer(id, viewModel.player, refreshRate, isInPictureInPictureMode)
        viewModel.detailData.observe(this) { onDetailLoaded(it) }
        // The video's own controls: full screen, gifts, back (LiveActivityLandHelper.initListener).
        binding.liveVideoView.setLandListener(landListener)
        // A recreated room (rotation) keeps the detail its model already holds.
        if (viewModel.detailData.value == null) {
            viewModel.getLiveDetail(id)
            viewModel.getRoomInterns(id)
        }
        // The host ended the live and dismissed the room's IM group (LiveMessageHandler case 8): the room says so, and
        // the dialog's button closes it (ClickCallback's default case).
        viewModel.liveEnded.observe(this) { if (it == true) showGroupDismissedDialog() }
        // A delivery from the positions' sheet or, full screen, their side panel says how it went.
        viewModel.deliveredMsg.observe(this) { showToast(it) }
        // Full screen (LiveActivityLandHelper.onCreate): the video alone, without the system bars; the input bar, the
        // message list and the sheets are the portrait room's.
        if (isLandscape()) {
            hideSystemBars()
            enableImmersiveMode()
            // A quiz, a vote or the draw's winners turn the room back to portrait, whose sheets show them
            // (LiveActivityLandHelper.onAnswer/onVote/onWinner); the ones the room already had do not.
            turnBackOn(viewModel.answerData)
            turnBackOn(viewModel.voteData)
            turnBackOn(viewModel.winnerData)
            // The group's messages scroll over the video (LiveActivityLandHelper.onMessageInserted).
            lifecycleScope.launch { viewModel.insertedMessageFlow.collect { showDanmaku(it.message) } }
            return
        }
        // The room's positions: the input bar's entry shows their number and opens their sheet.
        binding.liveInputView.setOnPositionClickListener { showPositionDialog() }
        viewModel.positionData.observe(this) {
            binding.liveInputView.setPositionIconVisible(it.interns.isNotEmpty())
            binding.liveInputView.setPositionNum(it.interns.size)
        }
        binding.liveInputView.setOnQuestionClickListener { openQuestionDialog() }
        binding.liveInputView.setOnMoreClickListener { showMoreDialog() }
        // The host's quizzes and votes arrive through the room's IM group.
        viewModel.answerData.observe(this) { onAnswer(it) }
        viewModel.voteData.observe(this) { onVote(it) }
        viewModel.winnerData.observe(this) { onWinner(it) }
        // The barrage: the group's messages under the video; the input bar sends text and gifts to the group.
        initMessageList()
        binding.liveInputView.setOnInputTextClickListener { openSendMsgDialog() }
        binding.liveInputView.setOnGiftClickListener { showGiftDialog() }
        // The host took the student's call (IM 123, LiveActivityHelper's interactionStatus): the call opens.
        viewModel.interactionStatus.observe(this) { if (it == true) showInteractiveFragment() }
    }

    private fun showGroupDismissedDialog() {
        showToast("直播结束，直播间被解散了～")
        LiveGroupDismissedDialog(this).apply {
            binding.textView.setOnClickListener {
                dismiss()
                finish()
            }
        }.show()
    }

    private fun <T> turnBackOn(data: LiveData<T>) {
        val had = data.value
        data.observe(this) {
            if (it !== had && supportFragmentManager.findFragmentByTag("Interactive_Fragment") == null) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * LiveActivityLandHelper.onMessageInserted: a student's text (role 1) plain with its emoji, a text of role 20 with
     * its name in 0xffffcb66, a share, and a gift (1 to 4) drawn by its icon; any other message shows nothing.
     */
    private fun showDanmaku(vo: ListIMMessage) {
        val videoView = binding.liveVideoView
        when (vo) {
            is IMTextMessage -> {
                val spanMsg = SpannableString(vo.msg)
                applyEmojiSpans(spanMsg)
                when (vo.role) {
                    1 -> videoView.showDanmaku(spanMsg)
                    20 -> {
                        val builder = SpannableStringBuilder()
                        builder.inSpans(ForegroundColorSpan(0xffffcb66.toInt())) { append("${vo.nickName}：") }
                        builder.inSpans(ForegroundColorSpan(0xffffcb66.toInt())) { append(spanMsg) }
                        videoView.showDanmaku(SpannedString(builder))
                    }
                }
            }

            is IMShareMessage -> videoView.showDanmaku(vo.nickName + " 分享了直播间")
            is IMGiftMessage -> {
                val res = when (vo.giftId) {
                    1 -> R.drawable.tv_live_gift_xg
                    2 -> R.drawable.tv_live_gift_hj
                    3 -> R.drawable.tv_live_gift_ty
                    4 -> R.drawable.tv_live_gift_dz
                    else -> return
                }
                val spanMsg = SpannableStringBuilder()
                    .inSpans(ForegroundColorSpan(Color.WHITE)) {
                        append(vo.nickName)
                        append(" ")
                        append("送了一个")
                    }
                    .inSpans(GiftImageSpan(this, res)) { append("[gift]") }
                videoView.showDanmaku(SpannedString(spanMsg))
            }
        }
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The video's controls (LiveActivityLandHelper.initListener): the full-screen button turns the room to landscape
     * (LiveActivityPortraitHelper.onFullscreenClick) and, in landscape, back to portrait, as the back icon does there
     * (LiveActivityLandHelper.onResume); the gift icon opens the side gift panel, whose gift goes to the group;
     * the title (职位) opens the side panel of the room's positions.
     */
    private val landListener = object : LiveVideoView.LiveVideoViewLandListener {
        override fun onControlsEnabledChanged(enable: Boolean) {
        }

        override fun onFullscreenClick() {
            // While the call is open the room stays as it is (LiveActivityPortraitHelper.isInteractiveShowing).
            if (supportFragmentManager.findFragmentByTag("Interactive_Fragment") != null) return
            requestedOrientation = if (isLandscape()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onSettingsClick() {
        }

        override fun onTitleClick() {
            LandPositionDialog(this@LiveActivity).run { listPositions(adapter) }.show()
        }

        override fun onGiftClick() {
            val dialog = LandGiftDialog(this@LiveActivity)
            dialog.giftSelectListener = { sendGiftMessage(it as Int) }
            dialog.show()
        }

        override fun onBack() {
            if (isLandscape()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                daPage.addEvent("tv_event", "tv_1000093", id.toString())
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        override fun onRefresh() {
            daPage.addEvent("tv_event", "tv_1000065", id.toString())
        }
    }

    /**
     * The positions' sheet, as high as the room under the video. A position of the app itself opens by its link;
     * the others tell the server the student is interested.
     */
    private fun showPositionDialog() {
        PortraitPositionDialog(this, binding.liveVideoView.height).run { listPositions(adapter) }.show()
    }

    /** A positions panel (the sheet, or the full-screen side panel) lists the room's positions; a tap closes it and delivers. */
    private fun <D : Dialog> D.listPositions(adapter: PositionAdapter): D = apply {
        adapter.items = viewModel.positionData.value?.interns.orEmpty()
        adapter.notifyDataSetChanged()
        adapter.onItemClickListener = { intern, _ ->
            dismiss()
            deliver(intern)
        }
    }

    private fun deliver(intern: IMPositionMessage.Intern) {
        when (intern.type) {
            IMPositionMessage.Intern.Type.COLLECT_INFO -> viewModel.deliveryPosition(intern.id)
            IMPositionMessage.Intern.Type.SXS -> Router.with(this).url(intern.link).forward()
        }
    }

    private fun onDetailLoaded(detail: LiveDetailModel?) {
        // Without live data the room cannot show anything, so it says so and closes.
        if (detail == null) {
            showToast("没有直播页面数据~")
            finish()
            return
        }
        val videoView = binding.liveVideoView
        videoView.setLiveData(detail)
        binding.firstTextView.text = detail.title
        binding.secondTextView.text = detail.brightSpot.joinToString("  ")
        binding.thirdTextView.text = detail.heatTag.desc
        checkApplyDraw(detail)
        when (detail.stateCode.toTvState()) {
            TvState.LIVE -> videoView.startPlay()

            TvState.NOT_STARTED -> {
                // beginTime is in seconds; the text uses the device's locale and time zone.
                val beginTime = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(detail.beginTime * 1000)
                videoView.showTips("HR在赶来的路上~\n直播开始时间：$beginTime")
            }

            // 直接进回放页
            TvState.REPLAY -> {
                PlaybackVideoPlayerActivity.launch(this, id)
                finish()
            }

            TvState.NONE -> {}
        }
    }

    /**
     * The draw prompt (LiveActivityPortraitHelper.checkApplyDraw): a live whose draw is open (drawState 2) offers it
     * after 5 s, opened as joined when the student already is; unless the student draws, it closes after 30 s.
     */
    private fun checkApplyDraw(detail: LiveDetailModel) {
        if (detail.drawState != 2) return
        lifecycleScope.launch {
            delay(5 * 1000)
            var isDraw = false
            rewardDrawDialog?.dismiss()
            val list = ArrayList(detail.rewards.map { LiveConversionItem(it.name) })
            val dialog = RewardDrawDialog(this@LiveActivity, detail.rewardsRule, list, detail.openDrawState == 2)
            dialog.canDrawCallback = {
                isDraw = true
                viewModel.applyLottery()
                true
            }
            dialog.setOnDismissListener { rewardDrawDialog = null }
            dialog.show()
            rewardDrawDialog = dialog
            delay(30000)
            if (!isDraw) rewardDrawDialog?.dismiss()
        }
    }

    /**
     * A quiz of the host (LiveActivityPortraitHelper.onAnswer): one prompt at a time; a single choice question (qtype
     * 1) opens its sheet, and the first choice is the student's answer.
     */
    private fun onAnswer(msg: IMAnswerMessage) {
        quizDialog?.dismiss()
        when (msg.qtype) {
            2 -> return showMultipleChoiceQuiz(msg)
            3 -> return showWriteQuiz(msg)
        }
        if (msg.qtype != 1) return
        val dialog = AnswerSingleChoiceDialog(this)
        dialog.answerId = msg.id
        dialog.binding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
        dialog.binding.titleText.text = buildSpannedString {
            color(0xFF5D6AFF.toInt()) { append("[单选]") }
            append(msg.title)
        }
        dialog.adapter.dataList.clear()
        dialog.adapter.dataList.addAll(msg.options)
        dialog.adapter.notifyDataSetChanged()
        dialog.adapter.fragment = AnswerResultHandler({ id: Any?, option: Any?, _: Any? ->
            option as IMAnswerMessage.Option
            viewModel.submitQa(id as Int, QaPostModel(null, option.id.toString(), option.isCorrect))
        }, dialog)
        dialog.setOnDismissListener { quizDialog = null }
        dialog.show()
        quizDialog = dialog
    }

    /**
     * A vote of the host (LiveActivityPortraitHelper.onVote): a single choice vote (qtype 1) opens its sheet, and the
     * student's choice is sent at once.
     */
    private fun onVote(msg: IMVoteMessage) {
        voteDialog?.dismiss()
        when (msg.qtype) {
            2 -> return showMultipleChoiceVote(msg)
            3 -> return showWriteVote(msg)
        }
        if (msg.qtype != 1) return
        val dialog = VoteSingleChoiceDialog(this)
        dialog.binding.lastTipText.visibility = if (msg.isLast == 2) View.VISIBLE else View.GONE
        dialog.binding.titleText.text = msg.title
        dialog.adapter.options = msg.options
        dialog.adapter.notifyDataSetChanged()
        dialog.adapter.selectionListener = { adapter ->
            adapter.enabled = true
            val ids = adapter.options.filter { it.isCheckYn }.joinToString(",") { it.id.toString() }
            viewModel.submitVote(msg.id, VotePostModel(null, ids))
            dialog.dismiss()
        }
        dialog.setOnDismissListener { voteDialog = null }
        dialog.show()
        voteDialog = dialog
    }

    /**
     * A multiple choice quiz (qtype 2, LiveActivityPortraitHelper.onAnswer): the checked options are the answer, sent
     * with the submit button.
     */
    private fun showMultipleChoiceQuiz(msg: IMAnswerMessage) {
        val dialog = AnswerMultipleChoiceDialog(this)
        dialog.answerId = msg.id
        dialog.binding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
        dialog.binding.titleText.text = buildSpannedString {
            color(0xFF5D6AFF.toInt()) { append("[多选]") }
            append(msg.title)
        }
        dialog.adapter.dataList.addAll(msg.options)
        dialog.adapter.notifyDataSetChanged()
        dialog.binding.submitButton.setOnClickListener {
            val ids = msg.options.filter { it.id in dialog.adapter.selectedIds }.joinToString(",") { it.id.toString() }
            viewModel.submitQa(dialog.answerId, QaPostModel(null, ids, null))
            dialog.dismiss()
        }
        showQuiz(dialog)
    }

    /**
     * A write-in quiz (qtype 3): the typed text is the answer (LiveDialogHandler case 2).
     */
    private fun showWriteQuiz(msg: IMAnswerMessage) {
        val dialog = AnswerWriteDialog(this)
        dialog.answerId = msg.id
        dialog.binding.titleText.text = msg.title
        dialog.binding.lastTipText.visibility = if (msg.last == 2) View.VISIBLE else View.GONE
        dialog.listener = { id, text -> viewModel.submitQa(id as Int, QaPostModel(text as String, "", null)) }
        showQuiz(dialog)
    }

    private fun showQuiz(dialog: Dialog) {
        dialog.setOnDismissListener { quizDialog = null }
        dialog.show()
        quizDialog = dialog
    }

    /**
     * A multiple choice vote (qtype 2, LiveActivityPortraitHelper.onVote): the checked options are sent with the submit
     * button.
     */
    private fun showMultipleChoiceVote(msg: IMVoteMessage) {
        val dialog = VoteMultipleChoiceDialog(this)
        dialog.binding.lastTipText.visibility = if (msg.isLast == 2) View.VISIBLE else View.GONE
        dialog.binding.titleText.text = buildSpannedString {
            color(0xFF5D6AFF.toInt()) { append("[多选]") }
            append(msg.title)
        }
        dialog.adapter.options = msg.options
        dialog.adapter.notifyDataSetChanged()
        dialog.binding.buttonSubmit.setOnClickListener {
            val ids = msg.options.filter { it.id in dialog.adapter.selectedIds }.joinToString(",") { it.id.toString() }
            viewModel.submitVote(msg.id, VotePostModel(null, ids))
            dialog.dismiss()
        }
        showVote(dialog)
    }

    /**
     * A write-in vote (qtype 3): the typed text is the vote (LiveDialogHandler case 0).
     */
    private fun showWriteVote(msg: IMVoteMessage) {
        val dialog = VoteWriteDialog(this)
        dialog.selection = msg.id
        dialog.binding.titleText.text = msg.title
        dialog.binding.lastTipText.visibility = if (msg.isLast == 2) View.VISIBLE else View.GONE
        dialog.listener = { id, text -> viewModel.submitVote(id as Int, VotePostModel(text as String, "")) }
        showVote(dialog)
    }

    /**
     * The draw's winners (LiveActivityPortraitHelper.onWinner): a student among them (by the IM id the app gives
     * them, getUserInfo().uuid) sees the winning dialog with the reward, the others the not-winner dialog with the
     * winners; either closes itself after 30 s.
     */
    private fun onWinner(msg: IMWinnerMessage) {
        val uuid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid
        val rewardName = msg.winnerDetails.lastOrNull { item -> item.winners.any { it.userUuid == uuid } }
            ?.rewardName
        val detail = viewModel.detailData.value
        if (rewardName == null) return showNotWinDialog(msg, detail)
        val dialog = WinningDialog(this, R.style.LiveDialogStyle)
        dialog.binding!!.rewardNameText.text = rewardName
        dialog.binding!!.tvNameText.text = detail?.userName
        dialog.binding!!.liveNameText.text = detail?.title
        showResultDialog(dialog)
    }

    /**
     * Not a winner (LiveActivityPortraitHelper.onWinner): the live's title and at most two winners, each cut to 10
     * characters plus "...", with the count of all of them, e.g. "恭喜A、B等3位中奖用户".
     */
    private fun showNotWinDialog(msg: IMWinnerMessage, detail: LiveDetailModel?) {
        val dialog = NotWinDialog(this, detail != null && detail.openDrawState == 2)
        val names = ArrayList<String>()
        var winnerCount = 0
        for (item in msg.winnerDetails) {
            for (winner in item.winners) {
                if (names.size < 2) {
                    val nickname = winner.userName
                    if (nickname.length > 10) {
                        names.add(nickname.substring(0, 10) + "...")
                    } else {
                        names.add(nickname)
                    }
                }
                winnerCount++
            }
        }
        dialog.binding!!.actionText.text = detail?.title
        dialog.binding!!.messageText.text = "恭喜" + names.joinToString("、") + "等" + winnerCount + "位中奖用户"
        showResultDialog(dialog)
    }

    private fun showResultDialog(dialog: Dialog) {
        dialog.show()
        lifecycleScope.launch {
            delay(30000)
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    private fun showVote(dialog: Dialog) {
        dialog.setOnDismissListener { voteDialog = null }
        dialog.show()
        voteDialog = dialog
    }

    /**
     * The "问问" sheet under the video (the input bar's question icon, LiveActivityClickListener case 7): the questions
     * put to the speaker and their answers; its input asks one more, and the list then reloads with it on top.
     */
    private fun openQuestionDialog() {
        val dialog = PortraitQuestionDialog(this, binding.liveVideoView.height, true, id)
        dialog.liveRoom = { question ->
            viewModel.submitAsk(question as String).observe(this) { asked ->
                val adapter = dialog.adapter
                if (asked && adapter != null) {
                    adapter.registerAdapterDataObserver(QuestionRefreshObserver(dialog))
                    adapter.refresh()
                }
            }
        }
        dialog.show()
    }

    /**
     * The more sheet (the input bar's more icon, ClickCallback case 8): its first entry applies to go on the mic with
     * the speaker, its second withdraws the application (DialogActionCallback cases 1 and 2).
     */
    private fun showMoreDialog() {
        PortraitMoreDialog(this, viewModel.connectionState.value ?: false, viewModel.isConnected).apply {
            listener = { showConnectionConfirmDialog() }
            secondListener = { showCancelConnectionDialog() }
            thirdListener = { showShareDialog() }
        }.show()
    }

    private fun showConnectionConfirmDialog() {
        val connectionDialog = ConnectionConfirmDialog(this, 2132017987)
        connectionDialog.binding = TvDialogLiveConnectionConfirmBinding.inflate(connectionDialog.layoutInflater)
        connectionDialog.setContentView(connectionDialog.binding!!.root)
        connectionDialog.binding!!.textViewSecond.setOnClickListener(ConnectionConfirmClickListener(connectionDialog, 0))
        connectionDialog.binding!!.textView.setOnClickListener(ConnectionConfirmClickListener(connectionDialog, 1))
        connectionDialog.connectionListener = View.OnClickListener { applyConnection() }
        connectionDialog.show()
    }

    /**
     * ClickCallback case 4: both camera and microphone are needed; without them the prompt asks first (case 5).
     */
    private fun applyConnection() {
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            val permissionPromptDialog = ConnectionPermissionPromptDialog(this, 2132017987)
            permissionPromptDialog.binding =
                TvDialogConnectionPermissionPromptBinding.inflate(permissionPromptDialog.layoutInflater)
            permissionPromptDialog.setContentView(permissionPromptDialog.binding!!.root)
            permissionPromptDialog.binding!!.textView
                .setOnClickListener(ConnectionPermissionPromptClickListener(permissionPromptDialog, 0))
            permissionPromptDialog.binding!!.textViewSecond
                .setOnClickListener(ConnectionPermissionPromptClickListener(permissionPromptDialog, 1))
            permissionPromptDialog.connectionListener = View.OnClickListener {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            }
            permissionPromptDialog.show()
        } else {
            postInteraction()
        }
    }

    /**
     * LiveActivityHelper.postInteraction: the application carries the live's id and the student's uuid; once the
     * server took it the more sheet shows the call (LiveViewModel.isConnected).
     */
    private fun postInteraction() {
        val uuid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid ?: ""
        viewModel.postInteraction(PostInteractionModel(viewModel.liveIdValue, uuid))
            .catch { viewModel.showErrorToast(it) }
            .asLiveData()
            .observe(this) {}
    }

    private fun showCancelConnectionDialog() {
        val cancelDialog = CancelConnectionDialog(this, 2132017987)
        cancelDialog.binding = TvDialogLiveCancelConnectionBinding.inflate(cancelDialog.layoutInflater)
        cancelDialog.setContentView(cancelDialog.binding!!.root)
        cancelDialog.binding!!.textViewSecond.setOnClickListener(CancelConnectionClickListener(cancelDialog, 0))
        cancelDialog.binding!!.textView.setOnClickListener(CancelConnectionClickListener(cancelDialog, 1))
        cancelDialog.connectionListener = View.OnClickListener {
            viewModel.withdrawInteraction().observe(this) {}
        }
        cancelDialog.show()
    }

    /**
     * The message list (LiveActivityPortraitHelper.onCreate): the model's messages; one the group adds shows at the
     * end and the list follows it to the bottom (onMessageInserted). The adapter keeps its own copy, grown on the main
     * thread with each insert: the model adds to its list on an IO thread, before the insert reaches the main thread.
     */
    private fun initMessageList() {
        val list = binding.recyclerView ?: return
        val items = ArrayList<Any>(viewModel.messageList)
        val adapter = IMMultiTypeAdapter(items)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(IMRvDecoration())
        list.adapter = adapter
        lifecycleScope.launch {
            viewModel.insertedMessageFlow.collect {
                items.add(it.message)
                adapter.notifyItemInserted(items.size - 1)
                list.scrollToPosition(items.size - 1)
            }
        }
    }

    /**
     * The barrage input (the input bar's text, LiveActivityPortraitHelper.openSendMsgDialog).
     */
    private fun openSendMsgDialog() {
        LiveInputDialog(this, id, daPage, object : OnIMInputListener {
            override fun onTextInput(text: Editable) {
                sendTextMessage(text)
            }
        }).show()
        daPage.addEvent("tv_event", "tv_1000026", id.toString())
    }

    /**
     * LiveActivityHelper.sendTextMessage: the text goes to the room's group under the student's name; the group's
     * echo puts it in the list.
     */
    private fun sendTextMessage(text: Editable) {
        val textMessage = IMTextMessage(text.toString(), userName(), 1, "", viewModel.liveIdValue)
        AppIMVM.sendTextMessage(viewModel, TvLiveIMVM.textMessageAdapter.toJson(textMessage))
    }

    private fun userName() = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.name ?: ""

    /**
     * The gifts' sheet (the input bar's gift icon, ClickCallback case 6): a chosen gift is sent to the group
     * (DialogActionCallback case 4).
     */
    private fun showGiftDialog() {
        val dialog = PortraitGiftDialog(this, 2132017983)
        dialog.binding = TvDialogPortraitGiftBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialog.binding!!.root)
        dialog.binding!!.firstLayout.setOnClickListener(PortraitGiftClickListener(dialog, 0))
        dialog.binding!!.fourthLayout.setOnClickListener(PortraitGiftClickListener(dialog, 1))
        dialog.binding!!.thirdLayout.setOnClickListener(PortraitGiftClickListener(dialog, 2))
        dialog.binding!!.secondLayout.setOnClickListener(PortraitGiftClickListener(dialog, 3))
        dialog.clickCallback = { sendGiftMessage(it as Int) }
        dialog.show()
        daPage.addEvent("tv_event", "tv_1000048", id.toString())
    }

    /**
     * LiveActivityHelper.sendGiftMessage: the gift goes to the group as custom message 20.
     */
    private fun sendGiftMessage(giftId: Int) {
        val customMessage = IMCustomMessage(20, IMGiftMessage(userName(), giftId))
        val jsonAdapter = TvLiveIMVM.moshi.adapter<IMCustomMessage<IMGiftMessage>>(
            Types.newParameterizedType(IMCustomMessage::class.java, IMGiftMessage::class.java)
        )
        viewModel.sendCustomMessage(jsonAdapter.toJson(customMessage)) { }
    }

    /**
     * The share sheet (the more sheet's share entry, DialogActionCallback case 3); a share that went through tells
     * the group (LiveActivityHelper.sendShareMessage, custom message 10).
     */
    private fun showShareDialog() {
        val detail = viewModel.detailData.value ?: return
        val dialog = LiveShareDialog(this, daPage.pageName, detail)
        BaseShareSheetDialog.setOnShareListener(dialog) {
            val customMessage = IMCustomMessage(10, IMShareMessage(userName()))
            val jsonAdapter = TvLiveIMVM.moshi.adapter<IMCustomMessage<IMShareMessage>>(
                Types.newParameterizedType(IMCustomMessage::class.java, IMShareMessage::class.java)
            )
            viewModel.sendCustomMessage(jsonAdapter.toJson(customMessage)) { }
        }
        dialog.show()
    }

    /**
     * The call with the host (LiveActivityPortraitHelper.showInteractiveFragment): the talk's RTC room, the talk and
     * the call's type 1, in the room's container under the tag the room looks it up by.
     */
    private fun showInteractiveFragment() {
        val fragment = InteractiveFragment().apply {
            arguments = Bundle().apply {
                putInt("room_id", this@LiveActivity.viewModel.detailData.value?.roomId ?: 0)
                putLong("tv_id", this@LiveActivity.id)
                putString("speaker_id", null)
                putInt("type", 1)
            }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, "Interactive_Fragment")
            .commit()
    }

    override fun onDestroy() {
        // The player outlives a rotation with its model; a room that closes stops it.
        if (isFinishing) {
            viewModel.player.stopPlay()
        }
        super.onDestroy()
    }
}
