/*
 * Uploads a document the user picked as an attachment resume, using two requests. The MIME type
 * comes from the DocumentFile, or from the file-name suffix when the provider gives none. Only
 * PDF, DOC and DOCX files are accepted, and only if their size is above zero and at most 20 MB.
 * The content is copied to a cache file and uploaded as multipart. The returned uuid is then saved
 * with the chosen language, and that response is posted to uploadResult. Errors become toasts, and
 * the finally block always hides the progress and deletes the temp file.
 */
package com.quavoro.resume.ui.attachmentresume.choose

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.SaveAttachmentResumeRequest
import java.io.File
import java.io.FileNotFoundException
import java.net.URLEncoder
import meldalio.http.FileRequestBody
import meldalio.http.MediaType
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.MultipartBody

class ChooseAttachmentViewModel : BaseViewModel() {

    /**
     * Receives a value only when both requests succeed; rejected files and errors post nothing.
     */
    val uploadResult = SingleLiveEvent<BaseResponse<*>>()

    /**
     * A suspend function, so it must run in a coroutine; language is passed unchanged into the
     * save request.
     */
    suspend fun uploadAttachmentResume(uri: Uri, language: String) {
        var tempFile: File? = null
        try {
            // A null DocumentFile throws here and ends in the generic error toast below.
            val document = DocumentFile.fromSingleUri(KtUtilCode.getApplication(), uri)!!
            var type = document.type
            // When the provider reports no name, the current time in milliseconds becomes the
            // name.
            val fileName: String = document.name ?: System.currentTimeMillis().toString()
            // Suffixes are checked only when the provider reports no type, and they are matched
            // without a dot; a reported type is used as given.
            if (type == null) {
                if (fileName.endsWith("pdf")) {
                    type = "application/pdf"
                }
                if (fileName.endsWith("doc")) {
                    type = "application/msword"
                }
                if (fileName.endsWith("docx")) {
                    type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                }
            }
            // Any other type, including one that is still null, gets the format toast and the file
            // is never read.
            if (type == "application/pdf" ||
                type == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ||
                type == "application/msword"
            ) {
                val size: Long = document.length()
                when {
                    size == 0L -> {
                        throw FileSizeException("附件简历大小不能为 0 MB")
                    }
                    size > MAX_FILE_SIZE -> {
                        // 20971520 / 1024 / 1024 = 20, so the message shows 20 MB.
                        throw FileSizeException("附件简历大小不能超过 ${MAX_FILE_SIZE / 1024 / 1024} MB")
                    }
                    else -> {
                        // The external cache is preferred, and the internal cache is used when the
                        // external one is null.
                        val parent = KtUtilCode.getApplication().externalCacheDir ?: KtUtilCode.getApplication().cacheDir
                        // 重置临时文件为新文件
                        tempFile = File(parent, localFileName(fileName))
                        tempFile.outputStream().use {
                            (KtUtilCode.getApplication().contentResolver.openInputStream(uri)
                                ?: throw FileNotFoundException("读取文件出错"))
                                .use { input -> input.copyTo(it) }
                        }
                        showProgress("文件上传中, 请稍候...")
                        // 无法解析的 MIME 类型按 null 处理
                        val mediaType: MediaType? = try {
                            // The non-null assertion holds because only the three listed types
                            // reach this branch.
                            type!!.toMediaType()
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        // The form field name is the URL-encoded file name reported by the
                        // provider, not the cleaned temp file name.
                        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
                            URLEncoder.encode(fileName, "UTF-8"),
                            FileRequestBody(tempFile, mediaType)
                        )
                        val uploadFileResponse = resumeApi.uploadFile(part)
                        // A null response or a null msg throws, and the catch-all turns it into an
                        // error toast.
                        val uploadFileResult = uploadFileResponse?.msg
                            ?: throw Throwable("上传数据为空，请重试")
                        val request = SaveAttachmentResumeRequest(
                            language,
                            uploadFileResult.uuid
                        )
                        uploadResult.value = resumeApi.saveAttachmentResume(request)
                    }
                }
            } else {
                showToast("仅支持pdf、doc、docx格式")
            }
        } catch (e: Throwable) {
            // Failures to open or read the content get a hint to use another file manager or
            // upload from a computer; every other error, including FileSizeException, goes to
            // showErrorToast.
            if (e is FileNotFoundException || e is SecurityException) {
                showToast("无法打开文件，请换一个文件管理器或者在电脑上传")
            } else {
                showErrorToast(e)
            }
        } finally {
            // This also runs on paths where the progress was never shown, such as a rejected type
            // or size.
            hideProgress()
            try {
                // tempFile is still null if the failure came before it was assigned, so nothing is
                // deleted in that case.
                tempFile?.deleteFile()
            } catch (e: Exception) {
                // 忽略临时文件删除失败
            }
        }
    }

    /**
     * Keeps only the last path segment, so "../a/b.pdf" becomes "b.pdf"; an empty name, "." or
     * ".." becomes the current time in milliseconds.
     */
    private fun localFileName(fileName: String): String {
        val name = File(fileName).name
        return if (name.isEmpty() || name == "." || name == "..") {
            System.currentTimeMillis().toString()
        } else {
            name
        }
    }

    /**
     * Extends Throwable, so the catch-all catches it and shows its message through showErrorToast.
     */
    class FileSizeException(message: String) : Throwable(message)

    companion object {
        /**
         * 20 MiB is 20971520 bytes; it is a Long so it compares directly with the Long length.
         */
        private const val MAX_FILE_SIZE = 20 * 1024 * 1024L
    }
}
