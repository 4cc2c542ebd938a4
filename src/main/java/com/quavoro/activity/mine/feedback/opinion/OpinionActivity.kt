/*
 * Collects a feedback message and a contact address, joins them with device details and a form
 * label into one string, and passes it to the view model's submit. When the submit result emits,
 * observeSubmitResult shows a toast and closes the screen. The window is laid out edge to edge,
 * and a window-insets animation callback lifts the commit button above the keyboard as it slides.
 * A touch listener lets the multi-line input scroll its own text inside a scrolling parent. Two
 * intent extras can change the form label and the input hint.
 */
package com.quavoro.activity.mine.feedback.opinion

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import com.lxj.xpopup.XPopup
import com.quavoro.activity.databinding.ActivityOpinionBinding
import com.quavoro.authentication.user.UserSession
import com.quavoro.baselibrary.extension.trackPage
import com.quavoro.baselibrary.view.activity.BaseBindingActivity
import com.quavoro.dalibrary.Analytics
import com.quavoro.ktutils.core.BarUtils
import com.quavoro.ktutils.core.KeyboardUtils
import com.quavoro.ktutils.core.KeyboardUtils.showKeyboard
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.ClickHelper
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.ParameterSupport
import course.CourseService
import utils.WebUtils

@RouterAnno(
    host = "setting",
    path = "feedback",
    desc = "意见反馈"
)
class OpinionActivity : BaseBindingActivity<ActivityOpinionBinding>() {

    private val viewModel: OpinionViewModel by viewModels()

    /**
     * Maker, model and OS release joined by spaces, such as "Maker Model Android 14". It is
     * computed once and starts every submitted string.
     */
    private val info: String by lazy(LazyThreadSafetyMode.NONE) {
        "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }

    private val optionHintText: String? by lazy(LazyThreadSafetyMode.NONE) {
        ParameterSupport.getString(intent, KEY_OPTION_HINT_TEXT)
    }

    /**
     * Falls back to the literal label when the KEY_FORM_TYPE extra is absent. The label follows
     * the device info in the submitted text.
     */
    private val formType: String by unsafeLazy {
        ParameterSupport.getString(intent, KEY_FORM_TYPE) ?: "意见反馈"
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setTransparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this)
        trackPage("setting", "feedback")

        setupWindowInsets()

        // Pre-fills the contact field with the stored contact, but only when that value is not
        // blank.
        val oldEmail = UserSession.getInstance().getContact()
        if (!oldEmail.isBlank()) {
            viewBinding.etNum.setText(oldEmail)
        }

        ClickHelper.clickWithTrigger(viewBinding.titleBar.getBackView()) { WebUtils.trackViewClick(it); finish() }
        // A null or empty extra leaves the layout's own hint in place.
        optionHintText.takeIf { !it.isNullOrEmpty() }?.let { viewBinding.etOpinion.hint = it }

        viewBinding.etOpinion.doAfterTextChanged {
            // Counts every character, whitespace included, and shows 0 when the editable is null.
            viewBinding.tvCount.text = "${it?.length ?: 0}"
        }

        ClickHelper.clickWithTrigger(viewBinding.btCommit) {
            WebUtils.trackViewClick(it)

            // 先关闭键盘再处理逻辑
            KeyboardUtils.hideKeyboard(this@OpinionActivity)

            // Branches are tested in order, so the exact trimmed text-and-contact pair opens the
            // input dialog before any emptiness check runs and nothing is submitted.
            when {
                // 检查预览版本考功能
                viewBinding.etOpinion.text.toString().trim() == "课程频道预览" &&
                viewBinding.etNum.text.toString().trim() == "preview@demo.example" -> {
                    showPreviewDialog()
                    return@clickWithTrigger
                }

                viewBinding.etOpinion.text.isNullOrEmpty() -> {
                    showToast("意见不能为空")
                }

                viewBinding.etNum.text.isNullOrEmpty() -> {
                    showToast("联系方式不能为空")
                }

                else -> {
                    val textResult =
                        "$info $formType: ${viewBinding.etOpinion.text}，联系方式: ${viewBinding.etNum.text.toString().trim()}"
                    viewModel.submit(textResult, null)
                    Analytics.trackEvent("", "Setup", "sxs_1000025")
                }
            }
        }

        // 使用 post 延迟到页面渲染完成后获取焦点
        viewBinding.etOpinion.post {
            viewBinding.etOpinion.showKeyboard()
        }
    }

