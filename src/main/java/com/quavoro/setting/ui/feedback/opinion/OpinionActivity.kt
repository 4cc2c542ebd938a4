/*
 * Runs the feedback form screen. initView first attaches an OpinionFeedbackCallback observer to
 * the view model's adviceData. It then pads the root for the system bars and keeps the submit
 * button above the soft keyboard while the keyboard animates. It also fills contentInput with the
 * signed-in user's email when the user service returns one, adds back and text buttons to the
 * title bar, and keeps a length counter and the submit button state in step with contactInput.
 * Submission goes to OpinionSubmitHandler, and the keyboard opened on entry is hidden again in
 * onPause.
 */
package com.quavoro.setting.ui.feedback.opinion

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.setting.databinding.SetActivityOpinionBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.LazyThreadSafetyMode

@RouterAnno(host = "setting", path = "feedback", desc = "意见反馈")
class OpinionActivity : StudentBindingActivity<SetActivityOpinionBinding>() {

    /**
     * viewModels returns the OpinionVM scoped to this activity, so its adviceData outlives
     * configuration changes.
     */
    internal val viewModel by viewModels<OpinionVM>()
    /**
     * This is held as a Lazy object rather than a delegate, so readers use lazyValue.value. NONE
     * mode takes no lock, so the first access should come from one thread.
     */
    internal val lazyValue = lazy(LazyThreadSafetyMode.NONE, DeviceInfoProvider())
    /**
     * The same provider class builds both this value and lazyOther, and the two are told apart
     * only by the second argument.
     */
    private val hintLazy by lazy(LazyThreadSafetyMode.NONE,OpinionArgsProvider(this,0))
    internal val lazyOther by lazy(LazyThreadSafetyMode.NONE,OpinionArgsProvider(this,1))

    override fun inflateBinding(): SetActivityOpinionBinding {
        return SetActivityOpinionBinding.inflate(layoutInflater)
    }

    private fun initObserver() {
        viewModel.adviceData.observe(this,OpinionFeedbackCallback(this,2))
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        initObserver()
        enableEdgeToEdge()
        // 根布局按系统栏留出内边距
        val root = binding.root
        // rootWindowInsets stays null until the view is attached, so in that case the padding is
        // retried after the next layout pass through post.
        if (root.rootWindowInsets == null) {
            root.post {
                // If the insets are still missing, padding is left to the listener registered
                // below.
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.rootLayout.setPadding(0, insets.top, 0, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(0, insets.top, 0, insets.bottom)
        }
        // This listener pads again on every insets dispatch. It returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.rootLayout.setPadding(0, insets.top, 0, insets.bottom)
            compat
        }
        registerPageInOutDaWithSection("setting","feedback", null)
        binding.contactInput.setOnTouchListener(OpinionTouchListener(this))
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // android 11 及以上
            window?.setDecorFitsSystemWindows(false)
        }else{
            // android 11 以下
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        // With CONTINUE_ON_SUBTREE, children of the root keep receiving the animation callbacks as
        // well.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE){
            //记录原始位移
            var baseTranslationY = -1f
            // -1 marks "not captured yet". The resting translation is taken only on the first
            // prepare, so each later keyboard animation offsets from the same base instead of
            // piling up shifts.
            override fun onPrepare(
                animation: WindowInsetsAnimationCompat,
            ) {
                baseTranslationY = if (-1f == baseTranslationY) {
                    binding.submitButton.translationY
                }else{
                    baseTranslationY
                }
            }
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>,
            ): WindowInsetsCompat {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                //获取imeBottom值
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // For example, with an ime bottom of 900 and a navigation bar of 120, the offset
                // is 780, and the button sits 780 pixels above its resting translation.
                if (imeBottom > systemBars.bottom){
                    val offset = imeBottom - systemBars.bottom
                    binding.submitButton.translationY = baseTranslationY - offset
                } else {
                    // Once the keyboard is down to the navigation bar, the button goes back to
                    // its resting translation.
                    binding.submitButton.translationY = baseTranslationY
                }
                return insets
            }
        })
        // The coroutine belongs to lifecycleScope. A missing service, user info or email, or a
        // blank email, leaves contentInput untouched.
        lifecycleScope.launchCatch {
            ServiceManager.get(StudentUserManagerService::class)?.userInfo()?.email?.run {
                if (isNotBlank()){
                    binding.contentInput.setText(this)
                }
            }
        }
        binding.run {
            // One callback class serves the back button, the text button and the adviceData
            // observer, which pass indexes 0, 1 and 2.
            titleBar.addBackButton().onClick(OpinionFeedbackCallback(this@OpinionActivity,0))
            val textButton = titleBar.addTextButton(null, "在线客服")
            textButton.setTextColor(getColor(2131099699))
            textButton.onClick(OpinionFeedbackCallback(this@OpinionActivity,1))

            // The hint is replaced only when the provided value is non-null and non-empty.
            // Otherwise the layout's own hint stays.
            hintLazy?.takeIf { it.isNotEmpty() }?.run {
                contactInput.hint = hintLazy
            }
            contactInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(editable: Editable?) {
                    // With 37 characters the label reads "37/500", and the submit button is
                    // disabled only while the field is empty.
                    val length = editable?.length ?: 0
                    countText.text = "$length/500"
                    submitButton.isEnabled = length> 0
                }

            })
            submitButton.onClick(OpinionSubmitHandler(this@OpinionActivity,this))
            // Posting waits until contactInput is laid out before the keyboard is requested for
            // it.
            contactInput.post { contactInput.showSoftInput(0) }
        }
    }

    /**
     * The keyboard is hidden before pausing so it does not stay open over whatever screen comes
     * next.
     */
    override fun onPause() {
        hideSoftInput()
        super.onPause()

    }

    companion object

}
