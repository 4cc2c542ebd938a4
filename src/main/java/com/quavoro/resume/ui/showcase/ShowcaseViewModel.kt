/*
 * Saves edits to a resume's showcase list. save turns the picked pictures into attachments on
 * product, uploading any that have no uuid yet, then sends the whole productions list with section
 * "production" and uuid. delete removes nothing itself; it sends productions as they already are.
 * Success text goes to toastLiveData, and failures go to showErrorToast.
 */
package com.quavoro.resume.ui.showcase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.withIo
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Attachment
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Production
import com.quavoro.resume.model.SaveResumeListDataRequest
import kotlinx.coroutines.launch
import meldalio.http.FileRequestBody
import meldalio.http.MediaType.Companion.toMediaTypeOrNull
import meldalio.http.MultipartBody

class ShowcaseViewModel : BaseViewModel() {

    /**
     * Must be set before save; otherwise the access throws inside save's try and shows as an error
     * toast.
     */
    lateinit var product: Production

    val toastLiveData = MutableLiveData<String>()

    /**
     * Resume id sent with every save and delete request.
     */
    var uuid = ""
    /** The resume's showcases; [product] is the one being edited. */
    var productions = ArrayList<Production>(0)

    /**
     * Returns attachments in the same order as list. The first failed picture throws and aborts
     * the whole save.
     */
    private suspend fun uploadPic(list: ArrayList<PicData>): List<Attachment> {
        val id = ArrayList<Attachment>()
        for (item in list) {
            // 已有 uuid 的图片无需重新上传
            if (item.uuid.isNotBlank()) id.add(Attachment(item.name, item.url, item.uuid))
            else {
                // A new picture without a uri cannot be compressed, so it fails with the same
                // message.
                val uri = item.uri ?: throw Throwable("压缩图片出错了，换个图片试试吧～")
                // 先压缩图片
                val file = uri.compressToFile(80) ?: throw Throwable("压缩图片出错了，换个图片试试吧～")
                try {
                    // 执行上传
                    val fileBody = FileRequestBody(file, "image/*".toMediaTypeOrNull())
                    val filePart = MultipartBody.Part.createFormData(file.name, fileBody)
                    // The part is named after the temporary compressed file.
                    val response = resumeApi.uploadFile(filePart)

                    // A null response or null msg counts as a failed upload.
                    val netFile = response?.msg ?: throw Throwable("上传数据为空，请重试")

                    id.add(Attachment(uuid = netFile.uuid, url = netFile.url))
                } finally {
                    // 删除临时文件
                    runCatching { file.delete() }
                }
            }
        }
        return id
    }


    fun delete() {
        viewModelScope.launch {
            try {
                val data = SaveResumeListDataRequest(productions, "production", uuid)
                resumeApi.saveResumeListData(data)
                toastLiveData.postValue("删除成功")
            } catch (e: Throwable) {
                showErrorToast(e)
            }
        }
    }

    fun save(list: ArrayList<PicData>) {
        viewModelScope.launch {
            try {
                showProgress("保存中...")
                // An empty list clears attachments without any network call; otherwise uploading
                // runs on the IO dispatcher.
                if (list.isEmpty()) product.attachment = emptyList()
                else product.attachment = withIo {
                    uploadPic(list)
                }
                // product is one of productions, so its new attachments go out with this list.
                val data = SaveResumeListDataRequest(productions, "production", uuid)
                resumeApi.saveResumeListData(data)
                toastLiveData.postValue("保存成功")
            } catch (e: Throwable) {
                showErrorToast(e)
            } finally {
                // In finally, so the progress indicator closes on both success and error.
                hideProgress()
            }
        }
    }
}
