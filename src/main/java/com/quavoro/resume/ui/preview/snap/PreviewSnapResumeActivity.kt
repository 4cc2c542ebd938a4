package com.quavoro.resume.ui.preview.snap

import com.quavoro.ktutils.view.onClick
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityPreviewSnapResumeBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "resume",
    path = "snap",
)
class PreviewSnapResumeActivity :
    StudentBindingActivity<ResumeActivityPreviewSnapResumeBinding>() {

    override fun inflateBinding(): ResumeActivityPreviewSnapResumeBinding {
        return ResumeActivityPreviewSnapResumeBinding.inflate(layoutInflater)
    }


    /**
     * A missing extra becomes an empty string, so uuid and sourceType are never null.
     */
    val uuid by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("uuid") ?: ""
    }

    private val sourceType by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("sourceType") ?: ""
    }

    var language = ""

    val viewModel: PreviewSnapResumeVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = viewBinding.root
        // Root window insets are only available once the view is attached
        if (root.rootWindowInsets == null) {
            // The post runs after the view is attached; if insets are still missing then, padding
            // is left to the listener below.
            root.post {
                val rootInsets = root.rootWindowInsets ?: return@post
                val systemBars = WindowInsetsCompat.toWindowInsetsCompat(rootInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(
                    root.paddingLeft,
                    systemBars.top,
                    root.paddingRight,
                    systemBars.bottom
                )
            }
        } else {
            // The view is already attached, so padding is applied now instead of waiting for the
            // next insets dispatch.
            WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars()).let {
                    root.setPadding(
                        root.paddingLeft,
                        it.top,
                        root.paddingRight,
                        it.bottom
                    )
                }
        }
        // Keeps padding in step with later inset changes; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            // 通过获取 WindowInsetsCompat 来读取屏幕内边距
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                systemBars.top,
                v.paddingRight,
                systemBars.bottom
            )
            insets
        }

        // A sourceType of "both" loads Chinese and adds the SetDefaultResumeDialog button; any
        // other value is sent as the language unchanged.
        language = sourceType
        if (language == "both") {
            language = "chinese"

            viewBinding.titleBar.addRightImageButton(R.drawable.shanxing).apply {
                onClick {
                    SetDefaultResumeDialog(this@PreviewSnapResumeActivity).show()
                }
            }
        }
        viewBinding.titleBar.addBackButton().onClick {
            finish()
        }
        viewBinding.snapView.load()
        viewModel.loadResumeDetail(uuid, language)
    }

    override fun initData() {
        viewModel.run {
            resumeDetail.observe(this@PreviewSnapResumeActivity) {
                // A null detail still renders, using an empty SnapCurrResumeDetail.
                viewBinding.snapView.setSnapResume(it ?: SnapCurrResumeDetail(),
                    hideOption = false,
                    showScale = false)
            }
            error.observe(this@PreviewSnapResumeActivity) {
                // A null error is ignored, so the view keeps whatever it currently shows.
                if (it != null) {
                    viewBinding.snapView.showError(it)
                }
            }
        }
    }

    companion object
}
