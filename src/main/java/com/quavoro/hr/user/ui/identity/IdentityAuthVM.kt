/*
 * Drives an identity verification screen: callers fill identityEntity, may upload a photo, then
 * submit it. Each successful step posts Unit to its own LiveData. uploadImage writes the returned
 * path into identityEntity.photoUrl, so it must finish before sendIdentityAuth for the photo to be
 * included. Submit and upload failures show toasts instead of posting a value.
 */
package com.quavoro.hr.user.ui.identity

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.hr.HRHttpManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IdentityAuthVM : BaseViewModel() {

    val identityAuthResult = MutableLiveData<Unit>()
    val uploadImageResult = MutableLiveData<Unit>()

    val identityEntity = IdentityEntity()
    val bioassayTokenResult = MutableLiveData<Any>()


    suspend fun getBioassayToken() {
        // Reads name and idCardNo from identityEntity, so set them first; exceptions are not
        // caught here and reach the caller.
        bioassayTokenResult.value = api.getLifeToken(identityEntity.name, identityEntity.idCardNo).data
    }

    suspend fun faceCheck() {
    }


    suspend fun sendIdentityAuth() {
        try {
            api.submitIdentity(identityEntity).apply {
                // A response with null data posts nothing and shows no error.
                if (this.data != null) {
                    identityAuthResult.value = Unit
                } 
            }
        } catch (e: Throwable) {
            onSendIdentityAuthError(e)
        }

    }

    private suspend fun onSendIdentityAuthError(e: Throwable) {
        showErrorToast(e)
    }

    suspend fun uploadImage(file: File) {
        showProgress("上传图片中，请稍后")
        // Runs the upload on the IO dispatcher. Any Exception becomes null, so a thrown error and
        // a null reply reach the same toast.
        val upload: String? = withContext(Dispatchers.IO) {
            try {
                CronetUploadClient.Builder().apply {
                    headers = HRHttpManager.authHeaders
                }.build().upload(file, NetUrlConfig.hrApiUrl + "/api/v1/upload", null)
            } catch (e: Exception) {
                null
            }
        }
        // Progress is hidden before either outcome, so no path leaves it showing.
        hideProgress()
        if (null == upload) {
            showToast("上传文件失败，请重新选择上传")
            return
        }
        try {
            // The data field is read as text and parsed again for its path. A missing field or
            // malformed JSON falls into the catch below.
            val data = JSONObject(upload).getString("data")
            val url = JSONObject(data).getString("path")
            identityEntity.photoUrl = url
            uploadImageResult.value = Unit
        } catch (e: Exception) {
            showToast("上传出错了，请重新选择上传")
        }
    }

}
