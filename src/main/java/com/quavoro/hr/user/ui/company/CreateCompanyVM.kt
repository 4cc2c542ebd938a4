/*
 * Backs a company-creation screen by checking a name for sensitive words, uploading a logo and
 * submitting the shared companyInfo, with results published through LiveData. uploadImage runs the
 * upload on the IO dispatcher, stores the returned path in companyInfo.logo and then calls
 * createCompany, so other fields must be filled before the upload starts.
 */
package com.quavoro.hr.user.ui.company

import com.quavoro.hr.user.model.NewCompanyModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.CompanyInfoEntity
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.ktutils.core.launchCatchLazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

class CreateCompanyVM: BaseViewModel() {

    val createResult = MutableLiveData<NewCompanyModel?>()
    val sensitiveWordsResult = MutableLiveData<String?>()

    /**
     * The same instance createCompany sends, so callers fill it by mutation.
     */
    val companyInfo = CompanyInfoEntity()

    fun checkSensitiveWords(word: String) {
        viewModelScope.launch {
            api.checkSensitiveWord(word)
            // Set only when checkSensitiveWord returns without throwing, so observers see only
            // names that passed.
            sensitiveWordsResult.value = word
        }
    }

    fun createCompany() {
        // The job is started explicitly below, after the progress and error handlers are attached.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A null data field is posted as null.
            createResult.value = api.createCompany(companyInfo).data
        }.also {
            onProgress(it)
            it.onError.add { error -> showToast(error.message) }
        }.start()
    }

    fun uploadImage(file: File?) {
        viewModelScope.launch {
            showProgress("上传图片中，请稍后")
            val result = withContext(Dispatchers.IO) {
                try {
                    val uploader = CronetUploadClient.Builder().apply {
                        headers = HRHttpManager.authHeaders
                    }.build()
                    // A null file throws here, is caught, and ends up as the failed-upload toast.
                    uploader.upload(file!!, NetUrlConfig.hrApiUrl + "/api/v1/upload", null)
                } catch (e: Exception) {
                    null
                }
            }
            hideProgress()
            if(result == null) {
                showToast("上传文件失败，请重新选择上传")
                return@launch
            }
            try {
                val json = JSONObject(result)
                // The response's data field is itself a JSON string, so it is parsed a second time
                // to read path.
                val data = JSONObject(json.getString("data"))
                companyInfo.logo = data.getString("path")
                createCompany()
            } catch (e: Exception) {
                showToast("上传出错了，请重新选择上传")
            }
        }
    }

}

/** Checks a typed short name for sensitive words; a name that passes goes to sensitiveWordsResult. */
suspend fun checkSensitiveWords(keyword: String, vm: CreateCompanyVM) {
    api.checkSensitiveWord(keyword)
    // As in the member version, this is reached only if the check does not throw.
    vm.sensitiveWordsResult.value = keyword
}
