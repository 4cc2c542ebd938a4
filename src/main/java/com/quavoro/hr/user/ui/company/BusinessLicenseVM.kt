/*
 * Drives a company-verification screen: it uploads a license photo, has the server recognize it,
 * looks up credit codes, checks names for sensitive words and queries company records, publishing
 * each result through its LiveData fields. Each public method starts a coroutine job in
 * viewModelScope whose body calls a top-level suspend function of the same name, and that function
 * writes the answer back into the view model. Error handlers are attached in apply before start()
 * is called.
 */
package com.quavoro.hr.user.ui.company

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.CompanyCodeInfoModel
import com.quavoro.hr.user.model.CompanyInfoModel
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.ktutils.core.launchCatchLazy
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BusinessLicenseVM : BaseViewModel() {

    /**
     * Filled both by a name lookup and by license recognition, so observers cannot tell which of
     * the two produced a value.
     */
    val companyCodeInfo = MutableLiveData<CompanyCodeInfoModel>()

    /**
     * Carries no data. It is posted on every failure path of upload or recognition and never on
     * success, so it works as a "try again" signal.
     */
    val identificationResult = MutableLiveData<Unit>()

    val sensitiveWordCheck = MutableLiveData<String>()

    val errorEvent = MutableLiveData<Unit>()

    val companyInfo = MutableLiveData<CompanyInfoModel>()

    /**
     * Server path of the last successful upload. It is kept even if recognition of that image
     * later fails.
     */
    var imagePath = ""

    // 查敏感词
    fun checkSensitiveWords(path: String) {
        // The call has two arguments, so it resolves to the top-level suspend overload rather than
        // recursing into this one-argument member.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            checkSensitiveWords(path, this@BusinessLicenseVM)
        }.apply { onErrorTips(this); start() }
    }

    fun getCompanyCode(code: String) {
        // Errors go to getCompanyCodeError instead of onErrorTips, which also posts errorEvent.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            getCompanyCode(code, this@BusinessLicenseVM)
        }.apply { onError.add { getCompanyCodeError(it, this@BusinessLicenseVM) }; start() }
    }

    // 获取公司的认证信息
    fun queryCompany(company: String, code: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            queryCompany(company, code, this@BusinessLicenseVM)
        }.apply { onErrorTips(this); start() }
    }

    // 上传图片
    fun uploadImage(file: File?) {
        if (file == null) {
            postToast("上传文件失败，请重新选择上传")
            identificationResult.value = Unit
            return
        }
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            showProgress("上传图片中，请稍后")
            // Any exception from the upload is swallowed here and turns into a null result, so it
            // takes the same "upload failed" branch as an empty response.
            val data = withContext(Dispatchers.IO) {
                var code: String? = null
                try {
                    code = CronetUploadClient.Builder().apply {
                        headers = HRHttpManager.authHeaders
                    }.build().upload(file, "${NetUrlConfig.hrApiUrl}/api/v1/upload", null)
                } catch (e: Exception) { }
                code
            }
            hideProgress()
            try {
                if (data.isNullOrEmpty()){
                    showToast("上传文件失败，请重新选择上传")
                    identificationResult.value = Unit
                    return@launchCatchLazy
                }
                // The "data" field is read as a string and parsed again. For example,
                // {"data":"{\"path\":\"a.jpg\"}"} yields the path "a.jpg".
                val jsonObject = JSONObject(data)
                val dataString = jsonObject.getString("data")
                val pathObject = JSONObject(dataString)
                val path = pathObject.getString("path")
                // Stored before recognition starts, so the path survives a recognition error.
                imagePath = path
                identificationBusinessLicense(path)
            } catch (e: Exception) {
                showToast("上传出错了，请重新选择上传")
                identificationResult.value = Unit
            }
        }.start()
    }

    // 识别营业执照
    private fun identificationBusinessLicense(path: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A response whose data is null leaves companyCodeInfo unchanged and posts nothing.
            api.recognizeLicense(mapOf("pic_url" to path)).data?.let {
                companyCodeInfo.value = it
            }
        }.apply {
            onProgress(this)
            onError.add {
                showToast(it.message)
                identificationResult.value = Unit
            }
            start()
        }
    }

}

// The steps of the company lookup; BusinessLicenseHandler runs them in its own jobs.

/** Asks the server whether [company] with credit [code] exists; the answer goes to companyInfo. */
suspend fun queryCompany(company: String, code: String, vm: BusinessLicenseVM) {
    // A null data field leaves companyInfo untouched.
    api.queryCompany(company, code).data?.let {
        vm.companyInfo.value = it
    }
}

/** Checks a typed company name for sensitive words; a name that passes goes to sensitiveWordCheck. */
suspend fun checkSensitiveWords(keyword: String, vm: BusinessLicenseVM) {
    // The return value is ignored. A rejected word can only stop the next line by throwing, and
    // the caller's error handler then deals with it.
    api.checkSensitiveWord(keyword)
    vm.sensitiveWordCheck.value = keyword
}

/** Looks up the credit code of a company by its full name; the answer goes to companyCodeInfo. */
suspend fun getCompanyCode(name: String, vm: BusinessLicenseVM) {
    api.getCompanyCode(name).data?.let {
        vm.companyCodeInfo.value = it
    }
}

/**
 * Signals errorEvent before showing the toast. Neither step suspends.
 */
suspend fun getCompanyCodeError(error: Throwable, vm: BusinessLicenseVM) {
    vm.errorEvent.value = Unit
    vm.showToast(error.message)
}
