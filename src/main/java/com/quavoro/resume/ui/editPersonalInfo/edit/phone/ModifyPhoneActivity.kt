/*
 * Screen where the user enters a new phone number and area code before a verification-code check.
 * initData reads the current number and area code from intent extras, shows the number masked, and
 * pads the title bar for the system bars. initView enables the next button only for non-blank
 * input, and the next button stores the trimmed entries in phone and areaCode before calling
 * checkCachedVerifyCode. Back, clear and check results all go to ModifyPhoneEventHandler, told
 * apart by an integer code.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit.phone

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import androidx.core.view.updatePadding
import com.quavoro.resume.databinding.ResumeActivityModifyPhoneBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.student.user.utils.checkCachedVerifyCode

class ModifyPhoneActivity : StudentBindingActivity<ResumeActivityModifyPhoneBinding>() {

    companion object

    val viewModel: ModifyPhoneVM by viewModels()

    /**
     * Starts as the intent extra and is overwritten by the trimmed input on each next-button
     * click.
     */
    var phone = ""

    var areaCode = ""

    /**
     * As a field initializer it registers during construction, before the activity is started,
     * which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ModifyPhoneResultCallback(this))

    val clickListener = ChooseAreaClickListener(this)

    override fun inflateBinding() = ResumeActivityModifyPhoneBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()

        // 事件
        viewModel.verifyCodeResult.observe(this, Observer(ModifyPhoneEventHandler(this, 1)))

        viewBinding.apply {
            // 下一步
            button.onClick {
                this@ModifyPhoneActivity.hideSoftInput()
                // Trimming keeps surrounding spaces out of the number passed to the verification
                // check.
                this@ModifyPhoneActivity.phone = viewBinding.phoneInput.text.toString().trim()
                // Read from the on-screen label, so it is "+86" when no area code was passed in.
                this@ModifyPhoneActivity.areaCode = viewBinding.textOne.text.toString().trim()
                checkCachedVerifyCode("mobile",this@ModifyPhoneActivity.areaCode, this@ModifyPhoneActivity.phone, ModifyPhoneEventHandler(this@ModifyPhoneActivity,2), VerificationCodeAction(this@ModifyPhoneActivity))
            }
            // 手机号输入
            phoneInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input counts as blank, so the button stays disabled.
                    // isInvisible hides the clear icon but keeps its layout space.
                    button.isEnabled = !s.isNullOrBlank()
                    imageView.isInvisible = s.isNullOrBlank()
                }
            })
            // 清除手机号
            imageView.onClick(ModifyPhoneEventHandler(binding, 4))
            textOne.setOnClickListener(clickListener)
        }
    }

    override fun initData(bundle: Bundle?) {
        setBackgroundColor(Color.WHITE)
        // Content now draws behind the system bars, which is why the title bar gets top padding
        // below.
        enableEdgeToEdge()

        // 标题栏顶部留出系统栏的高度
        val bar = viewBinding.titleBar
        // Insets are null until the view is attached. post retries after attachment and gives up
        // if they are still null, leaving the listener below to apply them.
        if (bar.rootWindowInsets == null) {
            bar.post {
                if (bar.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(bar.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                bar.updatePadding(top = insets.top)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(bar.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            bar.updatePadding(top = insets.top)
        }
        // Runs on every inset dispatch, such as after rotation. It returns compat unchanged so
        // child views still receive the insets.
        ViewCompat.setOnApplyWindowInsetsListener(bar) { view, compat ->
            view.updatePadding(top = compat.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            compat
        }

        // A missing extra becomes an empty string, which skips the current-number label below.
        phone = intent.getStringExtra("key_phone").orEmpty()
        areaCode = intent.getStringExtra("key_area_code").orEmpty()
        viewBinding.apply {
            // 返回
            titleBar.addBackButton()
                .onClick(ModifyPhoneEventHandler(this@ModifyPhoneActivity, 0))

            // 显示当前手机号
            if (phone.isNotEmpty()) {
                textTwo.text = buildSpannedString {
                    append("当前绑定号码 ")
                    color(0xFF1F1F1F.toInt()) {
                        bold {
                            // Masks characters 3 to 6. For example, "13812345678" becomes
                            // "138****5678". With 7 or fewer characters only the prefix text is
                            // shown.
                            if (phone.length > 7) {
                                append(phone.replaceRange(3,7,"****").toString())
                            }
                        }
                    }
                }
            }
            // A blank area code falls back to "+86" on screen.
            textOne.text = areaCode.ifBlank { "+86" }
        }
    }

}
