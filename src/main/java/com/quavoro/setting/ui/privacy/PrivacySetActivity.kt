/*
 * Builds a privacy settings screen that connects a switch, a title, a description and two
 * view-model LiveData streams to listener objects. It also keeps the title bar below the system
 * bars. initListener attaches the handlers and observers, using the activity as lifecycle owner.
 * initView turns on edge-to-edge drawing and keeps the title bar's top margin equal to the system
 * bar inset. The description's click handler receives a prebuilt styled consent text, and the
 * linked span in that text opens a policy page through Router.
 */
package com.quavoro.setting.ui.privacy

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetActivityPrivacySetBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.impl.Router

class PrivacySetActivity : StudentBindingActivity<SetActivityPrivacySetBinding>() {

    /**
     * Scoped to this activity by viewModels, so the same instance survives configuration changes
     * and backs both observers below.
     */
    val viewModel by viewModels<PrivacySetViewModel>()

    val daPage = DAHelper.DAPage().apply {
        pageName = "setup"
    }

    override fun inflateBinding(): SetActivityPrivacySetBinding = SetActivityPrivacySetBinding.inflate(layoutInflater)

    override fun initListener() {
        viewModel.initUIStateObserver()
        with(binding) {
            privacySwitch.setOnSwitchChangeListener(PrivacyIndividuationSwitchListener(this@PrivacySetActivity))
            // Observing with the activity as owner ties delivery to its lifecycle, so the observer
            // runs only while the screen is started and is removed on destroy.
            viewModel.privacyLiveData.observe(this@PrivacySetActivity,
                PrivacySetActions(this@PrivacySetActivity, 1)
            )

            titleText.onClick(
                    PrivacySetActions(this@PrivacySetActivity, 2)
            )
            // The text is built here but is only handed to the click handler of the description.
            val content = buildSpannedString {
                append("您已同意并授权我司")
                // The clickable span wraps only the bracketed title, so taps elsewhere in the text
                // do nothing; it opens a fixed URL through Router with this activity as context.
                inSpans(ForegroundColorSpan(getColor(R.color.cb_color_second)), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Router.with(this@PrivacySetActivity)
                            .url("https://www.sample-app.example/rule?type=policy")
                            .forward()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // No default link style; the color span decides the look
                    }
                }) {
                    append("《示例应用用户协议及隐私政策》")
                }
                append("以使用本软件完整的产品及服务。" +
                        "若坚持撤销授权，将退出登录进入基础模式，并在确认后立即生效。")
            }
            descText.onClick(RevokeConsentAction(this@PrivacySetActivity, content))
            viewModel.logoutResult.observe(this@PrivacySetActivity,
                PrivacySetActions(this@PrivacySetActivity, 3)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // rootWindowInsets stays null until the view is attached, so the margin is set after a
        // post; if it is still null then, the listener below applies it on the next inset
        // dispatch.
        if (binding.root.rootWindowInsets == null) {
            binding.root.post {
                if (binding.root.rootWindowInsets == null) return@post
                val padding = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = padding.top
                }
            }
        } else {
            val padding = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = padding.top
            }
        }
        // Runs on every inset change, so a 24dp status bar gives the title bar a 24dp top margin;
        // returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = padding.top
            }
            insets
        }
        binding.titleBar.addBackButton().setOnClickListener(PrivacyBackClickListener(this@PrivacySetActivity))
    }

    companion object {
        const val defaultValue = 0
    }
}
