/*
 * A resume passed in the arguments is shown at once. Otherwise the view model loads it, and it is
 * bound when resumeDetailData delivers a non-null value. Tapping a file row records that
 * attachment on the view model and starts a download into the cache directory. Non-null
 * downloadedFileData values go to PreviewAttachmentCallback, and openFile hands a file to a viewer
 * app.
 */
package com.quavoro.resume.ui.preview.snap.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.getContentUri
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.resume.databinding.ResumeFragmentPreviewAttachmentBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.utils.loadAvatar
import kotlinx.coroutines.launch
import java.io.File

/**
 * The snapshot of an attachment resume a recruiter received: the applicant's base info and the
 * attached files; tapping a file downloads and opens it. Its arguments, view model and callbacks
 * are [PreviewAttachmentArgSupplier] and [PreviewAttachmentCallback].
 */
class PreviewAttachmentFragment : BaseViewBindingFragment<ResumeFragmentPreviewAttachmentBinding>() {

    companion object {
        /**
         * The three values travel in the arguments bundle, so they come back with the fragment
         * after it is recreated. A null response means the detail is fetched instead.
         */
        fun newInstance(uuid: String, language: String, response: ResumeDetailResponse2?) =
            PreviewAttachmentFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uuid", uuid)
                    putString("key_language", language)
                    putParcelable("key_response", response)
                }
            }
    }

    val uuid: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { PreviewAttachmentArgSupplier(this, 0).invoke() as String }
    private val language by lazy(LazyThreadSafetyMode.NONE) { PreviewAttachmentArgSupplier(this, 1).invoke() as String }
    private val viewModel: PreviewSnapResumeFragmentVM by viewModels(factoryProducer = {
        PreviewAttachmentArgSupplier(this, 3).invoke() as ViewModelProvider.Factory
    })

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ResumeFragmentPreviewAttachmentBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val response = PreviewAttachmentArgSupplier(this, 2).invoke() as ResumeDetailResponse2?
        if (response != null) {
            bindResumeDetail(response)
        } else {
            // The load runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.loadResumeDetail(language) }
        }
    }

    override fun initListener() {
        // Null values are skipped, and both observers stop when the view lifecycle ends.
        viewModel.resumeDetailData.observe(viewLifecycleOwner) { if (it != null) PreviewAttachmentCallback(this, 0).invoke(it) }
        viewModel.downloadedFileData.observe(viewLifecycleOwner) { if (it != null) PreviewAttachmentCallback(this, 1).invoke(it) }
    }

    /** Shows the applicant's base info and one row per attached file. */
    fun bindResumeDetail(response: ResumeDetailResponse2) {
        val base = response.info.base.getOrNull(0)
        binding.nameText.text = base?.nickname
        binding.phoneText.text = base?.phone
        binding.emailText.text = base?.email
        binding.addressText.text = base?.city
        binding.roundImage.loadAvatar(base?.headUrl)
        // Any language other than "english", Chinese included, gets the Chinese title.
        binding.titleGroupView.title = if (language == "english") "Attachment" else "附件简历"
        // Clearing the container first stops a repeated bind from adding the rows twice.
        binding.attachmentContainer.removeAllViews()
        // A null attachment list shows no rows.
        response.info.attachment.orEmpty().forEach { attachment ->
            val row = android.widget.TextView(requireContext()).apply {
                text = attachment.name
                // The vertical padding is 24 raw pixels, not dp.
                setPadding(0, 24, 0, 24)
                onClick {
                    viewModel.attachment = attachment
                    // Only the last path part of the name is kept: "docs/cv.pdf" and "../cv.pdf"
                    // both become "cv.pdf". A blank name, "." or ".." falls back to the
                    // attachment's uuid.
                    val fileName = File(attachment.name).name.takeUnless { it.isBlank() || it == "." || it == ".." } ?: attachment.uuid
                    val file = File(requireContext().cacheDir, fileName)
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.downloadFile(attachment.url, file) }
                }
            }
            binding.attachmentContainer.addView(row)
        }
    }

    /** Opens a downloaded file with another app. */
    fun openFile(file: File) {
        try {
            // The type is always PDF, whatever the file's extension. The read grant lets the
            // chosen app open the content URI.
            startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(file.getContentUri(), "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent, a toast is shown instead of the launch throwing out
            // of the fragment.
            requireContext().showToast("没有找到可以打开该文件的应用")
        }
    }
}
