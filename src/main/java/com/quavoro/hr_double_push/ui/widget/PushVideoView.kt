/*
 * A TXCloudVideoView that owns an RTMP-mode V2TXLivePusherImpl and renders that pusher's camera
 * preview into itself. The pusher is built together with the view, taking its beauty levels from
 * SPUtils.BeautyConfig plus fixed device, audio and reconnection settings. Callers store a push
 * address with updateView and call startPreview to attach the observer, encoder parameters, render
 * view, camera and microphone. They then call startPushing; stopPushing, stopPreview and release
 * tear these down. getErrorLiveData and getSnapshotFlow expose the streams of the same observer
 * object the pusher was given.
 */
package com.quavoro.hr_double_push.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.quavoro.hr_double_push.model.PushInfo
import com.quavoro.hr_double_push.observer.LivePushStatus
import com.quavoro.hr_double_push.observer.PusherObserverImpl
import com.quavoro.hr_double_push.util.SPUtils
import com.quavoro.ktutils.core.showToast
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.flow.SharedFlow

/**
 * 推流封装类
 */
class PushVideoView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : TXCloudVideoView(context, attr) {
    //推流相关
    val pusher: V2TXLivePusherImpl =
        V2TXLivePusherImpl(
            context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP
        ).apply {
            beautyManager.setBeautyStyle(0)
            // Beauty, whiteness and ruddy levels are read from SPUtils.BeautyConfig once, when the
            // view is built; later changes go through getBeautyManager, which hands out this same
            // beauty manager.
            val beautyConfig = SPUtils.BeautyConfig
            beautyManager.setBeautyLevel(beautyConfig.beautyLevel)
            beautyManager.setWhitenessLevel(beautyConfig.whitenessLevel)
            with(beautyManager) {
                this.setRuddyLevel(beautyConfig.ruddyLevel)
            }
            audioEffectManager.enableVoiceEarMonitor(false)
            deviceManager.enableCameraAutoFocus(true)
            deviceManager.enableCameraTorch(false)
            setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault)
            setEncoderMirror(false)
            setProperty("secondsBetweenReconnection", 3)
            setProperty("maxNumberOfReconnection", 10f)
        }

    // 是否前置摄像头
    var frontCamera = true

    /**
     * 推流地址
     */
    var pushUrl: String = ""

    /** Takes the push address of the started live: the RTMP one, which this pusher's mode speaks. */
    fun updateView(pushInfo: PushInfo) {
        // Prefers the entry whose format is exactly "rtmp"; with none, takes the first entry
        // whatever its format, and an empty list stores the empty string. Example: entries [flv,
        // rtmp] give the rtmp URL, while [flv] alone gives the flv URL.
        pushUrl = pushInfo.pushUrls.firstOrNull { it.format == "rtmp" }?.url ?: pushInfo.pushUrls.firstOrNull()?.url.orEmpty()
    }

    /**
     * Unsynchronized lazy, created on first use by startPreview or either getter, so the observer
     * handed to the pusher is the same object whose streams the getters return.
     */
    private val pusherObserver: PusherObserverImpl by lazy(LazyThreadSafetyMode.NONE) { PusherObserverImpl() }

    init {
        setBackgroundColor(Color.DKGRAY)
    }

    /**
     * Each assignment maps the level to a fixed resolution, forces portrait mode and passes the
     * result to the pusher at once; HD, for example, yields 1280x720 portrait.
     */
    var videoQuality: VideoQuality = VideoQuality.HD
        set(value) {
            field = value
            val param = when (value) {
                VideoQuality.SD -> {
                    V2TXLiveDef.V2TXLiveVideoEncoderParam(
                        V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540)
                }
                VideoQuality.HD -> {
                    V2TXLiveDef.V2TXLiveVideoEncoderParam(
                        V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720)
                }
                VideoQuality.ULTRA_HD -> {
                    V2TXLiveDef.V2TXLiveVideoEncoderParam(
                        V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080)
                }
            }
            param.videoResolutionMode =
                V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
            pusher.setVideoQuality(param)
        }

    /**
     * 释放资源
     */
    fun release() {
        pusher.release()
    }

    /**
     * 截屏
     */
    fun snapshot() {
        pusher.snapshot()
    }

    /**
     * 开始预览
     */
    fun startPreview() {
        pusher.setObserver(pusherObserver)
        // Self-assignment re-runs the setter so the current encoder parameters reach the pusher
        // before the camera starts, even when videoQuality was never assigned.
        videoQuality = videoQuality
        pusher.setRenderView(this)
        pusher.startCamera(frontCamera)
        pusher.startMicrophone()
    }

    /**
     * 开始推流
     */
    fun startPushing(): Boolean {
        // An ongoing push makes this return false without calling startPush or showing a toast.
        if (pusher.isPushing == 1) {
            return false
        }
        // Pushes to whatever updateView last stored; any non-zero result code shows the failure
        // toast and makes the method return false.
        val code = pusher.startPush(this.pushUrl)

        if (code != 0) {
            context.showToast("推流失败")
        }
        return code == 0
    }

    /**
     * 停止推流
     */
    fun stopPushing() {
        stopPreview()
        pusher.stopPush()
    }

    /**
     * 停止预览
     */
    fun stopPreview() {
        pusher.stopCamera()
        pusher.stopMicrophone()
    }

    /**
     * 切换前后置
     */
    fun switchCamera2() {
        // The flag is flipped first so that this switch and a later startPreview agree on which
        // camera is current.
        frontCamera = frontCamera.not()
        pusher.deviceManager.switchCamera(frontCamera)
    }

    fun getBeautyManager(): TXBeautyManager {
        return pusher.beautyManager
    }

    enum class VideoQuality(val description: String) {
        // 标清
        SD("标清"),
        // 高清
        HD("高清"),
        ULTRA_HD("超清"),
    }

    /**
     * 返回状态
     */
    fun getErrorLiveData(): LiveData<LivePushStatus> {
        return pusherObserver.pushStatus
    }

    /**
     * 截屏
     */
    fun getSnapshotFlow(): SharedFlow<Bitmap?> {
        return pusherObserver.snapshotFlow
    }

}
