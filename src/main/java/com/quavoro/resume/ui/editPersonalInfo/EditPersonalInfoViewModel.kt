/*
 * Loads and saves the personal-info ("base") section of an online resume through resumeApi,
 * publishing results through LiveData fields. getPersonalInfo resolves a resume id, creating an
 * online resume when none exists, then fetches that resume's snapshot. The save methods build
 * their request with getRequestData, which first uploads an optional avatar file and writes the
 * returned uuid onto the base info. saveDataAndStep submits the step map before saving, while
 * saveStep submits only the step.
 */
package com.quavoro.resume.ui.editPersonalInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.model.FileUploadResponse
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.file.upload.CronetUploadClient
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.CreateResumeRequest
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.lang.reflect.ParameterizedType

class EditPersonalInfoViewModel : BaseViewModel() {
    /**
     * Holds the snapshot msg from getResumeSnap, which may be null.
     */
    val personalInfo = MutableLiveData<ResumeDetailResponse2>()
    val saveBaseInfoResult = MutableLiveData<Any>()
    private val toastMessage = MutableLiveData<String>()
    val toastMessageObservable: LiveData<String> = toastMessage
    private val saveDataResult = MutableLiveData<Any>()
    /**
     * Exposed as the MutableLiveData itself, so observers can also write to it.
     */
    val saveDataResultObservable = saveDataResult

    fun getPersonalInfo(uuid: String, language: String) {
        // A local copy lets an id resolved from the summary replace an empty uuid inside the
        // coroutine.
        var _guuid = uuid
        viewModelScope.launchCatch(
            onError = {
                showErrorToast(it)
            },
            block = {
                if (_guuid.isEmpty()) {
                    // A null summary or msg ends the coroutine silently and leaves personalInfo
                    // unchanged.
                    val result = resumeApi.getResumeSummary()?.msg ?: return@launchCatch
                    _guuid = if (result.online.isNotEmpty()) {
                        result.online[0].guuid
                    } else {
                        // With no online resume, one is created and the summary is read again to
                        // get its id; a null anywhere in that chain ends silently.
                        resumeApi.createResume(CreateResumeRequest("online"))
                        resumeApi.getResumeSummary()?.msg?.online?.firstOrNull()?.guuid ?: return@launchCatch
                    }
                }

                val personalInfoResp = resumeApi.getResumeSnap(_guuid, language)?.msg
                personalInfo.value = personalInfoResp
            }
        )
    }

    /**
     * The step map is submitted before the avatar upload and the save, so it stays submitted even
     * if those later steps fail; any thrown error shows a fixed failure toast rather than the
     * exception.
     */
    fun saveDataAndStep(map: HashMap<String, String>, languageId: String, guuid: String, base: ResumeDetailResponse2.Info.Base?, file: File?) {
        viewModelScope.launchCatch(
            onError = {
                showToast("保存失败，请检查后重试！")
            },
            block = {
                resumeApi.submitParseStep(map)
                val data = getRequestData(guuid, base, file)

                if (data == null) {
                    // Null comes from a failed upload or an upload reply whose code is not 100;
                    // saveDataResult is then left untouched.
                    return@launchCatch
                }
                val result = resumeApi.saveResumeListData(data)
                saveDataResult.value = result
            }
        )

    }

    fun saveResumeBaseInfo(
        guuid: String,
        lang: String,
        base: ResumeDetailResponse2.Info.Base?,
        file: File?
    ) {
        viewModelScope.launchCatch(
            onError = {
                showErrorToast(it)
            },
            block = {

                val data = getRequestData(guuid, base, file)
                if (data != null) {
                    val result = resumeApi.saveResumeListData(data)
                    saveBaseInfoResult.value = result
                }
            }
        )
    }

    /**
     * Success is reported through toastMessage and failure through the exception's message.
     */
    fun saveStep(map: HashMap<String, String>) {
        viewModelScope.launchCatch(
            onError = {
                showToast(it.message)
            },
            block = {
                resumeApi.submitParseStep(map)
                toastMessage.value = "保存成功"
            }
        )
    }

    private suspend fun getRequestData(
        guuid: String,
        base: ResumeDetailResponse2.Info.Base?,
        file: File?
    ): SaveResumeListDataRequest? {
        if (file != null) {
            showProgress("头像上传中,请稍候...")
            // Any upload exception becomes null, so it follows the same failure path as an empty
            // result.
            val result = withContext(Dispatchers.IO) {
                try {
                    val build = CronetUploadClient.Builder()
                        .apply { cookieJar = StudentCookieHelper.sharedCookieJar }
                        .build()
                    build.upload(file, NetUrlConfig.apiGatewayUrl + "api/resume/v3.0/upload", null)
                } catch (e: Exception) {
                    null
                }
            }
            if (result == null) {
                hideProgress()
                showToast("上传头像失败，请重新选择上传")
                return null
            }
            val response = withContext(Dispatchers.IO) {
                val type: ParameterizedType = Types.newParameterizedType(
                    BaseResponse::class.java,
                    FileUploadResponse::class.java
                )
                val adapter: JsonAdapter<BaseResponse<FileUploadResponse>> =
                    MoshiHelper.create()
                        .adapter<BaseResponse<FileUploadResponse>>(type)
                try {
                    val fromJson = adapter.fromJson(result) ?: return@withContext null
                    // Only code 100 counts as success; any other code yields null without a toast
                    // here.
                    if (fromJson.code == 100) {
                        return@withContext fromJson.msg
                    }
                    null
                } catch (e: Exception) {
                    // The body is not a parsable response; show the server's message instead, if it has one
                    val msg = try {
                        // When the reply cannot be parsed, the raw body is read as JSON for a
                        // "msg" string, falling back to the fixed upload-failure text.
                        JSONObject(result).getString("msg")
                    } catch (ignored: Exception) {
                        "上传头像失败，请重新选择上传"
                    }
                    showToast(msg)
                    null
                }
            }

            // Reached on both the success and the failed-parse paths, so the progress shown before
            // the upload is always hidden.
            hideProgress()
            response ?: return null
            // A file requires a non-null base; the uuid is written into the caller's own base
            // object.
            base!!.headUuid = response.uuid
            return SaveResumeListDataRequest(arrayListOf<Any>(base), "base", guuid)
        } else {
            // Without a file, a null base yields an empty list that is still sent as "base".
            return SaveResumeListDataRequest(listOfNotNull<Any>(base), "base", guuid)
        }
    }
}
