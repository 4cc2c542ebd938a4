/*
 * Shows a resume snapshot for the resume/snap route, with its id and language read lazily through
 * SnapResumeInitAction. initView pads the root by the system bar insets: at once when they are
 * known, after a post when the view is not yet attached, and again on every later inset dispatch.
 * It then wires the back button and runs SnapResumeInitAction with index 2. initData starts the UI
 * state observer and forwards the detail and error LiveData to SnapResumeUiCallback.
 */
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


    /** The delivery whose snapshot is shown (router parameter "id"). */
    val uuid by lazy(LazyThreadSafetyMode.NONE) { SnapResumeInitAction(this, 0).invoke() as String }

    /**
     * NONE skips synchronization, which holds only while these properties are read on the main
     * thread; the cast throws if the action returns anything other than a String.
     */
    val language by lazy(LazyThreadSafetyMode.NONE) { SnapResumeInitAction(this, 1).invoke() as String }


    val viewModel: PreviewSnapResumeVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = viewBinding.root
        // Root window insets are only available once the view is attached
        if (root.rootWindowInsets == null) {
            // Deferred until the view has been laid out; if the insets are still null then, the
            // padding is left unchanged and only the listener below can set it.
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
        // Keeps the padding current whenever insets are dispatched again, for example when the
        // bars change; the insets are returned without being consumed.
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

        viewBinding.titleBar.addBackButton().onClick(SnapResumeUiCallback(this, 0))
        SnapResumeInitAction(this, 2).invoke()
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        // An online snapshot shows the online preview, an attachment one the attachment preview;
        // an error shows the error state with a retry.
        viewModel.resumeDetail.observe(this) { SnapResumeUiCallback(this, 1).invoke(it) }
        viewModel.error.observe(this) { SnapResumeUiCallback(this, 2).invoke(it) }
    }

    companion object
}
