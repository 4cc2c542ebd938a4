/*
 * Asks the server to generate a photo from an uploaded image, then polls for the result. It
 * publishes either the result string or a title/message error pair through LiveData. Polling
 * starts only after the generate request returns without throwing.
 */
package com.quavoro.student.user.ui.aiphoto.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.ApiException
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.ui.aiphoto.home.SizeType
import com.quavoro.student.user.ui.aiphoto.template.BgColor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.timeout

class GeneratePhotoResultVM : BaseViewModel() {
    val photoResultData = MutableLiveData<String>()
    val errorData = MutableLiveData<Pair<String, String>>()// first:title second:message

    /**
     * 生成证件照流程
     * 1. 发起生成请求
     * 2. 轮询获取证件照结果
     */
    fun generatePhoto(imagePath: String, templateId: String, sizeType: SizeType, bgColor: BgColor) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext, block@{
            try {
                // Any exception here is shown as an upload-a-clear-photo error, and the block
                // returns before polling starts.
                loginApi.generateAiHead(imagePath, templateId, sizeType.value.toString(), bgColor.name)
            } catch (e: Exception) {
                errorData.value = Pair("生成失败", "请上传清晰正脸照片")
                return@block
            }

            getGeneratePhotoResult()
                .retryWhen { cause, _ ->
                    delay(2000)
                    // Each retry waits two seconds and re-collects the flow, which issues a fresh
                    // fetch; only code 20001 retries. The timeout below retryWhen caps all polling
                    // at one minute.
                    cause is ApiException && (cause.code == 20001)
                }
                .timeout(1.minutes)
                .onEach {
                    photoResultData.value = it.data
                }.catch {
                    // A timeout, or code 20001, is reported as a network error; other failures
                    // show their own message.
                    if (it is TimeoutCancellationException || (it is ApiException && it.code == 20001)) {
                        errorData.value = Pair("网络错误", "请重新生成")
                    } else {
                        errorData.value = Pair(it.message ?: "未知错误", "请上传清晰正脸照片")
                    }
                }.launchIn(viewModelScope)
        }).apply {
            onError += { showErrorToast(it) }
        }.start()
    }

    /**
     * The flow is cold, so each collection makes exactly one fetch call.
     */
    private fun getGeneratePhotoResult() = flow {
        emit(loginApi.fetchAiHeadResult())
    }

}
