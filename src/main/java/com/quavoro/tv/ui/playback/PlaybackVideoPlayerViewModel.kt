/*
 * Backs the playback screen by loading user info, video detail and danmaku through tvServers and
 * passing results to observers through LiveData and single-shot events. Each load runs in
 * viewModelScope via launchCatch. Danmaku comes from a per-id cache file or a download, and is
 * parsed on the IO dispatcher. The view model also owns a PlayerSaver whose player it shuts down
 * in onCleared.
 */
package com.quavoro.tv.ui.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.HttpManager
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.DanmukuItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import meldalio.CronetClient
import meldalio.http.Request

class PlaybackVideoPlayerViewModel : BaseViewModel() {


    val infoLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * The hot-position and recruiting events both receive the same getUserInfoComplete data, so
     * which event fires tells the observer which check asked for it.
     */
    val hotPositionEvent = SingleLiveEvent<Any>()
    val recruitingSessionsEvent = SingleLiveEvent<Any?>()
    val danmakuEvent = SingleLiveEvent<MutableList<DanmukuItem>?>()

    val playerSaver = PlayerSaver()

    fun checkInfoForHotPosition() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            tvServers.getUserInfoComplete().apply {
                hotPositionEvent.value = data
            }
        }
    }

    fun checkInfoForRecruitingSessions() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            tvServers.getUserInfoComplete().apply {
                recruitingSessionsEvent.value = data
            }
        }
    }

    fun loadData(id: Long) {
        // Detail failures go to errorLiveData instead of a toast, so the screen can react to them.
        viewModelScope.launchCatch(onError = { errorLiveData.value = it }) {
            tvServers.getVideoDetail(id).apply {
                infoLiveData.value = data
            }
        }
    }

    // Danmaku JSON is cached per id; it is downloaded and written to the cache only when missing.
    fun loadDanmaku(id: Long) {
        viewModelScope.launchCatch {
            // For id 42 this resolves to <cacheDir>/danmuku/42.json.
            val file = File("${KtUtilCode.getApplication().cacheDir.absolutePath}/danmuku/${id}.json")
            (if (!file.exists()) flow {
                val response = tvServers.getBarrage(id)
                // If the response does not continue or has no data, nothing is emitted, so nothing
                // is downloaded, no file is written and danmakuEvent is left unchanged.
                if (response.isContinue()) {
                    response.data?.let { emit(it.path) }
                }
            }.transform {
                val client = CronetClient.Builder(HttpManager.cronetEngine).build()
                val request = Request.Builder().url(it).build()
                val call = client.newCall(request)
                val response = call.execute()
                // A missing body throws, and the catch below then handles it.
                val resultString = response.body?.string() ?: throw Throwable("response.body throw exception")
                file.deleteFile()
                // Any old file is removed and the directory is created, so the first write
                // succeeds.
                file.parentFile?.mkdirs()
                file.writeText(resultString)
                emit(resultString)
            } else flow {
                emit(file.readText())
            }).transform {
                val moshi = Moshi.Builder().build()
                val type = Types.newParameterizedType(MutableList::class.java, DanmukuItem::class.java)
                val adapter = moshi.adapter<MutableList<DanmukuItem>>(type)
                val result = adapter.fromJson(it)
                    ?: throw Throwable("json converted throw exception")
                emit(result)
            }.flowOn(Dispatchers.IO).catch { file.deleteFile() }.collectLatest {
                danmakuEvent.value = it
            }
        }
    }

    override fun onCleared() {
        // Detaches the VOD listener, then stops playback on the shared player.
        playerSaver.player.setVodListener(null)
        playerSaver.player.stopPlay(true)
    }
}
