/*
 * Drives the live-room screen for LiveActivity: it starts the video player and orientation
 * handling, forwards the view model's LiveData and flows into abstract callbacks that subclasses
 * implement, handles entering and leaving picture-in-picture, and builds outgoing IM messages. It
 * acts as a LifecycleOwner by delegating to the activity's lifecycle, so every observer it
 * registers stops at the same time as the activity. onCreate must run first because it sets the
 * lateinit orientationHelper, which pausePlayback, onLiveStopped, onPipModeChanged and saveState
 * all read. The flags isPlaying, playOnResume, finishOnExit and isEnteringPip are shared between
 * the lifecycle callbacks and decide whether each callback pauses, stops, resumes or finishes.
 */
package com.quavoro.tv.ui.live

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Rational
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.toast
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityLiveBinding
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMCustomMessage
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
import com.quavoro.tv.model.QaPostModel
import com.quavoro.tv.model.VotePostModel
import com.quavoro.tv.model.post.PostInteractionModel
import com.quavoro.tv.ui.live.widge.LiveVideoView
import com.quavoro.tv.utils.OrientationHelper
import com.quavoro.tv.utils.truncateUserName
import com.quavoro.tv.utils.clearEmptyAppTasks
import com.quavoro.tv.utils.hasPictureInPicture
import com.squareup.moshi.Types
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * liveId is the value passed to the player and to tracking, while the message and interaction
 * calls read viewModel.liveIdValue instead.
 */
