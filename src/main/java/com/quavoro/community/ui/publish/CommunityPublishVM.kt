package com.quavoro.community.ui.publish

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.communityApi
import com.quavoro.community.model.request.PublishRequest
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.toFileUri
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
        launchRequest({ showErrorToast("发布失败") }) {
            communityApi.publish(request)
            // Set only after publish returns without throwing.
            publishSuccess.value = true
        }
    }

    fun upLoadImage(list: ArrayList<Uri>) {
        val paths = ArrayList<String>()
        launchRequest({ e ->
            handleError(e)
            dismissLoading()
        }) {
            showLoading("文件上传中,请稍候...")
            for (uri in list) {
                val file = compressToFile(uri, 80)
                if (file == null) {
                    showErrorToast("压缩图片失败")
                    dismissLoading()
                    // Returning skips the error handler, so the dialog is dismissed here; images
                    // already uploaded are discarded.
                    return@launchRequest
                }
                val response = withContext(Dispatchers.IO) {
                    val type = KtUtilCode.getApp().contentResolver.getType(file.toFileUri())
                    CronetUploadClient.Builder()
                        .cookieJar(StudentCookieHelper.cookieJar)
                        .build()
                        .upload(file, NetUrlConfig.baseUrl + "api/resume/v3.0/upload", type)
                }
                // The compressed temp file is removed whatever the upload result; a
                // SecurityException is ignored so the response is still handled.
                try {
                    file.delete()
                } catch (e: SecurityException) {
                }
                val moshi = MoshiHelper.getMoshi()
                // The server reports success with code 100; otherwise the payload carries the error message
                if (JSONObject(response).getInt("code") != 100) {
                    val error = moshi.adapter<BaseResponse<String>>(
                        Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    ).fromJson(response)!!
                    // Throwing here aborts the remaining uploads and goes to the error handler,
                    // which dismisses the loading dialog.
                    throw Throwable(error.data)
                }
                val result = moshi.adapter<BaseResponse<FileUploadResponse>>(
                    Types.newParameterizedType(BaseResponse::class.java, FileUploadResponse::class.java)
                ).fromJson(response)
                if (result != null) {
                    paths.add(URL(result.data!!.url).path)
                }
            }
            dismissLoading()
            // Both counts match only if every upload parsed to a non-null result, since paths
            // grows only then; otherwise nothing is posted and the partial-failure toast shows.
            if (list.size == paths.size) {
                uploadedImages.value = paths
            } else {
                showErrorToast("部分图片上传失败~")
            }
        }
    }
}
