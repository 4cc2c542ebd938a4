/*
 * Downloads a PDF from a URL into device storage and loads a resume detail, publishing the results
 * through LiveData. downloadPDF chooses a storage path by SDK level. On Android 10 and later it
 * creates a media entry and copies a cache file into it. On older versions it downloads straight
 * into a local file. Both paths post the resulting Uri to pdfUri, or delete the partial output and
 * post errorMessage on failure, while a progress indicator is shown during the IO job.
 * loadResumeDetail fills resumeDetail from the resume API.
 */
package com.quavoro.resume.ui.preview

import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.FileScopedStorage
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlinx.coroutines.Dispatchers
import java.io.FileOutputStream

class PreviewResumeVM : BaseViewModel() {
    private val _resumeDetail: MutableLiveData<ResumeDetailResponse2?> = MutableLiveData()
    val resumeDetail: LiveData<ResumeDetailResponse2?>
        get() = _resumeDetail

    private val _pdfUri: MutableLiveData<Uri?> = MutableLiveData()
    val pdfUri: LiveData<Uri?>
        get() = _pdfUri

    /**
     * Public and mutable, so other code can also set it; downloadPDF posts both entry-creation and
     * download failures here.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    fun downloadPDF(
        displayFileName: String,
        url: String
    ) {
        // Each call builds its own client on StudentCookieHelper's shared cookie jar, so the
        // download sends the same cookies as other requests using that jar.
        val downloader = CronetDownloadClient.Builder()
            .apply { cookieJar = StudentCookieHelper.sharedCookieJar }
            .build()

        // Android 10+ writes through scoped storage, older versions write a local file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val pdfUri = FileScopedStorage.insertMediaFile(
                displayName = displayFileName,
                mimeType = "application/pdf",
                subDir = "preview"
            )
            // With no entry, the method returns before any job starts, so no progress is shown and
            // pdfUri keeps its previous value.
            if (pdfUri == null) {
                errorMessage.postValue("创建PDF Uri失败")
                return
            }
            // The job is created lazily and started only after its error and completion handlers
            // are attached below.
            viewModelScope.launchCatchLazy(Dispatchers.IO) {
                showProgress("下载中...")
                val fileDescriptor =
                    KtUtilCode.getApplication().contentResolver
                        .openFileDescriptor(pdfUri, "w")
                        ?: throw Exception("PDF 文件写入失败")
                // The download lands in a cache file first and is then copied into the entry.
                val temp = java.io.File.createTempFile("preview", ".pdf", KtUtilCode.getApplication().cacheDir)
                // The finally block deletes the cache file whether the download or the copy
                // succeeds or throws.
                try {
                    downloader.download(temp, url)
                    FileOutputStream(fileDescriptor.fileDescriptor).use { out ->
                        temp.inputStream().use { it.copyTo(out) }
                    }
                } finally {
                    temp.delete()
                }
                // The entry is finished before its Uri is posted, so observers receive it only
                // after the copy has completed.
                FileScopedStorage.finishPendingMedia(pdfUri)
                _pdfUri.postValue(pdfUri)
                fileDescriptor.close()
            }.also { job ->
                job.onError.add {
                // Any failure in the job removes the inserted entry, so a failed download leaves
                // no partial PDF behind.
                FileScopedStorage.deleteMediaFile(pdfUri)
                errorMessage.postValue(it.message)
                }
                // Registered as a completion handler, so the progress shown inside the job is
                // hidden after success or failure.
                job.onCompletion.add {
                hideProgress()
                }
            }.start()
        } else {
            val pct = FileScopedStorage.createLocalFile(
                displayFileName,
                extension = "pdf",
                subDir = "preview"
            )
            viewModelScope.launchCatchLazy(Dispatchers.IO) {
                showProgress("下载中...")
                // Unlike the scoped path, this downloads directly into the target file, which the
                // error handler deletes.
                downloader.download(pct, url)
                _pdfUri.postValue(pct.getContentUri())
            }.also { job ->
                job.onError.add {
                pct.deleteFile()
                errorMessage.postValue(it.message)
                }
                job.onCompletion.add {
                hideProgress()
                }
            }.start()
        }
    }

    fun loadResumeDetail(uuid: String, language: String) {
        viewModelScope.launchCatch {
            // Stores only the response's msg field; a null response sets resumeDetail to null.
            _resumeDetail.value = resumeApi.getResumeDetail(uuid, language)?.msg
        }
    }
}
