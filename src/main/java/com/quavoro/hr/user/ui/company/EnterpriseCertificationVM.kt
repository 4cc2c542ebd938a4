/*
 * ViewModel for enterprise certification that checks a company name for sensitive words, uploads
 * an image and then looks up company details. A successful upload sets imagePath and then calls
 * queryCompany, which publishes its result through companyInfo, so observers see company data only
 * after a parsed upload.
 */
package com.quavoro.hr.user.ui.company

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.CompanyInfoModel
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.hr.HRHttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class EnterpriseCertificationVM : BaseViewModel() {

    /**
     * Empty until an upload response parses; each later successful upload overwrites it.
     */
    var imagePath = ""
    val sensitiveWordResult = MutableLiveData<String>()
    val companyInfo = MutableLiveData<CompanyInfoModel>()

    fun checkSensitiveWords(companyName: String) {
        viewModelScope.launchCatch {
            api.checkSensitiveWord(companyName)
            // Reached only when checkSensitiveWord returns without throwing, so observers receive
            // the name only for an accepted check.
            sensitiveWordResult.value = companyName
        }
    }

    fun queryCompany(companyName: String) {
        viewModelScope.launchCatch {
            // A null data field leaves companyInfo unchanged.
            api.queryCompany(companyName, "").data?.let {
                companyInfo.value = it
            }
        }
    }

    fun uploadImage(companyName: String, file: File) {
        viewModelScope.launchCatch(onError = { showToast(it.message) }) {
            showProgress("上传图片中，请稍后")
            // Upload runs on the IO dispatcher; any failure yields null
            val value = withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    CronetUploadClient.Builder().let {
                        it.headers = HRHttpManager.authHeaders
                        val uploadClient = it.build()
                        val uploadUrl = "${NetUrlConfig.hrApiUrl}/api/v1/upload"
                        uploadClient.upload(file, uploadUrl, null)
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Called before the null check so the progress indicator is dismissed whether or not
            // the upload succeeded.
            hideProgress()

            if (value == null) {
                showToast("上传文件失败，请重新选择上传")
                return@launchCatch
            }
            try {
                // Expects a "data" string that holds nested JSON, e.g.
                // {"data":"{\"path\":\"a.jpg\"}"} sets imagePath to "a.jpg".
                val data = JSONObject(value).getString("data")
                imagePath = JSONObject(data).getString("path")
            } catch (e: Exception) {
                showToast("上传出错了，请重新选择上传")
                return@launchCatch
            }
            // Runs only after imagePath has been set from this upload.
            queryCompany(companyName)

        }

    }
}
