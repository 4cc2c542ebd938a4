/*
 * Loads one company's info and publishes it through LiveData. fetchCompanyInfo sets companyInfo
 * and collected first. If a TvService is registered, it then publishes the info paired with
 * whether the company has any TV items. getQrCode reads the stored info, so it only acts after a
 * fetch has succeeded. It posts either a generated mini-app code bitmap or the bundled default
 * image. onCleared releases the player.
 */
package com.quavoro.job.ui.company.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.export_tv.TvService
import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.job.R
import com.quavoro.job.api.companyApi
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.user.StudentUserManager
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.xiaojinzi.component.impl.service.ServiceManager
import okio.ByteString.Companion.decodeBase64
import kotlin.coroutines.EmptyCoroutineContext

class CompanyDetailV2ViewModel(
    private val companyUuid: String
) : BaseViewModel() {

    val pageState = MutableLiveData<Unit?>()

    private val companyInfo = MutableLiveData<CompanyInfoResponse?>()

    val companyInfoWithJobs = MutableLiveData<Pair<CompanyInfoResponse?,Boolean>?>()

    val collected = MutableLiveData<Boolean>()

    /** True once the tabs' sheet has been fully opened. */
    val sheetExpanded = MutableLiveData<Boolean>()

    private val qrCode = MutableLiveData<Bitmap?>()

    var player: TXVodPlayer? = null

    fun getCompanyInfo(): CompanyInfoResponse? {
        return companyInfo.value
    }

    fun getCompanyInfoLiveData(): MutableLiveData<CompanyInfoResponse?> {
        return companyInfo
    }

    fun fetchCompanyInfo(uuid: String) {
        // launchCatchLazy builds a lazy job; the chain after this block hands it to onErrorTips
        // and then starts it.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // The constructor's companyUuid and the uuid argument are both sent to getCompanyInfo.
            val companyInfoResponse =  companyApi.getCompanyInfo(companyUuid, uuid).msg

            companyInfo.value = companyInfoResponse

            // Only the exact string "1" counts as collected; null info yields false.
            collected.value = companyInfoResponse?.isCollect == "1"

            // Without the TV module there is nothing more to publish
            val tvService = ServiceManager.get<TvService>() ?: return@launchCatchLazy

            val tvApi = tvService.getCompanyTvApi(companyUuid,1 , 1 )

            // Safe casts mean an unexpected response shape leaves tvData null, which counts as
            // zero items below.
            val tvData = (tvApi as? AppResponse<*>)?.data as? AppPage<*>

            val hasTv = (tvData?.totalItems ?:0) > 0

            // With null info nothing more is published, so companyInfoWithJobs never gets a pair
            // holding null, although its type allows it.
            if (companyInfoResponse == null ) return@launchCatchLazy

            companyInfoWithJobs.value = Pair(companyInfoResponse, hasTv)
        }.also(::onErrorTips).start()
    }

    fun getQrCodeLiveData() : MutableLiveData<Bitmap?> {
        return qrCode
    }

    internal suspend fun getQrCode() {
        try {
            // Null minaUrl, or info not loaded yet, returns without posting anything; only a blank
            // value shows the default image.
            val minaCode = companyInfo.value?.minaUrl ?: return

            if (minaCode.isBlank()) {
                showDefaultQrCode()
                return
            }

            // Only the text before the first "?" is sent, e.g. "a/b?x=1" becomes "a/b".
            val url = minaCode.split("?").first()

            val uuid = StudentUserManager.currentUserId().ifBlank { "share" }

            val scene = "share_app_$companyUuid"

            val result = jobApi.createMiniAppCode(url,"common",companyUuid,uuid,scene)

            val encodeBase64str = result.msg ?: throw Throwable("empty")

            // The response text is decoded as Base64 image bytes; any failure here throws, so the
            // catch posts the default image.
            val array = encodeBase64str.decodeBase64()?.toByteArray() ?: throw Throwable("empty")

            val bitmap = BitmapFactory.decodeByteArray(array,0,array.size) ?: throw Throwable("empty")

            // postValue works from any thread; observers receive the value on the main thread.
            qrCode.postValue(bitmap)
        } catch (e: Throwable) {
            // Any failure falls back to the bundled QR code image
            showDefaultQrCode()
        }
    }

    private fun showDefaultQrCode() {
        val bitmap = BitmapFactory.decodeResource(KtUtilCode.getApplication().resources, R.drawable.job_company_detail_share_mini_app_qr_code)
        qrCode.postValue(bitmap)
    }

    fun getCompanyInfoWithJobsLiveData(): MutableLiveData<Pair<CompanyInfoResponse?,Boolean>?> {
        return companyInfoWithJobs
    }

    fun getCollectedLiveData(): MutableLiveData<Boolean> {
        return collected
    }

    internal suspend fun companyAddCollect(uuid: String,reason: String) {
        companyApi.addCollect(uuid, reason)

        // collected changes only after addCollect returns, so a thrown API error leaves it as it
        // was.
        collected.value = true

        showToast("收藏成功")
    }

    internal suspend fun companyCancelCollect(uuid: String) {
        companyApi.cancelCollect(uuid)

        collected.value = false

        showToast("已取消收藏")
    }


    companion object {
        fun factory( uuid: String): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory{
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked: whatever modelClass is asked for, this factory
                    // returns a CompanyDetailV2ViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return CompanyDetailV2ViewModel(uuid) as T
                }
            }
        }
    }

    override fun onCleared() {
        // The listener and view are cleared so the player keeps no references to the screen once
        // the ViewModel is gone.
        player?.let {
            it.setVodListener(null)
            it.stopPlay(true)
            it.setPlayerView(null as TXCloudVideoView?)
        }
        player = null
    }
}
