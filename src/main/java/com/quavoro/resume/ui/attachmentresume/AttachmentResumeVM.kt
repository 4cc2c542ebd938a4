/*
 * Provides an attachment resume file, reusing a cached copy when the stored time matches and the
 * stored URI still reads, otherwise downloading it with a Cronet client that carries the shared
 * student cookies. On Android Q and later the download goes into a temporary cache file and is
 * copied into a new media entry; earlier versions download straight into a local file. After a
 * successful download, the URI and resume time are saved to preferences under keys chosen by type,
 * and the URI is posted to fileUri. It also loads a resume summary and deletes attachments,
 * publishing both through LiveData.
 */
package com.quavoro.resume.ui.attachmentresume

import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.status.UIState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.FileScopedStorage
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.isReadable
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.ui.attachmentresume.choose.AttachmentResume
import com.quavoro.resume.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import okio.buffer
import okio.sink
import okio.source
import java.io.FileOutputStream

class AttachmentResumeVM : BaseViewModel() {
    private val _summary = MutableLiveData<ResumeSummaryResponse?>()
    val summary: LiveData<ResumeSummaryResponse?> get() = _summary
    /**
     * Receives the resume URI from either the cache path or a finished download, through postValue
     * because downloads run on the IO dispatcher.
     */
    val fileUri = MutableLiveData<Uri?>()
    private val _deleteResult = MutableLiveData<String?>()
    val deleteResult: LiveData<String?> get() = _deleteResult

    fun downloadFile(fileName: String, fileType: String?, url: String, attachmentResume: AttachmentResume) {
        // 是否有本地缓存
        val hasCache = if (attachmentResume.type == "chinese") {
            // Elvis binds tighter than && here, so a hit needs an equal time and a stored URI that
            // still reads; a missing URI ends the ?. chain in null and becomes false.
            attachmentResume.time == SPUtils.AttachmentResume.preferences.getInt("key_cn_resume_time", 0) && SPUtils.AttachmentResume.preferences.getString("key_cn_resume_uri", null)
                ?.toUri()?.isReadable() ?: false
        } else if (attachmentResume.type == "english") {
            attachmentResume.time == SPUtils.AttachmentResume.preferences.getInt("key_en_resume_time", 0) && SPUtils.AttachmentResume.preferences.getString("key_en_resume_uri", null)
                ?.toUri()?.isReadable() ?: false
        } else {
            // Any other type never counts as cached and always downloads.
            false
        }

        // 有本地缓存直接用
        if (hasCache) {
            fileUri.postValue(if (attachmentResume.type == "chinese") {
                SPUtils.AttachmentResume.preferences.getString("key_cn_resume_uri", null)?.toUri()
            } else if (attachmentResume.type == "english") {
                SPUtils.AttachmentResume.preferences.getString("key_en_resume_uri", null)?.toUri()
            } else {
                null
            })
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 先把下载的文件创建好
            val mediaType = when {
                fileType.equals("pdf", true) -> "application/pdf"
                fileType.equals("docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                fileType.equals("doc", true) -> "application/msword"
                else -> "*/*"
            }
            val mediaUri = FileScopedStorage.insertMediaFile(fileName, mediaType, "attachment")
            if (mediaUri == null) {
                // Creation failure is reported as a progress state with a message, and nothing is
                // launched.
                uiStateFlow.tryEmit(UIState.Progress(true, "创建下载文件失败"))
                return
            }


            // The job is lazy so the error and completion handlers below are added before start()
            // runs it.
            val lazyLaunch = viewModelScope.launchCatchLazy(Dispatchers.IO) {
                showProgress("下载中...")

                // A null descriptor throws, which reaches onError, where the empty media entry is
                // deleted.
                val fd = KtUtilCode.application.contentResolver.openFileDescriptor(mediaUri, "w") ?: throw Exception("PDF 文件写入失败")
                // The download lands in a cache file first, then is copied into the media entry.
                val temp = java.io.File(KtUtilCode.application.cacheDir, "download_" + System.nanoTime())
                try {
                    val client = CronetDownloadClient.Builder().apply {
                        cookieJar = StudentCookieHelper.sharedCookieJar
                    }.build()
                    client.download(temp, url)
                    // use closes both the sink and the temp source, even if writeAll throws.
                    FileOutputStream(fd.fileDescriptor).sink().buffer().use { sink -> temp.source().use { sink.writeAll(it) } }

                    // This runs before saveResume and posting, so the cached URI points at a
                    // finished entry.
                    FileScopedStorage.finishPendingMedia(mediaUri)

                    // 存储到本地
                    saveResume(mediaUri, attachmentResume)

                    fileUri.postValue(mediaUri)
                } finally {
                    // The temp file and descriptor are released on success and failure alike; on
                    // failure onError also removes the media entry.
                    temp.deleteFile()
                    fd.close()
                }
            }
            lazyLaunch.onError.add {
                // 下载失败删除文件
                FileScopedStorage.deleteMediaFile(mediaUri)
                showProgress(it.message)
            }
            lazyLaunch.onCompletion.add {
                hideProgress()
            }
            lazyLaunch.start()
        } else {
            // A null fileType is passed as an empty string.
            val file = FileScopedStorage.createLocalFile(fileName, fileType ?: "", "attachment")
            val lazyLaunch = viewModelScope.launchCatchLazy(Dispatchers.IO) {
                showProgress("下载中...")

                val client = CronetDownloadClient.Builder().apply {
                    cookieJar = StudentCookieHelper.sharedCookieJar
                }.build()

                client.download(file, url)

                // The content URI, not the file path, is what gets cached and posted.
                val uri = file.getContentUri()

                // 存储到本地
                saveResume(uri, attachmentResume)

                fileUri.postValue(uri)
            }
            lazyLaunch.onError.add {
                // 下载失败删除文件
                file.deleteFile()
                showProgress(it.message)
            }
            lazyLaunch.onCompletion.add {
                hideProgress()
            }
            lazyLaunch.start()
        }
    }

    /**
     * Time and URI are written in two separate edits; types other than chinese or english write
     * nothing and so never hit the cache.
     */
    private fun saveResume(uri: Uri, resume: AttachmentResume) {
        if (resume.type == "chinese") {
            SPUtils.AttachmentResume.preferences.edit()
                .putInt("key_cn_resume_time", resume.time).apply()
            SPUtils.AttachmentResume.preferences.edit()
                .putString("key_cn_resume_uri", uri.toString())
                .apply()
        } else if (resume.type == "english") {
            SPUtils.AttachmentResume.preferences.edit()
                .putInt("key_en_resume_time", resume.time).apply()
            SPUtils.AttachmentResume.preferences.edit()
                .putString("key_en_resume_uri", uri.toString())
                .apply()
        }
    }

    fun getResumeSummary() {
        viewModelScope.launchCatch(onError = {
            showToast(it.message)
        }) {
            val response = resumeApi.getResumeSummary()
            // A null response stores null in summary.
            _summary.value = response?.msg
        }
    }

    fun deleteAttachmentResume(params: Map<String, String>, resumeId: String) {
        // On failure a toast is shown and deleteResult keeps its previous value.
        viewModelScope.launchCatch(onError = {
            showToast(it.message)
        }) {
            resumeApi.deleteAttachmentResume(params)
            // resumeId is posted only after deleteAttachmentResume returns without throwing.
            _deleteResult.value = resumeId
        }
    }
}
