/*
 * Backs a profile-edit screen: on creation it loads the current user info into userInfo, and
 * saveUserInfo later sends the nickname and avatar path to the server. A new avatar file is first
 * uploaded through updateAvatar, which shows and hides the progress indicator and returns only the
 * path part of the uploaded URL. Errors thrown in either coroutine reach launchCatch's onError,
 * which shows an error toast, and a finished save is reported through message.
 */
package com.quavoro.community.ui.mine.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.api
import com.quavoro.community.model.request.UserInfoRequest
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.core.launchCatch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URL

class CommunityEditUserInfoVM : BaseViewModel() {

    val userInfo: MutableLiveData<CommunityUserInfoResponse?> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

    init {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            userInfo.value = api.getUserInfo(null)?.data
        }
    }

    /**
     * Returns the uploaded avatar's URL path, or null when the upload throws, the body parses to
     * null or the code is not 100.
     */
    private suspend fun updateAvatar(file: File): String? {
        showProgress("头像上传中,请稍候...")
        val response = withContext(Dispatchers.IO) {
            // a failed upload is reported as a null response
            try {
                CronetUploadClient.Builder()
                    .apply { cookieJar = StudentCookieHelper.sharedCookieJar }
                    .build().upload(file, NetUrlConfig.apiGatewayUrl + "api/resume/v3.0/upload", null)
            } catch (e: Exception) {
                null
            }
        } ?: run {
            hideProgress()
            return null
        }

        val list: FileUploadResponse? = withContext(Dispatchers.IO) {
            val type = Types.newParameterizedType(BaseResponse::class.java, FileUploadResponse::class.java)
            val adapter: JsonAdapter<BaseResponse<FileUploadResponse>> = MoshiHelper.create().adapter(type)
            try {
                val resp = adapter.fromJson(response) ?: return@withContext null
                // code 100 marks a successful upload
                if (resp.code == 100) {
                    // The typed payload arrives in msg, so it is returned as the
                    // FileUploadResponse.
                    return@withContext resp.msg
                }
            } catch (e: Exception) {
                // When the body does not fit the typed model, its raw msg field is toasted and the
                // result falls through to null.
                val msg = JSONObject(response).getString("msg")
                showToast(msg)
            }
            null
        }
        hideProgress()
        return list?.url?.let { URL(it).path }

    }

    fun saveUserInfo(newAvatar: File?, oldUserInfo: CommunityUserInfoResponse, nickname: String?) {
        viewModelScope.launchCatch(onError = {
            hideProgress()
            showErrorToast(it)
        }) {
            // Without a new file the stored headUrl is reduced to its path, and a null or empty
            // one is sent as an empty string.
            val headUrl = if (newAvatar == null) {
                oldUserInfo.headUrl?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    URL(oldUserInfo.headUrl).path
                } ?: ""
            } else {
                // This Throwable goes to onError, which hides progress and shows its message.
                updateAvatar(newAvatar) ?: throw Throwable("上传头像失败，请重新选择上传")
            }
            api.updateUserInfo(UserInfoRequest(headUrl = headUrl, name = nickname!!))
            message.value = "更新成功"
            hideProgress()
        }
    }

}