    /**
     * The confirm callback hands the entered text to CourseService.startPreview. If no
     * CourseService is registered, the safe call does nothing.
     */
    private fun showPreviewDialog() {
        XPopup.Builder(this)
            .isViewMode(true)
            .autoDismiss(true)
            .asInputConfirm("请输入预览版本考", "") { targetText ->
                ServiceManager.get(CourseService::class.java)?.startPreview(this, targetText)
            }
            .also { popup ->
                popup.post {
                    // Set inside post so the popup's edit text exists before its input type is
                    // changed; this gives a numeric keyboard.
                    popup.editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            .show()
    }

    /**
     * Sets up input scrolling, edge-to-edge drawing, system-bar padding and the keyboard-following
     * commit button.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupWindowInsets() {
        // 添加触摸监听器到输入框
        viewBinding.etOpinion.setOnTouchListener { view, event ->
            viewBinding.etOpinion.helper.onTouchEvent(event)
            // On down, the parent is told not to intercept. On move, the parent is held off only
            // while the input can still scroll. On up or cancel, the parent is released.
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                android.view.MotionEvent.ACTION_MOVE -> {
                    view.parent.requestDisallowInterceptTouchEvent(viewBinding.etOpinion.canScroll())
                }

                else -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText keep its normal handling of the event.
            false
        }
        // From API 30 the window draws behind the system bars. Older versions instead rely on
        // adjust-resize with the keyboard hidden at start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
            val nav = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 让布局自动根据 windowInsets 适配
            viewBinding.root.setPadding(0, nav.top, 0, nav.bottom)
            insets
        }

        ViewCompat.setWindowInsetsAnimationCallback(
            viewBinding.root,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {
                // -1 means the button's resting bottom margin has not been captured yet. It is
                // read once, before the first animation, so later animations never record a margin
                // that is already raised.
                var commitBottomMargin = -1
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    if (commitBottomMargin == -1) {
                        commitBottomMargin = (viewBinding.btCommit.layoutParams
                                as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    }
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    val keyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    // 当键盘弹起时，调整 btCommit 的底部位置
                    if (keyboardBottom > systemBottom) {
                        // Example: keyboard bottom 900, system bar 100, resting margin 24 gives
                        // 824. The button then sits just above the keyboard.
                        val newBottomMargin = keyboardBottom - systemBottom + commitBottomMargin
                        val lp = viewBinding.btCommit.layoutParams as ViewGroup.MarginLayoutParams
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, newBottomMargin)
                        viewBinding.btCommit.layoutParams = lp
                    } else {
                        // When the keyboard is hidden or no taller than the navigation bar, the
                        // resting margin is restored.
                        val lp = viewBinding.btCommit.layoutParams as ViewGroup.MarginLayoutParams
                        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, commitBottomMargin)
                        viewBinding.btCommit.layoutParams = lp
                    }
                    return insets
                }
            })
    }

    // 判断输入框内容是否可以纵向滚动
    private fun AppCompatEditText.canScroll(): Boolean {
        val currentScrollY = scrollY
        // Text layout height minus the visible content height. For example, a layout of 600, a
        // view of 400 and paddings of 20 each give a range of 240. A range of 0 means the text
        // fits and the method returns false.
        val scrollRange = layout.height - (height - compoundPaddingTop - compoundPaddingBottom)
        return scrollRange != 0 && (currentScrollY > 0 || currentScrollY < scrollRange - 1)
    }

    override fun onPause() {
        // Hides the keyboard before the activity loses focus, so it does not stay up over the next
        // screen.
        KeyboardUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun observeSubmitResult() {
        // Every emission is treated as success; the value is not inspected before the toast and
        // finish.
        viewModel.submitResult().observe(this) {
            showToast("提交成功，感谢你的反馈")
            finish()
        }
    }

    companion object {
        /**
         * Intent extra keys, read through ParameterSupport when the lazy fields are first used.
         */
        const val KEY_FORM_TYPE = "key_form_type"
        const val KEY_OPTION_HINT_TEXT = "option_hint_text"
    }

    override fun inflateBinding(): ActivityOpinionBinding {
        return ActivityOpinionBinding.inflate(layoutInflater)
    }
}
