/*
 * Shows a consent dialog whose body opens with a tappable, theme-coloured policy title and then
 * explains the policy, permissions and push notifications. The caller picks the theme. onCreate
 * builds the styled text, wires the confirm and message views to okListener and cancelListener,
 * and disables cancelling once. onStart only centres the window and sets its width to 311 dp each
 * time it is shown.
 */
package com.quavoro.setting.ui.privacy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.router.webPage
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetDialogPrivacyBinding
import com.xiaojinzi.component.impl.Router

/**
 * themeId goes straight to Dialog, so the caller's style controls the frame and background.
 */
class PrivacyDialog(
    context: Context,
    @StyleRes themeId: Int
) : Dialog(context, themeId) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewBinding: SetDialogPrivacyBinding

    /**
     * Read on each confirm tap; if it is null the tap has no effect, and nothing in this class
     * dismisses the dialog.
     */
    var okListener: View.OnClickListener? = null

    /**
     * Fired from the messageText view, since the layout has no separate cancel button bound here.
     */
    var cancelListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SetDialogPrivacyBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // Without LinkMovementMethod the ClickableSpan below would show but would never receive
        // taps.
        viewBinding.contentText.setMovementMethod(LinkMovementMethod.getInstance())
        val privacyPolicySpan = SpannableStringBuilder("我们更新了")
        val privacyPolicySpans = arrayOf<Any>(
            ForegroundColorSpan(context.getColor(R.color.shape_theme)),
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // No underline; the color comes from the ForegroundColorSpan
                }

                override fun onClick(widget: View) {
                    Router.with(context)
                        .webPage("https://www.internapp.example/rule?type=policy", null, false)
                        .forward()
                }
            }
        )
        // The prefix is 5 characters, so index is 5 and both spans cover 5 to 18 once the
        // 13-character title is appended.
        val index = privacyPolicySpan.length
        privacyPolicySpan.append("《职途用户协议及隐私政策》")
        repeat(privacyPolicySpans.size) {
            // Both spans share one range, and INCLUSIVE_EXCLUSIVE keeps the later append outside
            // it. The title that appears again in the appended text is therefore plain, not a
            // link.
            privacyPolicySpan.setSpan(
                privacyPolicySpans[it], index, privacyPolicySpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        privacyPolicySpan.append(
            """
            。职途是由示例网络科技有限公司开发、拥有、运营的专注实习、校招、职前服务的求职招聘服务平台。《职途用户协议及隐私政策》作为我们提供服务的依据，确认您在何种条件、以何种方式使用职途（包括app、小程序、网页等）的服务，帮助了解我们为什么以及如何收集、存储、使用、保护您的个人信息。在您使用本应用时，我们向您申请或获取定位、相机、相册、通知等权限，请知悉，您同意本政策相应设备权限不会默认开启，我们会在您使用到相应功能时另行弹窗再次征得您的同意后开启。同时需要您的设备信息等用于信息发布、打击违法违规行为及防治平台用户个人信息泄漏等功能。
            本应用默认开启消息推送通知服务，您可前往“我的->设置->推送设置”中关闭消息通知。
            点击“同意”视为您已阅读并同意《职途用户协议及隐私政策》及上述内容。
        """.trimIndent()
        )
        viewBinding.contentText.text = privacyPolicySpan
        // The handler receives the tapped view and passes it on to the listener.
        viewBinding.messageText.onClick {
            cancelListener?.onClick(it)
        }
        viewBinding.confirmButton.onClick {
            okListener?.onClick(it)
        }

        // Set once at creation rather than on each start.
        setDialogCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setGravity(Gravity.CENTER)
            // Qualified with the dialog because the Window is the receiver inside run; the height
            // wraps the content.
            setLayout(this@PrivacyDialog.dpToPx(311), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
