/*
 * Drives the manual-review step against one IdentityEntity that the caller hands in through
 * factory, so the caller's own object is changed. uploadImage posts the chosen file, writes the
 * returned path into the entity's photoUrl and then fires imageUploaded. sendIdentityAuth submits
 * the entity as it stands and fires authResult, so it carries the uploaded photo only after
 * imageUploaded has fired. Both LiveData fields carry Unit, so observers react to the event alone,
 * and each failure ends in a toast rather than a thrown exception.
 */
package com.quavoro.hr.user.ui.identity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.hr.HRHttpManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ManualReviewVM(private val entity: IdentityEntity) : BaseViewModel() {
    val authResult = MutableLiveData<Unit>()
    val imageUploaded = MutableLiveData<Unit>()

    fun sendIdentityAuth() {
        viewModelScope.launch {
            try {
                val result = api.submitIdentity(entity)
                // A response whose data is null fires nothing and shows no message.
                if (result.data != null) {
                    authResult.value = Unit
                }
            } catch (exception: Throwable) {
                showErrorToast(exception)
            }
        }
    }

    fun uploadImage(file: File) {
        viewModelScope.launch {
            showProgress("上传图片中，请稍后")
            // The upload runs on the IO dispatcher, and any Exception becomes null, so the
            // progress indicator is hidden on success and failure alike before the result is
            // checked.
            val responseString = withContext(Dispatchers.IO) {
                try {
                    CronetUploadClient.Builder()
                        .also {
                            it.headers = HRHttpManager.authHeaders
                        }.build().upload(file, "${NetUrlConfig.hrApiUrl}/api/v1/upload", null)
                } catch (exception: Exception) {
                    null
                }
            }
            hideProgress()
            if (responseString == null) {
                showToast("上传文件失败，请重新选择上传")
                return@launch
            }
            try {
                // The data field is read as text and parsed again to reach path, so a body like
                // {"data":"{\"path\":\"a.jpg\"}"} sets photoUrl to a.jpg; a missing key or bad
                // JSON lands in the catch below.
                val dataObj = JSONObject(responseString).getString("data")
                val path = JSONObject(dataObj).getString("path")
                entity.photoUrl = path
                imageUploaded.value = Unit
            } catch (exception: Exception) {
                showToast("上传出错了，请重新选择上传")
            }
        }
    }

    companion object {
        /**
         * The factory lets the view model take the entity as a constructor argument, and the
         * unchecked cast returns ManualReviewVM whatever modelClass is asked for.
         */
        fun factory(entity: IdentityEntity): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ManualReviewVM(entity) as T
            }
        }
    }
}
