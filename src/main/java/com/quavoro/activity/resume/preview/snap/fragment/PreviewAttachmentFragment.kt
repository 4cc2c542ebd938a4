/*
 * Shows a resume preview, with the name, age, sex and city at the top and a list of attachment
 * files below, and opens a tapped attachment in an external app. The data comes either from a
 * parcelable passed to newInstance or, if none was passed, from the view model's load, whose live
 * data feeds bindData. Tapping an attachment opens a cached copy if one exists; otherwise it asks
 * the view model to download the file, and the downloaded file returns through a second live data
 * that calls openFile.
 */
package com.quavoro.activity.resume.preview.snap.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quavoro.activity.R
import com.quavoro.activity.databinding.FragmentPreviewAttachmentBinding
import com.quavoro.activity.resume.preview.view.AttachmentView
import com.quavoro.activity.resume.preview.view.GroupView
import com.quavoro.base.extension.runAfterCheck
import com.quavoro.baselibrary.extension.loadDefaultAvatar
import com.quavoro.baselibrary.extension.loadFemaleAvatar
import com.quavoro.baselibrary.extension.loadMaleAvatar
import com.quavoro.baselibrary.utils.reportError
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.core.FileUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.UriUtils
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.util.LogUtil
import com.quavoro.util.OpenFileUtil
import java.io.File

class PreviewAttachmentFragment :
    BaseViewBindingFragment<FragmentPreviewAttachmentBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(uuid: String, language: String, response: ResumeDetailResponse2? = null): PreviewAttachmentFragment {
            return PreviewAttachmentFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uuid", uuid)
                    putString("key_language", language)
                    putParcelable("key_response", response)
                }
            }
        }
    }

    /**
     * Resolved once, on first use, and falls back to an empty string when the argument is missing.
     */
    private val uuid: String by lazy {
        arguments?.getString("key_uuid").orEmpty()
    }

    private val language: String by lazy {
        arguments?.getString("key_language").orEmpty()
    }

    private val argResponse: ResumeDetailResponse2? by lazy {
        arguments?.getParcelable("key_response") as? ResumeDetailResponse2
    }

    private val viewModel: PreviewAttachmentViewModel by viewModels()

    /**
     * Creates only the "resume" folder, not the file, so openAttachment can use the file's
     * existence to tell whether it was already downloaded. The folder sits in external cache, or
     * in internal cache when external storage is unavailable.
     */
    private fun getCacheFile(fileName: String): File {
        val dirFile = requireContext().externalCacheDir ?: requireContext().cacheDir
        val cacheDir = File(dirFile.absolutePath, "/resume")

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        return File(cacheDir, fileName)
    }

    /**
     * Any value other than "chinese", including an empty one, selects the English labels.
     */
    private fun isChinese() = language == "chinese"

    @SuppressLint("SetTextI18n")
    private fun bindData(response: ResumeDetailResponse2?) {
        // A null response leaves all views as they are.
        if (response == null) return
        val data = response.info

        // Only the first base entry is shown; if the list is empty, the header is skipped.
        val base = data.base.getOrNull(0)
        if (base != null) {
            binding.tvName.text = if (base.nickname.isBlank()) {
                if (isChinese()) "姓名" else "Name"
            } else {
                base.nickname
            }

            // Sex 1 is male and 2 is female; any other value loads the default avatar and leaves
            // the sex text empty.
            val sexStr = if (base.sex == 1) {
                binding.ivAvatar.loadMaleAvatar(base.headUrl)
                if (isChinese()) "男" else "Male"
            } else if (base.sex == 2) {
                binding.ivAvatar.loadFemaleAvatar(base.headUrl)
                if (isChinese()) "女" else "Female"
            } else {
                binding.ivAvatar.loadDefaultAvatar(base.headUrl)
                ""
            }

            // For example, age 25, sex 1, city X and Chinese give "25岁  /  男  /  X". The 岁 suffix
            // is added in both languages.
            binding.tvUserInfo.text = base.age.toString() + "岁  /  " + sexStr +
                    "  /  " + base.city
        }

        //附件简历
        val attachments = data.attachment
        // When the list is null or empty, no attachment group is added.
        if (!attachments.isNullOrEmpty()) {
            val container = binding.llContent
            GroupView(mActivity).apply {
                setTitle(if (isChinese()) "附件简历" else "Attachment")
                attachments.forEach { item ->
                    AttachmentView(context).apply {
                        setData(
                            if (item.name.isEmpty()) "附件简历" else item.name,
                            R.drawable.ic_attachment
                        )
                        setOnClickListener {
                            requireActivity().runAfterCheck {
                                openAttachment(item)
                            }
                        }
                    }.also {
                        addItem(it)
                    }
                }
                // Called once, after every item has been added to the group.
                finishAdding()
            }.also {
                container.addView(it)
            }
        }
    }

    /**
     * If no installed app can handle the intent, a toast says so. Otherwise a chooser is shown.
     * Any exception, such as a failure to build the URI, is shown as a toast and reported.
     */
    private fun openFile(file: File) {
        try {
            val uri = UriUtils.fromFile(file)
            val intent = OpenFileUtil.getOpenFileIntent(context, uri)//获取打开文件的需要的intent
            if (LogUtil.isIntentUnresolvable(context, intent)) {
                ToastUtils.show(mActivity, "没有找到可以打开该文件的应用")
            } else {
                startActivity(Intent.createChooser(intent, "请选择打开文件的应用"))
            }
        } catch (e: Exception) {
            ToastUtils.show(mActivity, "打开附件简历失败")
            reportError("打开附件简历失败: $e")
        }
    }

    private fun openAttachment(item: ResumeDetailResponse2.Info.Attachment) {
        if (item.url.isEmpty()) {
            return
        }
        // The file name is the text after the last slash, so "a/b/cv.pdf" gives "cv.pdf". A URL
        // without a slash gives index -1 + 1 = 0, which is the whole URL.
        val fileName = item.url.substring(item.url.lastIndexOf("/") + 1)
        val cacheFile = getCacheFile(fileName)

        // Two URLs ending in the same name share one cache file, so the second is never
        // downloaded.
        if (FileUtils.isFileExists(cacheFile)) {
            openFile(cacheFile)
        } else {
            viewModel.downloadAttachment(cacheFile, item.url)
        }

    }

    override fun initObserver() {
        // Both observers are bound to the fragment's own lifecycle.
        viewModel.getResumeLiveData().observe(this) {
            bindData(it)
        }
        viewModel.getFileLiveData().observe(this) {
            openFile(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A response passed in as an argument takes priority, and no network load happens.
        if (argResponse == null) {
            viewModel.loadResumeDetail(uuid, language)
        } else {
            bindData(argResponse)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentPreviewAttachmentBinding {
        // The view is inflated without a parent, and the container is ignored.
        return FragmentPreviewAttachmentBinding.inflate(layoutInflater)
    }
}
