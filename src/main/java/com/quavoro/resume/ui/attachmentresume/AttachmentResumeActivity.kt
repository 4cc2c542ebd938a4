/*
 * Shows a person's attachment resumes, at most one Chinese and one English entry, built from a
 * ResumeSummaryResponse. The summary comes either from the "key_data" extra or from
 * viewModel.getResumeSummary(), whose result reaches showResume through the summary observer. The
 * adapter's item callback calls saveAttachment, which stores the item in attachmentResume and asks
 * the view model to download it. The fileUri observer pairs the result with that stored item in
 * fileDownloadSuccess. The deleteResult observer removes an entry by uuid, and a RESULT_OK from
 * the choose screen reloads the summary.
 */
package com.quavoro.resume.ui.attachmentresume

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.widget.RecycleViewDivider
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityAttachmentBinding
import com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter
import com.quavoro.resume.ui.attachmentresume.choose.AttachmentResume
import com.quavoro.resume.ui.attachmentresume.choose.ChooseAttachmentActivity
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "resume",
    path = "attachment"
)
class AttachmentResumeActivity : StudentBindingActivity<ResumeActivityAttachmentBinding>() {
    
    val viewModel by viewModels<AttachmentResumeVM>()
    
    companion object {
        // The extra is added only for a non-null summary; without it, initView loads the summary
        // itself.
        fun start(context: Context, resumeSummary: ResumeSummaryResponse?) {
            val intent = Intent(context, AttachmentResumeActivity::class.java)
            resumeSummary?.let {
                intent.putExtra("key_data", resumeSummary)
            }
            context.startActivity(intent)
        }
    }
    
    /**
     * Null until showResume first runs; observers and the download handler then change this list
     * in place and resubmit it to the adapter.
     */
    var attachments: ArrayList<AttachmentResume>? = null
    /**
     * Item of the latest saveAttachment call; it is paired with the next fileUri value, whichever
     * download that value belongs to.
     */
    var attachmentResume : AttachmentResume? = null
    
