/*
 * Shows an online resume preview for the resume/online/preview route. initView applies
 * edge-to-edge insets, the back button and a loading state, then requests the resume detail.
 * initData routes the view model's detail, PDF Uri and error LiveData, plus the second-text click,
 * to PreviewResumeAction instances told apart by an index. A download reuses a readable cached PDF
 * Uri and otherwise fetches the file again.
 */
package com.quavoro.resume.ui.preview

import com.quavoro.ktutils.view.onClick
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.utils.NetUrlConfig
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.isReadable
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.resume.databinding.ResumeActivityPreviewBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "resume",
    path = "online/preview",
)
class PreviewResumeActivity : StudentBindingActivity<ResumeActivityPreviewBinding>() {
    @JvmField
    var resumeUuid: String = ""

    @JvmField
    var language: String = "chinese"

    val viewModel: PreviewResumeVM by viewModels()

    /**
     * Registered as a property initializer, so during construction and before the activity is
     * started, as registerForActivityResult requires; each granted-or-denied Boolean goes to a new
     * PreviewResumeListener.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { PreviewResumeListener(this).onActivityResult(it) }

    override fun inflateBinding(): ResumeActivityPreviewBinding {
        return ResumeActivityPreviewBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, PreviewResumeListener(this))
        setBackgroundColor(Color.WHITE)
        // Injection comes before the reads of language and resumeUuid below, so setLanguage and
        // loadResumeDetail see whatever it assigns rather than the defaults.
        Component.inject(this)
        with(viewBinding){
            titleBar.addBackButton().onClick {
                finish()
            }
            scrollView.setLanguage(language)
            stateLayout.showLoadingState()
        }
        viewModel.loadResumeDetail(resumeUuid, language)
        DAHelper.addEvent("zxjlyl", "OL_Resume", "res_1000024")
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        viewModel.resumeDetail.observe(this, PreviewResumeAction(this, 1))
        viewModel.pdfUri.observe(this, PreviewResumeAction(this, 2))
        viewModel.errorMessage.observe(this, PreviewResumeAction(this, 3))
        viewBinding.secondText.onClick(PreviewResumeAction(this, 4))
    }


    /**
     * A null pdfUri and an unreadable one both lead to a fresh download; for example,
     * response.uuid "abc" gives the gateway base followed by
     * api/resume/v3.0/resume/download?ruuid=abc.
     */
    fun downloadResume(fileName: String, response: ResumeDetailResponse2) {
        (viewModel.pdfUri.value)?.let {
            if (it.isReadable()) {
                showShareDialog(it)
            } else {
                viewModel.downloadPDF(
                    fileName,
                    "${NetUrlConfig.apiGatewayUrl}api/resume/v3.0/resume/download?ruuid=${response.uuid}"
                )
            }
        } ?: viewModel.downloadPDF(
            fileName,
            "${NetUrlConfig.apiGatewayUrl}api/resume/v3.0/resume/download?ruuid=${response.uuid}"
        )
    }


    fun showShareDialog(result: Uri) {
        val dialog = BottomSinglePickerViewDialog(this)
        // The index passed with each option tells PreviewFileShareAction which of the two actions
        // to run on the same Uri.
        dialog.addOption("预览", PreviewFileShareAction(this, result, 0))
        dialog.addOption("转发", PreviewFileShareAction(this, result, 1))
        dialog.showPicker()
    }

    companion object
}
