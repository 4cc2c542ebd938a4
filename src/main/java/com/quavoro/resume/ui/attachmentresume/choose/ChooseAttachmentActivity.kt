/*
 * Lets the user choose how to supply an attachment resume, routing the two option views (codes 1
 * and 2) and the view model's uploadResult (code 3) to ChooseAttachmentClickListener, and the back
 * button to ChooseAttachmentCloseListener. initData starts the view model's observer; initView
 * goes edge to edge, keeps the title bar below the system bars, wires the clicks and logs an
 * analytics event. documentPicker opens a chooser limited to PDF and Word files and passes the
 * picked result to AttachmentResultCallback.
 */
package com.quavoro.resume.ui.attachmentresume.choose

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.resume.databinding.ResumeActivityAttachmentChooseBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class ChooseAttachmentActivity : StudentBindingActivity<ResumeActivityAttachmentChooseBinding>() {

    val viewModel by viewModels<ChooseAttachmentViewModel>()
    var language = "chinese"

    /**
     * LazyThreadSafetyMode.NONE skips locking, so each provider should be first read from one
     * thread only.
     */
    val lazyFirst by lazy(LazyThreadSafetyMode.NONE, ChooseAttachmentProvider(this, 0))

    val lazySecond by lazy(LazyThreadSafetyMode.NONE, ChooseAttachmentProvider(this, 1))

    companion object {
        const val DEFAULT_MODE = 0

        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseAttachmentActivity::class.java).apply {
                putExtra("key_from", true)
            })
        }
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        viewModel.uploadResult.observe(this, ChooseAttachmentClickListener(this, 3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        // 根据系统栏的 insets 设置标题栏的顶部边距
        viewBinding.root.apply {
            // rootWindowInsets is null until the view is attached, so the margin is set in a
            // posted runnable that runs after attachment.
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets != null) {
                        val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        val currentMargin = viewBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
                        currentMargin.topMargin = systemBars.top
                        viewBinding.titleBar.layoutParams = currentMargin
                    }
                }
            } else {
                val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                val currentMargin = viewBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
                currentMargin.topMargin = systemBars.top
                viewBinding.titleBar.layoutParams = currentMargin
            }

            // Keeps the title bar's top margin equal to the system bar height whenever insets are
            // dispatched again. The insets are returned unconsumed, so child views still receive
            // them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).also {
                    val currentMargin = viewBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
                    currentMargin.topMargin = it.top
                    viewBinding.titleBar.layoutParams = currentMargin
                }

                insets
            }
        }

        viewBinding.titleBar.addBackButton().setOnClickListener(ChooseAttachmentCloseListener(this))
        viewBinding.firstOption.onClick(ChooseAttachmentClickListener(this, 1))
        viewBinding.secondOption.onClick(ChooseAttachmentClickListener(this, 2))

        DAHelper.addEvent("scfs", "Doc_Resume", "res_1000027")
    }

    /**
     * Registered during construction, because an activity result launcher must be registered
     * before the activity reaches STARTED.
     */
    val documentPicker = registerForActivityResult(GetDocument(), AttachmentResultCallback(this))

    /**
     * 修改文档的选择类型
     */
    class GetDocument : ActivityResultContracts.GetContent() {
        override fun createIntent(context: Context, input: String): Intent {
            val mimeTypes = arrayOf(
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/msword"
            )

            val intent = Intent.createChooser(super.createIntent(context, input).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }, "请选择一个文件管理器")

            return intent
        }
    }

    override fun inflateBinding(): ResumeActivityAttachmentChooseBinding = ResumeActivityAttachmentChooseBinding.inflate(layoutInflater)
}