    //附件简历
    private val resumeSummary: ResumeSummaryResponse? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when start() was called without a summary, which sends initView down the loading
        // path.
        intent.getParcelableExtra("key_data")
    }
    val resumeAdapter: AttachmentResumeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The callback holds this activity so adapter clicks reach saveAttachment and the delete
        // listener.
        AttachmentResumeAdapter().apply { callback = AttachmentItemOptionCallback(this@AttachmentResumeActivity) }
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        //下载文件
        viewModel.fileUri.observe(this, {
            fileDownloadSuccess(it to attachmentResume)
        })
        //删除附件
        viewModel.deleteResult.observe(this, {
            if (it != null) {
                // The emitted value is the deleted attachment's uuid; only the first entry with
                // that uuid is removed, and a uuid that matches nothing leaves the list unchanged.
                attachments?.firstOrNull { a -> a.uuid == it }?.apply {
                    //删除的附件移出列表
                    attachments?.remove(this)
                    resumeAdapter.submitList(attachments)
                    // Removing the last remaining attachment switches the page to the empty state.
                    if (attachments.isNullOrEmpty()) viewBinding.stateLayout.showEmptyState()
                }
            }
        })

        // Fires after each getResumeSummary call, both the first load and the reload after the
        // choose screen returns RESULT_OK, and rebuilds the whole list.
        viewModel.summary.observe(this, {
            if (it != null) {
                showResume(it)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Keep the title bar and the submit button clear of the system bars
        if (viewBinding.root.rootWindowInsets == null) {
            // Insets are null until the view is attached, so the lookup is retried once after
            // posting; if they are still missing, the listener below applies them on the next
            // dispatch.
            viewBinding.root.post {
                if (viewBinding.root.rootWindowInsets == null) {
                    return@post
                }
                val inset = WindowInsetsCompat.toWindowInsetsCompat(viewBinding.root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = inset.top }
                viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Example: if 15 dp converts to 30 px and the bottom system-bar inset is 48
                    // px, the button's bottom margin becomes 78 px.
                    bottomMargin = 15.dpToPx(this@AttachmentResumeActivity) + inset.bottom
                }
            }
        } else {
            val inset = WindowInsetsCompat.toWindowInsetsCompat(viewBinding.root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = inset.top }
            viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 15.dpToPx(this@AttachmentResumeActivity) + inset.bottom
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = inset.top }
            viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 15.dpToPx(this@AttachmentResumeActivity) + inset.bottom
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        viewBinding.titleBar.addBackButton().setOnClickListener { finish() }
        
        viewBinding.listView.adapter = resumeAdapter 
        viewBinding.listView.addItemDecoration(RecycleViewDivider(0, 1, 0))
        // Disabled until showResume has run, so the choose screen never starts before attachments
        // has been built.
        viewBinding.submitButton.isEnabled = false
        viewBinding.submitButton.onClick {
            // The choose screen picks the file and its language and uploads it (it reads the
            // attachments held); the list reloads when it reports the upload.
            startActivityLauncher.launch(Intent(this, ChooseAttachmentActivity::class.java).putParcelableArrayListExtra("key_resume_list", attachments))
        }

        // The manager is set before the first showLoadingState or showEmptyState call below, so
        // those states use this image and text.
        val statePageManager = DefaultStatePageManager()
        statePageManager.setDefaultEmptyImage()
        statePageManager.setDefaultEmptyText("暂无附件简历")
        viewBinding.stateLayout.setManager(statePageManager)
        
        if (resumeSummary == null) {
            viewBinding.stateLayout.showLoadingState()
            viewModel.getResumeSummary()
        } else {
            // resumeSummary is lazy and caches its first value, so this read returns the same
            // non-null object the check saw.
            showResume(resumeSummary!!)
        }
    }

    /**
     * Only the first element of attach is used, Chinese before English; a language whose uuid is
     * empty is skipped. Example: Chinese uuid "a1" with an empty English uuid gives a one-item
     * list, and an empty attach gives the empty state.
     */
    fun showResume(resume: ResumeSummaryResponse) {
        attachments = ArrayList<AttachmentResume>().apply {
            resume.attach.firstOrNull()?.apply {
                val type = "chinese"
                val item = chinese
                if (item.uuid.isNotEmpty()) {
                    add(
                        AttachmentResume(item.uuid,item.updateTime,item.attach, item.attachUrl, item.name, guuid = guuid, type = type, time = item.time, suffix = item.suffix))
                }
                val typeEn = "english"
                val itemEn = english
                if (itemEn.uuid.isNotEmpty()) {
                    add(AttachmentResume(itemEn.uuid,itemEn.updateTime,itemEn.attach, itemEn.attachUrl, itemEn.name, guuid = guuid, type = typeEn, time = itemEn.time, suffix = itemEn.suffix))
                }
            }
        }
        resumeAdapter.submitList(attachments)
        if (attachments.isNullOrEmpty()) {
            viewBinding.stateLayout.showEmptyState()
        } else {
            viewBinding.stateLayout.showContent()
        }
        // Enabled even when the list is empty, so a first attachment can still be added.
        viewBinding.submitButton.isEnabled = true
    }
    
    // Downloads the attachment, named after its language and with the url's extension
    fun saveAttachment(item: AttachmentResume) {
        // Without a URL the call returns before attachmentResume is replaced, so the previous
        // pending item stays.
        if(item.attachUrl.isNullOrEmpty() ) return
        attachmentResume = item
        // Example: ".../files/cv.pdf?v=2" has last segment "cv.pdf", giving "pdf"; a segment
        // without a dot gives "", and a null segment also ends up as "".
        val fileExtension = Uri.parse(item.attachUrl).lastPathSegment?.substringAfterLast('.', "")
        // Any type other than "chinese" gets the English file name.
        val fileName = (if(item.type =="chinese"){ "个人简历-中" }else{ "个人简历-英" })
        viewModel.downloadFile(fileName, fileExtension ?: "", item.attachUrl!!, item)
    }

    //文件下载成功
    private fun fileDownloadSuccess(uri: Pair<Uri?,AttachmentResume?>) {
        // Ignored when the download gave no Uri or no item was recorded.
        if(uri.first == null || uri.second ==null ) return
        uri.second?.isExists=true
        // indexOf returns -1 when no equal item is in the current list, and the list is then left
        // as it is.
        attachments?.indexOf(uri.second)?.takeIf { it >= 0 }?.let { attachments?.set(it, uri.second!!) }
        resumeAdapter.submitList(attachments)
        Toast.makeText(this, "已保存到/我的文件/个人简历/中英文简历", Toast.LENGTH_SHORT).show()
    }

    override fun inflateBinding(): ResumeActivityAttachmentBinding {
        return ResumeActivityAttachmentBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts; a
     * RESULT_OK triggers a reload whose result goes through the summary observer to showResume.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.getResumeSummary()
        }
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                // On grant this opens a content picker for any MIME type through
                // startActivityLauncher, so an OK result from it also reloads the summary.
                startActivityLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
            }
        }
    
}