abstract class LiveActivityHelper(
    val liveId: Long,
    val binding: TvActivityLiveBinding,
    val activity: LiveActivity
) : LifecycleOwner {

    /**
     * Created in onCreate. When the screen starts in picture-in-picture it is disabled and never
     * added as a lifecycle observer.
     */
    lateinit var orientationHelper: OrientationHelper
    /**
     * Records whether the video was playing when pausePlayback ran. It survives recreation under
     * "key_is_playing", and onLiveEnded resumes playback when it is set.
     */
    var isPlaying: Boolean = false
    /**
     * Set by onUserLeave only while in PiP with the screen not interactive. onLiveEnded then
     * reloads the stream and clears it.
     */
    var playOnResume = false
    /**
     * Set on every onUserLeave and cleared by onLiveEnded. If it is still set when PiP ends,
     * playback stops and the activity finishes.
     */
    var finishOnExit = false
    /**
     * While this is true, pausePlayback does nothing and onLiveStopped skips stopping the player
     * once, consuming the flag, so a PiP transition does not halt the video.
     */
    var isEnteringPip = false
    /**
     * Non-null only while in PiP, so leaving PiP unregisters exactly the receiver that entering
     * registered.
     */
    var pipReceiver: BroadcastReceiver? = null
    /**
     * detailData can emit several times. Without this guard each emission would add another
     * playState observer and onLoadingChanged would fire repeatedly.
     */
    private var liveStatusObserved = false
    val daPage = DAHelper.DAPage().apply { pageName = "kxzby" }

    /**
     * Returns null until the view model has loaded the detail.
     */
    fun getLiveDetail(): LiveDetailModel? {
        return activity.viewModel.detailData.value
    }

    // 实现唯一的 lifecycle 代理属性
    override val lifecycle: Lifecycle get() = activity.lifecycle

    /**
     * Restores saved state, builds the orientation helper, starts the player with the display
     * refresh rate, then hooks detail updates and teardown.
     */
    open fun onCreate(savedInstanceState: Bundle?) {
        // On a first launch there is no bundle, so isPlaying keeps its default of false.
        if (savedInstanceState != null) {
            isPlaying = savedInstanceState.getBoolean("key_is_playing", false)
        }

        // Read once here. The play-status callbacks below re-check it, because the mode can change
        // after creation.
        val isInPip = isInPipMode()

        orientationHelper = OrientationHelper(activity, false).apply {
            // In PiP, rotation must not be driven by the sensor, so the helper is disabled instead
            // of observing the lifecycle.
            if (isInPip) disable() else activity.lifecycle.addObserver(this)
        }

        // 恢复旋转状态
        orientationHelper.beforeRequestedOrientation =
            savedInstanceState?.getInt("before_requested_key") ?: -1

        // 初始化播放器
        val refreshRate = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // From API R the display comes from the activity, and older versions use the
            // deprecated default display. Both paths may yield null, which initPlayer receives
            // unchanged.
            activity.display?.refreshRate
        } else {
            @Suppress("DEPRECATION")
            activity.window.windowManager.defaultDisplay?.refreshRate
        }

        binding.videoView.initPlayer(liveId, activity.viewModel.player, refreshRate, isInPip)
        // Rotation is enabled once video plays and disabled after an error. Both changes are
        // skipped in PiP, where onPipModeChanged owns the flag.
        binding.videoView.setOnPlayStatus(object : LiveVideoView.OnPlayStatus {
            override fun onPlaying() {
                if (!isInPipMode()) {
                    orientationHelper.enabled = true
                }
            }

            override fun onPlayError() {
                if (!isInPipMode()) {
                    orientationHelper.enabled = false
                }
            }
        })

        // Null details are ignored, and every non-null emission calls startPlay again.
        activity.viewModel.detailData.observe(this) { detail ->
            if (detail != null) {
                onLiveDetailChanged(detail)
            }
        }

        // 保持定位数据为最新，供埋点使用
        activity.viewModel.webLocation.observe(this) { }
        // Releases the video view when the activity is destroyed, because this helper has no
        // destroy callback of its own.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                releaseVideoView()
            }
        })
    }

    /**
     * Only a LiveActivityPortraitHelper binds the detail. The first call sets liveStatusObserved
     * and starts observing play state, and later calls only restart play.
     */
    private fun onLiveDetailChanged(detail: LiveDetailModel) {
        binding.videoView.startPlay()
        (this as? LiveActivityPortraitHelper)?.bindLiveDetail(detail)
        if (!liveStatusObserved) {
            liveStatusObserved = true
            observeLiveStatus()
        }
    }

    /**
     * Below API O this does nothing and shows no message. The single action sends a
     * "media_control" broadcast with control_type 1, which the receiver registered in
     * onPipModeChanged turns into a stream reload.
     */
    fun enterPipMode() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (activity.hasPictureInPicture()) {
                isEnteringPip = true
                val action = createRefreshAction(
                    Icon.createWithResource(activity, R.drawable.tv_vector_play),
                    PendingIntent.getBroadcast(
                        activity, 1,
                        Intent("media_control").putExtra("control_type", 1),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                val params = PictureInPictureParams.Builder()
                    .setActions(listOf(action))
                    .setAspectRatio(Rational(16, 9))
                    .build()
                // If the system refuses PiP, the flag is reset so pausing and stopping behave
                // normally again.
                if (!activity.enterPictureInPictureMode(params)) {
                    isEnteringPip = false
                    showToast("开启画中画失败，请检查系统设置")
                }
            } else {
                showToast("当前系统不支持开启画中画")
            }
        }
    }

    /**
     * The uuid falls back to an empty string when the user service or its user info is null.
     * Errors go to onErrorTips, each value goes to onProgress, and then it is delivered to
     * onDetailLoaded while the lifecycle is active. Each call adds a new observer.
     */
    fun postInteraction() {
        val id = activity.viewModel.liveIdValue
        val uuid = ServiceManager.get(StudentUserManagerService::class)?.userInfo?.uuid ?: ""
        activity.viewModel.postInteraction(PostInteractionModel(id, uuid))
            .catch { activity.viewModel.onErrorTips(it) }
            .onEach { activity.viewModel.onProgress(it) }.asLiveData(activity.viewModel.viewModelScope.coroutineContext)
            .observe(this) {
                onDetailLoaded(it)
            }
    }

    /**
     * Called once from onLiveDetailChanged; the playState values feed onLoadingChanged.
     */
    fun observeLiveStatus() {
        activity.viewModel.playState.observe(this) {
            onLoadingChanged(it)
        }
    }

    /**
     * Runs in the view model's scope, so it continues past this helper's lifecycle. The second
     * block passed to launchCatch calls checkInfoAfter with the same action and intern.
     */
    fun checkInfo(action: LiveViewModel.CheckInfoAfterAction, intern: IMPositionMessage.Intern) {
        val vm = activity.viewModel
        vm.viewModelScope.launchCatch({
            vm.checkInfo()
        }, {
            vm.checkInfoAfter(action, intern)
        })
    }

    /**
     * The liveData block only runs once it is observed, and its result is inserted through
     * onMessageInserted at index 1.
     */
    fun deliverPosition(questionId: Long) {
        val vm = activity.viewModel
        liveData(vm.viewModelScope.coroutineContext) {
            emit(vm.deliveryPosition(questionId))
        }.observe(this) { result ->
            onMessageInserted(1, result)
        }
    }

    /**
     * The value returned by applyLottery is passed straight to onLoadingChanged as the loading
     * flag.
     */
    fun applyLottery() {
        val vm = activity.viewModel
        liveData(vm.viewModelScope.coroutineContext) {
            emit(vm.applyLottery())
        }.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }
    }

    /**
     * The flow is collected in lifecycleScope, so collection stops when the activity is destroyed.
     * Inside apply, `this` is the view model, so every observe call names the helper explicitly as
     * the owner.
     */
    open fun initListeners() {
        lifecycleScope.launch {
            activity.viewModel.insertedMessageFlow.collect { message ->
                onMessageInserted(message.index, message.message)
            }
        }
        activity.viewModel.apply {
            messageList.observe(this@LiveActivityHelper) {
                onMessagesLoaded(it)
            }

            announcementEvent.observe(this@LiveActivityHelper) { message ->
                onAnnouncement(message)
            }

            noticeEvent.observe(this@LiveActivityHelper) { message ->
                onNotice(message)
            }

            positionPopEvent.observe(this@LiveActivityHelper) { message ->
                onPositionPop(message)
            }

            positionData.observe(this@LiveActivityHelper) { message ->
                onPosition(message)
            }

            answerData.observe(this@LiveActivityHelper) { message ->
                onAnswer(message)
            }

            voteData.observe(this@LiveActivityHelper) { message ->
                onVote(message)
            }

            winnerData.observe(this@LiveActivityHelper) { message ->
                onWinner(message)
            }

            // The emitted value is ignored; any emission triggers onKicked.
            kickedStatus.observe(this@LiveActivityHelper) {
                onKicked()
            }

            interactionActive.observe(this@LiveActivityHelper) { isLoading ->
                onLoadingChanged(isLoading)
            }

            liveEnded.observe(this@LiveActivityHelper) {
                onLiveEndedNotify()
            }

            // The emitted value is passed as the error code with a null message.
            interactionStatus.observe(this@LiveActivityHelper) {
                onPlayError(it, null)
            }

            checkInfoResult.observe(this@LiveActivityHelper) { result ->
                onCheckInfoResult(result)
            }

            // This event goes to onVoteError, with its value as the code and a null message.
            kickedUserEvent.observe(this@LiveActivityHelper) {
                onVoteError(it, null)
            }

            detailUpdateEvent.observe(this@LiveActivityHelper) {
                onDetailLoaded(it)
            }
        }
    }

    /**
     * All these callbacks run on the main thread, because they are reached through LiveData
     * observers or lifecycleScope collection.
     */
    abstract fun onPlayError(code: Int?, msg: String?)
    abstract fun onLiveEndedNotify()
    abstract fun onCheckInfoResult(result: LiveViewModel.CheckInfoAfterResult)
    abstract fun onMessageInserted(index: Int, list: ListIMMessage)
    abstract fun onAnnouncement(message: IMAnnouncementMessage)
    abstract fun onNotice(message: IMNoticeMessage)
    abstract fun onWinner(message: IMWinnerMessage)
    abstract fun onPositionPop(message: IMPositionPopMessage)
    abstract fun onPosition(message: IMPositionMessage)
    abstract fun onAnswer(message: IMAnswerMessage)
    abstract fun onVote(message: IMVoteMessage)
    abstract fun onVoteError(code: Int?, msg: String?)
    abstract fun onLoadingChanged(isLoading: Boolean)
    abstract fun onMessagesLoaded(messages: List<Any?>)
    abstract fun onKicked()
    abstract fun onDetailLoaded(result: LiveDetailModel)

    open fun onResume() {
        // Implemented in subclasses
    }

    /**
     * isEnteringPip is set on every mode change, whether entering or leaving, so the next
     * onLiveStopped skips stopping the player once. Rotation is allowed only outside PiP.
     */
    open fun onPipModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        isEnteringPip = true
        orientationHelper.enabled = !isInPictureInPictureMode

        val localBinding = binding
        val localVideoView = localBinding.videoView
        localVideoView.isPortraitMode = isInPictureInPictureMode
        val innerViewBinding = localVideoView.viewBinding
        if (isInPictureInPictureMode) {
            localVideoView.hideControls(false)
            innerViewBinding.danmakuView?.visibility = View.GONE
        } else {
            localVideoView.showControls()
            innerViewBinding.danmakuView?.visibility = View.VISIBLE
        }
        localBinding.footerView?.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE

        val localActivity = activity
        if (isInPictureInPictureMode) {
            // Empties the message list for the small window.
            localActivity.viewModel.messageList.postValue(emptyList())
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A missing intent, another action, or a control_type other than 1 (the
                    // default is 0) is ignored.
                    if (intent == null || intent.action != "media_control") return
                    val controlType = intent.getIntExtra("control_type", 0)
                    if (controlType == 1) {
                        binding.videoView.reloadStream()
                    }
                }
            }
            pipReceiver = receiver
            // From API O the receiver is registered with RECEIVER_NOT_EXPORTED; older versions use
            // the plain overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                localActivity.registerReceiver(receiver, IntentFilter("media_control"), Context.RECEIVER_NOT_EXPORTED)
            } else {
                localActivity.registerReceiver(receiver, IntentFilter("media_control"))
            }
        } else {
            // Runs when leaving PiP. The flag is cleared before teardown, so a repeated exit does
            // not stop and finish a second time.
            pipReceiver?.let { localActivity.unregisterReceiver(it) }
            pipReceiver = null
            if (finishOnExit) {
                finishOnExit = false
                val videoView = localBinding.videoView
                videoView.viewBinding.ivPlay.isSelected = false
                videoView.livePlayer?.stopPlay()
                localActivity.viewModel.onRelease()
                localActivity.finish()
                localActivity.clearEmptyAppTasks()
            }
        }
    }

    /**
     * Does nothing in PiP or during a PiP transition, so the small window keeps playing. During a
     * rotation nothing is paused, and isPlaying is forced to false so onLiveEnded will not resume.
     */
    open fun pausePlayback() {
        if (!isInPipMode() && !isEnteringPip) {
            if (!orientationHelper.isChangingOrientation()) {
                isPlaying = binding.videoView.isPlaying
                binding.videoView.pause()
                binding.videoView.restartDanmaku()
            } else {
                isPlaying = false
            }
        }
    }

    /**
     * Does nothing during a rotation. Otherwise the first stop after a PiP request only clears the
     * flag; any other stop halts the player and sends a tracking event whose webLocation adcode
     * may be null.
     */
    open fun onLiveStopped() {
        val videoView = binding.videoView
        if (!orientationHelper.isChangingOrientation()) {
            if (isEnteringPip) {
                isEnteringPip = false
            } else {
                videoView.viewBinding.ivPlay.isSelected = false
                videoView.livePlayer?.stopPlay()
                daPage.track(
                    "tv_event", "tv_1000099", liveId.toString(),
                    webLocation = activity.viewModel.webLocation.value?.adcode
                )
            }
        }
    }

    private fun releaseVideoView() {
        val videoView = binding.videoView
        // This teardown runs when the activity is destroyed. It drops the player, callbacks, pending handler
        // messages, the timer and danmaku so none of them run against the released view.
        videoView.livePlayer?.setObserver(null)
        videoView.livePlayer = null
        videoView.onPlayStatus = null
        videoView.playUrl = null
        videoView.liveDetail = null
        videoView.handler.removeCallbacksAndMessages(null)
        videoView.countDownTimer?.cancel()
        videoView.countDownTimer = null
        val innerViewBinding = videoView.viewBinding
        innerViewBinding.danmakuView?.setCallback(null)
        innerViewBinding.danmakuView?.release()
        videoView.txVideoView.onDestroy()
        videoView.danmakuController.release()
    }

    /**
     * Resumes playback if pausePlayback recorded it as playing, and reloads the stream if
     * onUserLeave paused it with the screen off. Both branches can run in the same call. Clearing
     * finishOnExit means a later PiP exit will not finish the activity.
     */
    open fun onLiveEnded() {
        finishOnExit = false
        if (isPlaying) {
            isPlaying = false
            binding.videoView.resumePlay()
            binding.videoView.clearDanmaku()
        }
        if (playOnResume) {
            playOnResume = false
            binding.videoView.reloadStream()
            binding.videoView.clearDanmaku()
        }
    }

    /**
     * The gift payload is wrapped with type 20, while shares use 10. A parameterized type is
     * needed because Moshi cannot recover IMCustomMessage's generic argument at runtime.
     */
    fun sendGiftMessage(count: Int) {
        val giftContent = IMGiftMessage(activity.viewModel.userInfo, count)
        giftContent.setUserName(KtUtilCode.getApplication())
        val customMessage = IMCustomMessage(20, giftContent)
        val jsonAdapter = TvLiveIMVM.moshi.adapter<IMCustomMessage<IMGiftMessage>>(
            Types.newParameterizedType(IMCustomMessage::class.java, IMGiftMessage::class.java)
        )
        val body = jsonAdapter.toJson(customMessage)
        activity.viewModel.sendCustomMessage(body) { }
    }

    /**
     * The keys must match the ones onCreate reads.
     */
    fun saveState(outState: Bundle) {
        outState.putBoolean("key_is_playing", isPlaying)
        outState.putInt("before_requested_key", orientationHelper.lastRequestedOrientation)
    }

    /**
     * Always false below API O, where PiP does not exist.
     */
    fun isInPipMode(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity.isInPictureInPictureMode
        } else {
            false
        }
    }

    /**
     * In PiP, if the screen is not interactive (or no PowerManager is available), playback pauses
     * and playOnResume is set so onLiveEnded reloads the stream. finishOnExit is set in every
     * case.
     */
    fun onUserLeave() {
        if (isInPipMode()) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (powerManager?.isInteractive != true) {
                playOnResume = true
                binding.videoView.pause()
            }
        }
        finishOnExit = true
    }

    fun showToast(text: CharSequence) {
        activity.toast(text)
    }

    /**
     * The users are joined with commas, so a set of "a" and "b" gives "a,b" in the set's iteration
     * order, and an empty set gives "". Emitted values are discarded, and errors go to
     * onErrorTips.
     */
    fun submitQa(type: Int, title: String?, users: Set<String>, version: Int?) {
        val viewModel = activity.viewModel
        val queryInfo = QaPostModel(title, users.joinToString(separator = ","), version)
        viewModel.submitQa(type, queryInfo)
            .catch { viewModel.onErrorTips(it) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Same flow as submitQa, but without a version.
     */
    fun submitVote(type: Int, title: String?, users: Set<String>) {
        val viewModel = activity.viewModel
        val queryInfo = VotePostModel(title, users.joinToString(separator = ","))
        viewModel.submitVote(type, queryInfo)
            .catch { viewModel.onErrorTips(it) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * The content is built as a spannable "name：text": the name and colon are gray (0xFFA0A0A2)
     * and the text lighter (0xFFE2E2E4). For a name "Tom" and text "hi", the spans cover 0 to 4
     * and 4 to 6, assuming truncateUserName leaves "Tom" unchanged.
     */
    fun sendTextMessage(text: Editable) {
        val viewModel = activity.viewModel
        val textMessage = IMTextMessage(
            text.toString(),
            viewModel.userInfo,
            1,
            "",
            viewModel.liveIdValue
        )
        val userName = textMessage.nickName
        val stringBuilder = SpannableStringBuilder()
        val nameColorSpan = ForegroundColorSpan(0xFFA0A0A2.toInt())
        // The start index is captured before appending, so the span covers exactly the text just
        // added.
        stringBuilder.length.also { start ->
            stringBuilder.append(truncateUserName(userName))
            stringBuilder.append("：")
            stringBuilder.setSpan(nameColorSpan, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val textColorSpan = ForegroundColorSpan(0xFFE2E2E4.toInt())
        stringBuilder.length.also { start ->
            stringBuilder.append(text)
            stringBuilder.setSpan(textColorSpan, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // SpannedString takes an immutable snapshot of the builder before serialization.
        textMessage.content = SpannedString(stringBuilder)
        val body = TvLiveIMVM.textMessageAdapter.toJson(textMessage)
        viewModel.sendTextMessage(body)
    }

    /**
     * The share text is built from the sender's userName, and the payload is sent with custom type
     * 10.
     */
    fun sendShareMessage() {
        val shareContent = IMShareMessage(activity.viewModel.userInfo)
        shareContent.content = "${shareContent.userName} 分享了直播间"
        val customMessage =
            IMCustomMessage(10, shareContent)
        val jsonAdapter = TvLiveIMVM.moshi.adapter<IMCustomMessage<IMShareMessage>>(
            Types.newParameterizedType(
                IMCustomMessage::class.java,
                IMShareMessage::class.java
            )
        )
        val body = jsonAdapter.toJson(customMessage)
        activity.viewModel.sendCustomMessage(body) { }
    }
}
