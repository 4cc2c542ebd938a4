/*
 * Uploads images for a community post and submits the post itself. Each picked Uri is compressed
 * to a temporary file, uploaded on the IO dispatcher with the shared student cookie jar, then
 * deleted, and the path of each returned URL is collected. The collected paths reach
 * uploadedImages only when every image produced one. Failures reach the user as toasts, through
 * launchCatch's onError or directly.
 */
package com.quavoro.community.ui.publish

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.api
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.community.model.request.PublishRequest
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.jpeg.compressToFile
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class CommunityPublishVM : BaseViewModel() {
    private val sensitiveWordPassed = MutableLiveData<Boolean>()
    val publishSuccess = MutableLiveData<Boolean>()
    val uploadedImages = MutableLiveData<ArrayList<String>>()

    fun publishPost(request: PublishRequest) {
        // publishSuccess is set only if the API call returns without throwing; any exception shows
        // the failure toast instead.
        viewModelScope.launchCatch(onError = { showToast("发布失败") }) {
            api.publishPost(request)
            publishSuccess.value = true
        }
    }

    fun upLoadImage(list: ArrayList<Uri>) {
        // A new list is made for each call, so paths from earlier batches never mix in.
        val paths = ArrayList<String>()
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
            hideProgress()
        }) {
            showProgress("文件上传中,请稍候...")
            // Images upload one at a time, and a thrown error ends the rest of the batch.
            for (uri in list) {
                val file = uri.compressToFile(80)
                // A failed compression stops the whole batch, and uploadedImages is not updated
                // for images already sent.
                if (file == null) {
                    showToast("压缩图片失败")
                    hideProgress()
                    return@launchCatch
                }
                val response = withContext(Dispatchers.IO) {
                    val type = KtUtilCode.getApplication().contentResolver.getType(file.getContentUri())
                    CronetUploadClient.Builder()
                        .apply { cookieJar = StudentCookieHelper.sharedCookieJar }
                        .build()
                        .upload(file, NetUrlConfig.baseUrl + "api/resume/v3.0/upload", type)
                }
                // The temp file is deleted whatever the server answered, and a SecurityException
                // is swallowed so that cleanup cannot end the batch.
                try {
                    file.delete()
                } catch (e: SecurityException) {
                }
                val moshi = MoshiHelper.create()
                // The server reports success with code 100; otherwise the payload carries the error message
                if (JSONObject(response).getInt("code") != 100) {
                    val error = moshi.adapter<BaseResponse<String>>(
                        Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    ).fromJson(response)!!
                    // The thrown message reaches onError, which shows it and hides the progress
                    // dialog.
                    throw Throwable(error.msg)
                }
                val result = moshi.adapter<BaseResponse<FileUploadResponse>>(
                    Types.newParameterizedType(BaseResponse::class.java, FileUploadResponse::class.java)
                ).fromJson(response)
                if (result != null) {
                    paths.add(URL(result.msg!!.url).path)
                }
            }
            hideProgress()
            // With 3 Uris but only 2 parsed results, the sizes differ, so the toast shows and
            // nothing is posted.
            if (list.size == paths.size) {
                uploadedImages.value = paths
            } else {
                showToast("部分图片上传失败~")
            }
        }
    }
}
