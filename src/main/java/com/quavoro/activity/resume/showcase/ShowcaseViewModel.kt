/*
 * Edits one "production" entry of a resume's list and writes the whole list back to the server
 * after each save or delete. setProductData must run first: it stores the resume uuid and the
 * caller's list, then either picks the entry at index or appends a new one. saveProduction copies
 * the edited text into that entry, uploads any new pictures off the main thread, and then sends
 * the list. deleteProduct drops the entry and sends the list. Both report success as a message
 * through the LiveData.
 */
package com.quavoro.activity.resume.showcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.AppUrls
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.baselibrary.view.viewmodel.withIo
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.moshi.MoshiHolder
import com.quavoro.ktutils.core.CoroutineUtils
import com.quavoro.ktutils.jpeg.ImageCompressor
import com.quavoro.model.http.api.RetrofitClient
import com.quavoro.model.http.request.SaveResumeListDataRequest
import com.quavoro.model.http.response.FileUploadResponse
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.util.UploadUtils
import com.squareup.moshi.Types
import org.json.JSONObject

class ShowcaseViewModel : BaseViewModel() {

    private val resultSuccessLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * lateinit, so getProduct, saveProduction or deleteProduct throw if setProductData has not
     * run.
     */
    private lateinit var product: ResumeDetailResponse2.Info.Production
    private var productList = arrayListOf<ResumeDetailResponse2.Info.Production>()
    private var resumeUuid = ""

    fun getResultSuccessLiveData(): LiveData<String> {
        return resultSuccessLiveData
    }

    fun setProductData(
        resumeUuid: String,
        productList: java.util.ArrayList<ResumeDetailResponse2.Info.Production>,
        index: Int
    ) {
        this.resumeUuid = resumeUuid
        // This keeps a reference to the caller's list, so the entries added and removed here also
        // change the caller's list.
        this.productList = productList
        // An empty list or index -1 means a new entry. For example, an empty list with index 0
        // still appends a fresh Production at position 0.
        if (productList.isEmpty() || index == -1) {
            product = ResumeDetailResponse2.Info.Production()
            productList.add(getProduct())
        } else {
            product = productList[index]
        }
    }

    fun getProduct(): ResumeDetailResponse2.Info.Production {
        return product
    }

    fun saveProduction(
        name: String,
        prodLink: String,
        desc: String,
        picList: List<ShowcasePicture>
    ) {
        // The text is written before any upload, so if the upload fails the entry in memory still
        // holds the edited text.
        this.getProduct().apply {
            this.name = name
            this.prodLink = prodLink
            this.desc = desc
        }
        CoroutineUtils.launch(viewModelScope) {
            showLoading("保存中...")
            if (picList.isEmpty()) {
                getProduct().attachment = emptyList()
            } else {
                val newAttList = withIo {
                    uploadAttachments(picList)
                }
                getProduct().attachment = newAttList
            }
            // This runs after the attachments are set, so the request carries the uploaded
            // pictures.
            saveResumeList()
            resultSuccessLiveData.value = "保存成功"
        }
            .onSuccess {
                hideLoading()
            }
            .onError {
                handleError(it)
            }
    }

    /**
     * 上传图片
     */
    private fun uploadAttachments(picList: List<ShowcasePicture>): MutableList<ResumeDetailResponse2.Info.Attachment> {
        val list = mutableListOf<ResumeDetailResponse2.Info.Attachment>()
        for (pic in picList) {
            // A picture that already has a uuid is kept as it is and is not uploaded again.
            if (!pic.uuid.isNullOrEmpty()) {
                list.add(
                    ResumeDetailResponse2.Info.Attachment(pic.name, pic.url, pic.uuid)
                )
                continue
            }
            val file = pic.uri?.let { ImageCompressor.compress(it, 70) }
            // A null uri or a failed compression aborts the whole save.
            if (file == null) {
                throw Throwable("压缩图片出错了，换个图片试试吧～")
            }
            val responseBody = UploadUtils.upload(
                file, AppUrls.baseUrl + "api/resume/v3.0/upload"
            )
            // The file is deleted whether or not the upload returned a body, and any error from
            // the delete is ignored.
            try {
                file.delete()
            } catch (e: Throwable) {
            }
            if (responseBody == null) {
                throw Throwable("上传图片超时，请重试")
            }

            val jsonObject = JSONObject(responseBody)
            val code = jsonObject.getInt("code")
            // Any code other than 100 turns the server's msg into an ApiException.
            if (code != 100) {
                val errMsg = jsonObject.getString("msg")
                throw ApiException(code, errMsg)
            }
            val type =
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    FileUploadResponse::class.java
                )
            // The body is parsed a second time into a typed response, and its msg field holds the
            // upload data.
            val baseResponse = MoshiHolder.moshi().adapter<BaseResponse<FileUploadResponse>>(type)
                .fromJson(responseBody)
            if (baseResponse == null) {
                continue
            }
            // A null parse or a null msg skips the picture without error, so the result can have
            // fewer attachments than picList.
            val data = baseResponse.msg ?: continue
            val uuid = data.uuid
            val url = data.url
            list.add(ResumeDetailResponse2.Info.Attachment(attUrl = url, attUuid = uuid))
        }
        return list
    }

    private suspend fun saveResumeList() {
        val request = SaveResumeListDataRequest(
            productList,
            "production",
            resumeUuid
        )
        withIo {
            RetrofitClient.api().saveResumeListData(request)
        }
    }

    fun deleteProduct() {
        // This removes the first entry equal to the current one, and then the reduced list is
        // saved.
        productList.remove(getProduct())
        launch {
            saveResumeList()
            resultSuccessLiveData.value = "删除成功"
        }
    }
}
