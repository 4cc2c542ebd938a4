/*
 * Shows a video call over the live activity: it reads the room, user, speaker and role from its
 * arguments, pauses the activity's player, sets up the shared TRTCCloud instance and asks the view
 * model for a signature. The signature comes back through trtcSigData, whose observer enters the
 * room. The first local frame starts timing, and the remote speaker's video is drawn once it is
 * available. Every way out of the call (exitRoom, the live ending or a link update with status 0)
 * ends in closeFragment. The isInRoom flag and the lateinit trtcCloud are state shared by the
 * buttons, the callbacks and the lifecycle methods.
 */
package com.quavoro.tv.ui.live.interactive

import android.Manifest
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogTvInteractiveQuitBinding
import com.quavoro.tv.databinding.TvFragmentInteractiveBinding
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.TRTCSigModel
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.live.LiveViewModel
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InteractiveFragment : BaseViewBindingFragment<TvFragmentInteractiveBinding>() {

    val interactiveViewModel: InteractiveViewModel by viewModels()
    private val liveViewModel: LiveViewModel by activityViewModels()

    /**
     * Read from the arguments on first use with no locking, so it is meant to be touched only from
     * the main thread; requireArguments throws if the fragment has no arguments.
     */
    private val roomId: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("room_id")
    }

    val userId: Long by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getLong("tv_id")
    }

    /**
     * 用户ID
     */
    private val remoteUserId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing speaker_id becomes an empty string rather than null.
        requireArguments().getString("speaker_id").orEmpty()
    }

    private val roleType: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("type")
    }

    /**
     * Starts empty, and the collector in initView skips empty values. Being a StateFlow, setting
     * the same tip twice in a row emits once, so a repeated quality report shows only one toast.
     */
    private val networkQualityTip = MutableStateFlow("")

    var vibrator: Vibrator? = null

    lateinit var trtcCloud: TRTCCloud

    /**
     * Decides whether the first button leaves the room through exitRoom (whose callback then
     * closes) or closes the fragment directly.
     */
    var isInRoom = false

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TvFragmentInteractiveBinding {
        return TvFragmentInteractiveBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        bindViewModel(interactiveViewModel)
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here and do not reach views under the fragment.
        binding.root.setOnClickListener(EmptyClickListener())
        binding.firstImageView.onClick {
            // While the view model holds a timing job, the first button asks before quitting.
            // Without one it leaves the room, or closes directly when not in it.
            if (interactiveViewModel.timingJob != null) {
                showQuitDialog()
            } else {
                if (isInRoom) {
                    trtcCloud.exitRoom()
                } else {
                    closeFragment()
                }
            }
        }
        binding.secondImageView.onClick {
            // loading doubles as a busy flag: taps are ignored while it is true, and setting it
            // true starts the third button's animation through the observer below.
            if (interactiveViewModel.loading.value != true) {
                interactiveViewModel.loading.value = true
                trtcCloud.switchCamera()
            }
        }
        binding.thirdImageView.onClick {
            // Hanging up: the server hears the call stopped (StopInterrupt) before the room is left.
            interactiveViewModel.interrupt(userId)
            trtcCloud.exitRoom()
        }
        interactiveViewModel.timingText.observe(viewLifecycleOwner) {
            binding.firstTextView.text = it
        }
        interactiveViewModel.timedOut.observe(viewLifecycleOwner) {
            if (it) {
                context?.showToast("连接超时")
                trtcCloud.exitRoom()
            }
        }
        interactiveViewModel.loading.observe(viewLifecycleOwner) {
            binding.thirdImageView.run {
                if (it) {
                    (drawable as AnimatedVectorDrawable).start()
                    setColorFilter(resources.getColor(R.color.color_ffaa2e, null), PorterDuff.Mode.SRC_ATOP)
                    return@observe
                }
                (drawable as AnimatedVectorDrawable).stop()
                clearColorFilter()
            }
        }
        interactiveViewModel.trtcSigData.observe(viewLifecycleOwner) {
            enterTrtcRoom(it)
        }
        // Clearing the value before observing keeps a stale update from an earlier call from
        // reaching this new observer, since LiveData hands the current value to each new observer.
        liveViewModel.connectLinkModel.value = null
        liveViewModel.connectLinkModel.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Only updates for this fragment's room matter, and only link_status 0 closes it.
            if (it.room_id != roomId) {
                return@observe
            }
            if (it.link_status == 0) {
                closeFragment()
            }
        }
        liveViewModel.liveStatus.observe(viewLifecycleOwner) {
            // Only an interrupted or ended live closes the fragment; null is ignored.
            if (it == LiveStatus.INTERRUPT || it == LiveStatus.END) {
                closeFragment()
            }
        }
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so collection lasts until the fragment is
            // destroyed, not just its view.
            networkQualityTip.collect {
                if (it.isNotEmpty()) {
                    context?.showToast(it)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A restored fragment closes itself at once and never creates trtcCloud, which is why the
        // later lifecycle methods check isInitialized.
        if (savedInstanceState != null) {
            closeFragment()
            return
        }
        (activity as? LiveActivity)?.run {
            // The activity's own video view is paused while the call is open and resumed when
            // the fragment's view is destroyed.
            binding.liveVideoView.run {
                pausePlay()
            }
        }
        trtcCloud = TRTCCloud.sharedInstance(requireContext()).apply {
            setListener(object : TRTCCloudListener() {
                override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                    // Each listed code shows a toast and clears isInRoom, so the first button will
                    // then close directly. -3327 closes the fragment. Any other code is ignored.
                    when (errCode) {
                        -3301 -> {
                            context?.showToast("加入连麦失败")
                            isInRoom = false
                        }

                        -3308,
                        -3326 -> {
                            context?.showToast("加入连麦超时，请检查网络")
                            isInRoom = false
                        }

                        -3340 -> {
                            context?.showToast("加入连麦被拒绝")
                            isInRoom = false
                        }

                        -3320,
                        -3319,
                        -3318,
                        -3317 -> {
                            context?.showToast("连麦参数错误")
                            isInRoom = false
                        }
                        -3327 -> {
                            closeFragment()
                        }
                    }
                }

                override fun onEnterRoom(result: Long) {
                    // A negative result leaves isInRoom false. The first button is re-enabled
                    // either way.
                    isInRoom = result >= 0
                    binding.firstImageView.isEnabled = true
                }

                // Fires for any reason, so each exitRoom call in this file ends in closing the
                // fragment.
                override fun onExitRoom(reason: Int) {
                    isInRoom = false
                    closeFragment()
                }

                override fun onNetworkQuality(
                    localQuality: TRTCCloudDef.TRTCQuality?,
                    remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
                ) {
                    // A null quality, or any value other than 4, 5 or 6, leaves the last tip in
                    // place.
                    when (localQuality?.quality) {
                        4 -> {
                            networkQualityTip.value = "当前网络质量不佳"
                        }

                        5 -> {
                            networkQualityTip.value = "当前网络质量很差，注意网络环境"
                        }

                        6 -> {
                            networkQualityTip.value = "当前网络不可用"
                        }
                    }
                }

                override fun onSendFirstLocalVideoFrame(streamType: Int) {
                    interactiveViewModel.startTiming()
                }

                override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                    // Only the speaker named in the arguments is rendered, into firstVideoView.
                    // Other users' streams are not shown.
                    if (available && remoteUserId == userId) {
                        trtcCloud.startRemoteView(userId, 0, binding.firstVideoView)
                    }
                }
            })

            // FIT is the initial local fill mode. startLocalMedia later picks FIT or FILL from
            // loading.
            TRTCCloudDef.TRTCRenderParams().apply {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
            }.also {
                setLocalRenderParams(it)
            }

            setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE)

            beautyManager.run {
                setBeautyStyle(0)
                setBeautyLevel(5F)
                setWhitenessLevel(5F)
            }
        }

        // Role values other than 1 or 2 keep the layout's default label.
        if (roleType == 1) {
            binding.secondTextView.setText(R.string.tv_live_interactive_operate_flip_ceiling)
        } else if (roleType == 2) {
            binding.secondTextView.setText(R.string.tv_live_interactive_operate_flip_floor)
        }

        isInRoom = false
        // The result arrives through trtcSigData, observed in initView, which calls enterTrtcRoom.
        // By then trtcCloud has already been assigned above.
        interactiveViewModel.getUserSig(userId)

        val vibratorService =
            requireContext().getSystemService(Vibrator::class.java)
        if (vibratorService?.hasVibrator() == true) {
            // Cancels any vibration already running before the new pattern starts.
            vibratorService.cancel()
            // Timings and amplitudes are paired entry by entry: 300 ms off, 100 ms on, 300 ms off,
            // 300 ms on, giving a 1000 ms cycle.
            val timings = longArrayOf(
                300, // 停顿
                100, // 震动
                300, // 停顿
                300  // 震动
            )
            val amplitudes = intArrayOf(
                0,   // 停顿
                100, // 震动
                0,   // 停顿
                100  // 震动
            )
            // 从头循环震动，直到页面销毁时取消
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect =
                    VibrationEffect.createWaveform(timings, amplitudes, 0)
                vibratorService.vibrate(vibrationEffect)
            } else {
                // Before API 26 the array is read as alternating off/on durations starting with a
                // delay, so the amplitudes go unused.
                vibratorService.vibrate(timings, 0)
            }
        }
        vibrator = vibratorService
        // registerForActivityResult has to run before the fragment is started, or the library
        // throws.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )
    }
    
    /**
     * A null signature is ignored. Anchor role lets the local stream be published. userId stays
     * null if the user service or its user info is absent.
     */
    fun enterTrtcRoom(it: TRTCSigModel?) {
        if (it == null) {
            return
        }
        TRTCCloudDef.TRTCParams().also { params ->
            params.sdkAppId = it.appId
            params.role = TRTCCloudDef.TRTCRoleAnchor
            params.userId = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid
            params.roomId = roomId
            params.userSig = it.signature
        }.also {
            trtcCloud.enterRoom(it, 1)
        }
    }

    /**
     * Uses the same exit animation for removal and for pop. commit is asynchronous, so the removal
     * happens later on the main thread.
     */
    fun closeFragment() {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                0,
                com.quavoro.baselibrary.R.anim.live_interactive_exit,
                0,
                com.quavoro.baselibrary.R.anim.live_interactive_exit
            )
            remove(this@InteractiveFragment)
        }.commit()
    }

    /**
     * With both permissions granted, this sets up the encoder and audio, then previews into
     * secondVideoView. Otherwise it asks for both through the launcher, which does nothing while
     * the launcher is null (before initData or after onDestroyView).
     */
    fun startLocalMedia() {
        val context = requireContext()
        if (PermissionUtils.hasPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            TRTCCloudDef.TRTCVideoEncParam().apply {
                videoResolution = 64
                videoFps = 24
                videoBitrate = 1200
                videoResolutionMode = 1
                enableAdjustRes = false
            }.also {
                trtcCloud.setVideoEncoderParam(it)
            }
            trtcCloud.startLocalAudio(2)
            TRTCCloudDef.TRTCRenderParams().apply {
                // A switch still in progress gets FIT, otherwise the preview fills the view.
                if (interactiveViewModel.loading.value == true) {
                    fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
                } else {
                    fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
                }
            }.also {
                trtcCloud.setLocalRenderParams(it)
            }
            trtcCloud.startLocalPreview(true, binding.secondVideoView)
        } else {
            permissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            )
        }
    }

    fun showQuitDialog() {
        val dialog = InteractiveQuitDialog(
            requireContext(),
            com.quavoro.baselibrary.R.style.Theme_AppCompat_Dialog
        ).apply {
            val binding = TvDialogTvInteractiveQuitBinding.inflate(layoutInflater, null, false)
            setContentView(binding.root)
            binding.cancel.setOnClickListener(InteractiveQuitClickListener(this, 1))
            binding.confirm.setOnClickListener(InteractiveQuitClickListener(this, 0))
        }
        // Confirm reports the stop to the server and then leaves, while cancel only leaves. Both
        // paths reach onExitRoom and close.
        dialog.onConfirm = {
            interactiveViewModel.interrupt(userId)
            trtcCloud.exitRoom()
        }
        dialog.onCancel = {
            trtcCloud.exitRoom()
        }
        // However the dialog goes away, the three buttons are enabled again.
        dialog.setOnDismissListener {
            binding.firstImageView.isEnabled = true
            binding.secondImageView.isEnabled = true
            binding.thirdImageView.isEnabled = true
        }
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the countdown restarts each time the fragment comes back. A
        // timeout reaches the timedOut observer, which leaves the room.
        interactiveViewModel.autoTimeoutCountdown(userId)
    }

    override fun onResume() {
        super.onResume()
        // Restored fragments that closed in initData skip media setup here.
        if (!::trtcCloud.isInitialized) {
            return
        }
        startLocalMedia()
        // Remote video is unmuted on resume and muted again in onPause, so it only plays while the
        // fragment is in the foreground.
        trtcCloud.muteAllRemoteVideoStreams(false)
    }

    override fun onPause() {
        super.onPause()
        if (::trtcCloud.isInitialized) {
            trtcCloud.muteAllRemoteVideoStreams(true)
        }
    }

    override fun onDestroyView() {
        // Vibration and the timing job are stopped before super, so neither outlives the view.
        vibrator?.cancel()
        vibrator = null
        interactiveViewModel.run {
            timingJob?.cancel()
            timingJob = null
        }
        super.onDestroyView()
        // The listener is detached before the shared instance is destroyed, so no callback reaches
        // the binding after this point. A restored fragment that closed itself never set it up.
        if (::trtcCloud.isInitialized) {
            trtcCloud.setListener(null)
            trtcCloud.stopAllRemoteView()
            TRTCCloud.destroySharedInstance()
        }
        // Dropping the launcher makes later startLocalMedia calls skip the permission request.
        permissionLauncher = null
        (activity as? LiveActivity)?.run {
            binding.liveVideoView.resumePlay()
            // The activity's video view resumes play, and the activity view model's player is
            // stopped.
            viewModel.player.stopPlay()
        }
    }

    companion object {

        const val ZERO = 0

        /**
         * Runtime retention keeps this annotation readable through reflection.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Type
    }
}
