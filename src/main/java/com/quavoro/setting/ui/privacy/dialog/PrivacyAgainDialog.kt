/*
 * Shows a centred, fixed-width dialog whose body starts with a tappable, theme-coloured policy
 * title, followed by a notice listing what stays available and what is limited without consent.
 * onCreate builds the styled text and forwards taps on two views to whichever listeners the owner
 * has set. Those listeners are read at tap time, so they may be assigned before or after the
 * dialog is shown. onStart sizes the window and turns off cancelling.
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
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.router.webPage
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetDialogPrivacyAgainBinding
import com.xiaojinzi.component.impl.Router

class PrivacyAgainDialog(context: Context) : Dialog(context, R.style.SetDialogStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: SetDialogPrivacyAgainBinding

    /**
     * Invoked when messageText is tapped; while it is null the tap does nothing.
     */
    var callback: View.OnClickListener? = null

    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SetDialogPrivacyAgainBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // Without LinkMovementMethod the ClickableSpan below would be drawn but would never
        // receive taps.
        viewBinding.contentText.setMovementMethod(LinkMovementMethod.getInstance())
        val privacyPolicySpan = SpannableStringBuilder("如您不同意")
        val privacyPolicySpans = arrayOf<Any>(
            ForegroundColorSpan(
                context.getColor(R.color.shape_theme)
            ),
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // No underline; the color comes from the ForegroundColorSpan
                }

                // Opens the policy page through the router, using the dialog's context.
                override fun onClick(widget: View) {
                    Router.with(context)
                        .webPage("https://www.internapp.example/rule?type=policy", null, false)
                        .forward()
                }

            }
        )
        // The prefix is 5 characters, so index is 5; after the 13-character title is appended,
        // both spans cover 5 to 18.
        val index = privacyPolicySpan.length
        privacyPolicySpan.append("《职途用户协议及隐私政策》")
        repeat(privacyPolicySpans.size) {
            // INCLUSIVE_EXCLUSIVE keeps text appended at the span's end out of the span, so the
            // later append does not widen the link beyond the title.
            privacyPolicySpan.setSpan(
                privacyPolicySpans[it], index, privacyPolicySpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // trimIndent removes the shared indentation and the leading and trailing blank lines but
        // keeps the line breaks between paragraphs.
        privacyPolicySpan.append(
            """
            ，我们不会收集可能直接识别到您的个人信息，您仍可使用基本模式，以实现查看企业招聘岗位信息。
            为了向您提供基本模式下的查看企业招聘岗位信息服务，保障软件及服务的安全运行，我们需要收集不具有可识别性的部分设备参数。
            请您知悉，在基本模式下使用以下功能将受到限制，包括但不限于以下服务：
            · 创建和编辑个人简历
            · 投递简历
            · hr实时沟通
            · 跟踪求职进展
        """.trimIndent()
        )

        viewBinding.contentText.text = privacyPolicySpan
        viewBinding.messageText.setOnClickListener {
            callback?.onClick(it)
        }
        viewBinding.confirmButton.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setGravity(Gravity.CENTER)
            // The qualified this is needed because the receiver inside run is the Window; the
            // width is 311 dp converted to pixels and the height wraps the content.
            setLayout(this@PrivacyAgainDialog.dpToPx(311), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs on every start, after the window has been sized.
        setDialogCancelable(false)
    }
}
