/*
 * Builds a bottom-anchored share panel in which each button closes the dialog, then hands content
 * to a social platform, the clipboard or a browser. Subclasses supply the platform payloads as
 * abstract properties, which are read only when a button is tapped. Platform results go to
 * mOnShareListener, which passes them on to the optional shareListener and shows a toast. The
 * companion helpers build a listener that handles success only and build WeChat mini-program
 * payloads.
 */
package com.quavoro.baselibrary.view.share

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.Gravity
import android.view.WindowManager
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.databinding.BaseDialogBottomShareBinding
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.matches
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import okio.ByteString.Companion.decodeBase64

abstract class BaseShareDialog(
    context: Activity,
    private val title: String?,
    private val description: String? = null,
    private val url: String? = null
) : Dialog(context, R.style.BottomDialogTheme) {
    protected val binding: BaseDialogBottomShareBinding =
        BaseDialogBottomShareBinding.inflate(layoutInflater)

    companion object {
        // Wraps action in a listener that reacts only to success and ignores cancel and error,
        // though mOnShareListener still shows a toast for those.
        fun setOnShareListener(
            dialog: BaseShareDialog,
            action: (platform: PlatformType) -> Unit
        ) {
            dialog.shareListener = object : OnShareListener {
                override fun onSuccess(platform: PlatformType) {
                    action(platform)
                }

                override fun onCancel(platform: PlatformType) {

                }

                override fun onError(platform: PlatformType, e: Throwable) {

                }
            }
        }

        fun createMiniProgram(
            title: String,
            description: String,
            url: String,
            path: String,
            bitmap: Bitmap?,
            imgBase64Src: String?
        ): WeChatShareObject.MiniProgram {
            // The type is RELEASE only in the ONLINE debug mode and PREVIEW in every other mode.
            return WeChatShareObject.MiniProgram(
                title,
                description,
                path,
                url,
                if (AppConfig.getDebugMode() != AppConfig.DebugMode.ONLINE) MiniProgramType.PREVIEW else MiniProgramType.RELEASE
            ).apply {
                // A non-empty imgBase64Src takes precedence, and bitmap is used only when the
                // string is null or empty.
                if (!imgBase64Src.isNullOrEmpty()) {
                    if (imgBase64Src.matches("[a-zA-z]+://[^\\s]*")) {
                        thumbUrl = imgBase64Src
                    } else {
                        thumbData = imgBase64Src.decodeBase64()?.toByteArray()
                    }
                }else{
                    thumbBitmap = bitmap
                }
            }
        }

    }

    var shareListener: OnShareListener? = null

    /**
     * Every platform call below receives this listener. It passes each result to shareListener
     * when one is set, then shows a toast whether or not a listener is attached.
     */
    protected val mOnShareListener = object : OnShareListener {
        override fun onSuccess(platform: PlatformType) {
            shareListener?.onSuccess(platform)
            KtUtilCode.application.showToast("分享成功啦")
        }

        override fun onCancel(platform: PlatformType) {
            shareListener?.onCancel(platform)
            KtUtilCode.application.showToast("分享取消")
        }

        override fun onError(platform: PlatformType, e: Throwable) {
            shareListener?.onError(platform, e)
            KtUtilCode.application.showToast("分享失败")
        }
    }

    init {
        setContentView(binding.rootLayout)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        window?.let { win ->
            val params = win.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = params
            win.setGravity(Gravity.BOTTOM)
        }
        // This runs from the constructor, so an override executes before any subclass property
        // initializers and must not depend on state they set.
        initListeners()
    }

    open fun initListeners() {
        // Each handler dismisses first and then reads the subclass payload, so payload properties
        // are evaluated at tap time, not at construction.
        binding.shareOption9.onClick {
            dismiss()
            WeChatManager.shareWebPage(
                context,
                weChatShareObject,
                listener = mOnShareListener
            )
        }

        binding.shareOption6.onClick {
            dismiss()
            QQManager.sendTextImage(context, qqTextImage, false, mOnShareListener)
        }

        binding.shareOption7.onClick {
            dismiss()
            // This button is the same as the previous one except that the boolean flag passed to
            // sendTextImage is true.
            QQManager.sendTextImage(context, qqTextImage, true, mOnShareListener)
        }

        binding.shareOption8.onClick {
            dismiss()
            WeiboManager.sendWebpage(context, weiboWebpage, mOnShareListener)
        }
        binding.shareOption5.onClick {
            dismiss()
            // A null url is replaced with an empty string, and the copy still happens.
            ShareUtils.copyLinkToClipboard(context, url.orEmpty())
        }
        binding.shareOption3.setOnClickListener {
            dismiss()
            // Without a url, each of these browser buttons only closes the dialog.
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
        }

        binding.shareOption4.setOnClickListener {
            dismiss()
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
        }

        binding.shareOption1.setOnClickListener {
            dismiss()
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
        }
    }

    abstract val qqTextImage: QQShareObject.TextImage
    abstract val shareTitle: String
    abstract val shareDescription: String
    abstract val weiboWebpage: WeiboShareObject.Webpage
    abstract val weChatShareObject: WeChatShareObject
    abstract val weChatWebpage: WeChatShareObject.Webpage
}
