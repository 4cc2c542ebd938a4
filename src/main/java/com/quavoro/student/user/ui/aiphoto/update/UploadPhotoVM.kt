/*
 * Uploads an image file to the gateway's resume upload endpoint and publishes the returned URL
 * through resultLiveData. generatePhoto launches on viewModelScope, uploadPhoto sends the file on
 * the IO dispatcher, and parseUploadResponse reads the body with Moshi. Failures end as a null
 * result or a toast.
 */
package com.quavoro.student.user.ui.aiphoto.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class UploadPhotoVM : BaseViewModel() {
    /**
     * Holds the uploaded file's URL, or null when the upload or parsing produced nothing.
     */
    val resultLiveData = MutableLiveData<String?>()

    fun generatePhoto(file: File) {
        viewModelScope.launch {
            try {
                // If uploadPhoto throws, this assignment is skipped and the LiveData keeps its
                // previous value.
                resultLiveData.value = uploadPhoto(file)
            } catch (e: Throwable) {
                generatePhotoError(e)
            }
        }
    }

    suspend fun generatePhotoError(e: Throwable) {
        showErrorToast(e)
    }

    private suspend fun uploadPhoto(file: File): String? {
        //上传照片文件
        val result = withContext(Dispatchers.IO) {
            try {
                // A new client is built for each upload, sharing the student cookie jar so the
                // request carries the session cookies.
                val client = CronetUploadClient.Builder().apply { cookieJar = StudentCookieHelper.sharedCookieJar }.build()
                client.upload(file, NetUrlConfig.apiGatewayUrl + "api/resume/v3.0/upload", null)
            } catch (e: Exception) {
                // Any exception is turned into null, so the check below handles it the same way as
                // an empty response.
                null
            }
        }

        if (result == null) {
            showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20")
            return null
        } else {
            val resultObj = withContext(Dispatchers.IO) {
                parseUploadResponse(result)
            }
            return resultObj?.url
        }
    }

    private suspend fun parseUploadResponse(result: String): FileUploadResponse? {
        // Builds the generic type BaseResponse<FileUploadResponse> so that Moshi can read the
        // wrapped payload.
        val responseType = Types.newParameterizedType(BaseResponse::class.java, FileUploadResponse::class.java)
        val responseAdapter = MoshiHelper.create().adapter<BaseResponse<FileUploadResponse>>(responseType)
        try {
            val response = responseAdapter.fromJson(result) ?: return null
            // Only code 100 counts as success; any other code falls through to return null without
            // a toast.
            if (response.code == 100) {
                return response.msg
            }
        } catch (e: Exception) {
            //解析失败时，提示返回内容中的 msg
            val errorResponseJson = JSONObject(result)
            // getString throws if the body has no "msg" field, and that exception propagates up to
            // the catch in generatePhoto.
            val message = errorResponseJson.getString("msg")
            showToast(message)
        }
        return null
    }

}
