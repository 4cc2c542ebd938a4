/*
 * Holds the state for previewing a resume snapshot. It fetches the snapshot detail through
 * resumeApi into resumeDetailData, and downloads a file to a given path, publishing that File to
 * downloadedFileData. Both suspend calls catch every Throwable and report it with showErrorToast
 * instead of rethrowing. The factory supplies the uuid that the snapshot request uses.
 */
package com.quavoro.resume.ui.preview.snap.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import java.io.File

class PreviewSnapResumeFragmentVM(val uuid: String) : BaseViewModel() {

    private val resumeDetailLiveData = MutableLiveData<ResumeDetailResponse2?>()
    val resumeDetailData: MutableLiveData<ResumeDetailResponse2?> = resumeDetailLiveData

    private val downloadedFileLiveData = MutableLiveData<File?>()
    val downloadedFileData: MutableLiveData<File?> = downloadedFileLiveData

    var attachment: ResumeDetailResponse2.Info.Attachment? = null

    /**
     * 使用 CronetDownloadClient 下载文件
     */
    suspend fun downloadFile(url: String, outputFile: File) {
        try {
            // The progress indicator is shown first, and the finally block hides it whether the
            // download succeeds or throws.
            showProgress(null)
            val downloadClient = CronetDownloadClient.Builder().build()
            downloadClient.download(outputFile, url)
            // The file is published only if download returns normally; postValue lets this run off
            // the main thread.
            downloadedFileLiveData.postValue(outputFile)
        } catch (e: Throwable) {
            showErrorToast(e)
        } finally {
            hideProgress()
        }
    }

    suspend fun loadResumeDetail(snapId: String) {
        runCatching {
            resumeApi.getResumeSnap(uuid, snapId)
        }.onSuccess {
            // A null response or msg is published as null rather than treated as a failure;
            // assigning value directly must happen on the main thread.
            resumeDetailLiveData.value = it?.msg
        }.onFailure {
            showErrorToast(it)
        }
    }

    companion object {

        fun factory(uuid: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Whatever modelClass is requested, this view model is returned.
                return PreviewSnapResumeFragmentVM(uuid) as T
            }
        }
    }

}
