/*
 * Turns the Tencent live pusher's callbacks into streams the app can observe. Snapshot bitmaps go
 * into a replaying SharedFlow, and connection changes become LivePushStatus values on a LiveData.
 * Errors, warnings and first-frame events are logged. Status goes through postValue, which lets
 * these callbacks publish from any thread.
 */
package com.quavoro.hr_double_push.observer

import android.graphics.Bitmap
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver

import kotlinx.coroutines.flow.MutableSharedFlow

internal class PusherObserverImpl: V2TXLivePusherObserver() {
    /**
     * A replay of 6 lets a collector that subscribes after a snapshot still receive up to the six
     * latest bitmaps, null ones included.
     */
    val snapshotFlow = MutableSharedFlow<Bitmap?>(replay = 6)
    val pushStatus = MutableLiveData<LivePushStatus>()

    override fun onError(code: Int, msg: String, extraInfo: Bundle) {
        println("[Pusher] onError: $msg, extraInfo $extraInfo")
        if (code == -8) {
            // 推流断开
            pushStatus.postValue(LivePushStatus.Disconnect)
        }
    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
        println("[Pusher] onWarning errorCode: $code, msg $msg")
        if (code == 1101){
            application.showToast("当前网络连接不稳定，请更换网络环境")
        }
    }

    override fun onSnapshotComplete(image: Bitmap?) {
        // tryEmit does not suspend, and with no collectors the replay buffer simply keeps the
        // newest six.
        snapshotFlow.tryEmit(image)
    }

    override fun onCaptureFirstAudioFrame() {
        println("[Pusher] onCaptureFirstAudioFrame")
    }

    override fun onCaptureFirstVideoFrame() {
        println("[Pusher] onCaptureFirstVideoFrame")
    }

    override fun onMicrophoneVolumeUpdate(volume: Int) {
    }

    override fun onPushStatusUpdate(
        status: V2TXLiveDef.V2TXLivePushStatus?,
        msg: String?,
        extraInfo: Bundle?
    ) {
        pushStatus.apply {
            // A null status or any other enum value matches else, so pushStatus keeps its previous
            // value and only the log line below records the update.
            when(status) {
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {
                    postValue(LivePushStatus.Disconnect)
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess -> {
                    postValue(LivePushStatus.OK)
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting -> {
                    postValue(LivePushStatus.Connecting)
                }
                V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting -> {
                    postValue(LivePushStatus.Reconnecting)
                }
                else -> {}
            }
        }
        println("[Pusher] onPushStatusUpdate msg = $msg  status = ${status?.name}")
    }

    override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics) {
    }

}
