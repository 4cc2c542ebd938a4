/*
 * Provides the third step of a job-posting flow. It binds the layout, pads it clear of the system
 * bars, and shows the step counter with a default degree. Clicks and view-model results are routed
 * to PostJobButtonHandler and PostJobActionSupplier instances, each built with this activity and
 * an integer code that picks its action. The next button is enabled only once two required rows
 * have content, and a page event is recorded on every resume.
 */
package com.quavoro.hr.user.ui.intern

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivityPostJobBinding
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick

class PostJobActivity : HRBaseActivity() {

    val viewModel: PostJobVM by viewModels()

    val binding: HrLoginActivityPostJobBinding by viewBinding(
        HrLoginActivityPostJobBinding::inflate
    )

    lateinit var moreImageBtn: UIAlphaImageButton

    /**
     * All analytics for this screen go through this page object; the event in onResume is recorded
     * against it.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "fbzw" }

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PostJobResultCallback(this)
    )

    /**
     * With LazyThreadSafetyMode.NONE the first access is not synchronized; the value comes from
     * the supplier built with code 1.
     */
    val lazyDelegate = lazy(LazyThreadSafetyMode.NONE, PostJobActionSupplier(this, 1))

    override fun initData() {
        // The title bar's more button exists before its click handler is set below.
        moreImageBtn = binding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)
        viewModel.initUIStateObserver()
        // Back presses are consumed: the callback stays enabled.
        onBackPressedDispatcher.addCallback { isEnabled = true }

        HrUserManager.addLogoutListener(PostJobLogoutListener(this))
        // Both results are observed with this activity as lifecycle owner, so the handlers (codes
        // 3 and 4) stop with the screen.
        viewModel.saveResult.observe(this@PostJobActivity, PostJobButtonHandler(this, 3))
        viewModel.checkJobResult.observe(this@PostJobActivity, PostJobButtonHandler(this, 4))
        binding.firstButton.onClick(PostJobButtonHandler(this, 5))
        binding.thirdButton.onClick(PostJobButtonHandler(this, 6))
        // Each row's next click builds a new supplier and invokes it at once, rather than reusing
        // the lazy instance.
        binding.thirdItem.setOnNextClickFunction { PostJobActionSupplier(this, 2).invoke() }
        binding.firstItem.setOnNextClickFunction { PostJobActionSupplier(this, 3).invoke() }
        binding.secondItem.setOnNextClickFunction { PostJobActionSupplier(this, 0).invoke() }
        binding.textView.onClick(PostJobButtonHandler(this, 1))
        binding.secondButton.onClick(PostJobButtonHandler(this, 0))
        moreImageBtn.onClick(PostJobButtonHandler(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        setBackgroundColor(-1)
        enableEdgeToEdge()
        val root = binding.root
        // Pad the root so the content stays clear of the system bars
        if (root.rootWindowInsets == null) {
            // Insets are null until the view is attached; posting retries after layout, and if
            // they are still null the listener below pads later.
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        // With totalStep 5 the title ends in (3/5).
        binding.lastText.text = "发布职位(3/${HrUserManager.userInfo.totalStep})"
        binding.firstItem.setContent("不限")
        // Keeps the saved degree in step with the displayed default, the last entry of
        // educationOptions.
        viewModel.saveInternEntity.degree = "不限"
    }

    /**
     * firstItem is not checked because initView fills it with a default.
     */
    fun updateNextButtonState() {
        binding.secondButton.isEnabled = binding.run {
            thirdItem.getContent().isNotEmpty() && secondItem.getContent().isNotEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen records the event again.
        daPage.addEvent("Register", "hr_1000015")
    }

    companion object {
        /**
         * The default shown in initView is the last entry (index 4).
         */
        val educationOptions = arrayListOf(
            "大专", "本科", "硕士", "博士", "不限"
        )
    }
}
