/*
 * Shows a centered consent dialog whose body text holds two tappable titles that open agreement
 * and policy pages in WebActivity. Agreeing saves acceptance in AppConfig, initializes SDKs
 * through MyApplication, then passes the click to the listener stored by setOnConfirmClick.
 * Declining hands that same listener to ExitConfirmDialog. The listener is read only when a button
 * is tapped, so it must be set before then.
 */
package com.quavoro.activity.start

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogPrivacyBinding
import com.quavoro.activity.webview.WebActivity
import com.quavoro.base.MyApplication
import com.quavoro.base.extension.cancelable
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.ktutils.appContext

class PrivacyDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {

    private var onConfirmClick: View.OnClickListener? = null
    private lateinit var binding: DialogPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan objects below;
        // without it the titles are not clickable.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = with(SpannableStringBuilder("我们更新了")) {
            // Kotlin evaluates arguments left to right, so the start index is read before append
            // runs and the span covers exactly the appended title.
            setSpan(
                ForegroundColorSpan(0xFF5F65FF.toInt()),
                length,
                append("《样例网用户协议》").length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The 9 is the character count of 《样例网用户协议》, so this span matches the colored title
            // just appended.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context, "https://www.app.example/rule?type=agreement")
                }

                // Left empty so the default link styling is not applied, leaving the
                // ForegroundColorSpan color without an underline.
                override fun updateDrawState(ds: TextPaint) {}
            }, length - 9, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("及")
            setSpan(
                ForegroundColorSpan(0xFF5F65FF.toInt()),
                length,
                append("《隐私政策》").length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context, "https://www.app.example/rule?type=policy")
                }

                override fun updateDrawState(ds: TextPaint) {}
            }, length - 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(
                "。样例网是由样例科技有限责任公司开发、拥有、运营的专注实习、校招、职前服务的求职招聘服务平台。" +
                        "《样例网用户协议和隐私政策》作为我们提供服务的依据，确认您在何种条件、以何种方式使用样例网（包括app、小程序、网页等）的服务，帮助了解我们为什么以及如何收集、存储、使用、保护您的个人信息。" +
                        "在您使用本应用时，我们向您申请或获取定位、相机、相册、通知等权限，请知悉，您同意本政策相应设备权限不会默认开启，我们会在您使用到相应功能时另行弹窗再次征得您的同意后开启。" +
                        "同时需要您的设备信息等用于信息发布、打击违法违规行为及防治平台用户个人信息泄漏等功能。\n" +
                        "本应用默认开启消息推送通知服务，您可前往“我的->设置->推送设置”中关闭消息通知。\n" +
                        "点击“同意”视为您已阅读并同意《样例网用户协议及隐私政策》及上述内容。"
            )
        }
        binding.btCancel.setOnClickListener(this::onCancelClicked)
        binding.btConfirm.setOnClickListener(this::onAgreeClicked)
        cancelable(false)
    }

    // Declining opens a follow-up confirmation dialog that receives the same confirm listener
    private fun onCancelClicked(view: View) {
        dismiss()
        ExitConfirmDialog(context).setOnConfirmClick(onConfirmClick).show()
    }

    private fun onAgreeClicked(view: View) {
        dismiss()
        // Acceptance is stored before SDK setup and before the caller's listener runs, so that
        // code already sees it recorded.
        AppConfig.setPrivacyAccepted(true)
        MyApplication.initSdk(appContext())
        // With no listener set, agreeing still saves acceptance and initializes SDKs.
        onConfirmClick?.onClick(view)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setGravity(Gravity.CENTER)
            // The width is 320 density-independent pixels converted to pixels and rounded: at
            // density 2.75, 880 + 0.5 truncates to 880.
            it.setLayout(
                (320 * appContext().resources.displayMetrics.density + 0.5f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Returns the dialog so calls can be chained before show().
     */
    fun setOnConfirmClick(onClick: View.OnClickListener?): PrivacyDialog {
        onConfirmClick = onClick
        return this
    }
}
