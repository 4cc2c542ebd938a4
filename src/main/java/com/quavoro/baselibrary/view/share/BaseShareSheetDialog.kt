/*
 * Provides the same share buttons as a Material bottom sheet that opens fully expanded. The view
 * binding is inflated once and reached through a nullable reference, which init and onStart point
 * at the inflated binding and dismiss clears. Subclasses provide the platform payloads as abstract
 * properties read at tap time. Platform results pass through mOnShareListener to the optional
 * shareListener and also show a toast.
 */
package com.quavoro.baselibrary.view.share

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseDialogBottomShareBinding
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

abstract class BaseShareSheetDialog(
    context: Context,
    private val title: String?,
    private val description: String?,
    private val url: String?
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    /**
     * Cleared in dismiss() and restored in onStart(). binding1 throws IllegalArgumentException if
     * read after that, so no view may be touched once dismissed.
     */
    private val inflatedBinding = BaseDialogBottomShareBinding.inflate(layoutInflater)
    private var binding: BaseDialogBottomShareBinding? = null
    protected val binding1: BaseDialogBottomShareBinding
        get() = requireNotNull(binding)

    companion object {
        // Builds a listener that runs action on success only and drops cancel and error, although
        // mOnShareListener still shows a toast for those.
        fun setOnShareListener(dialog: BaseShareSheetDialog, action: (platform: PlatformType) -> Unit) {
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
    }

    var shareListener: OnShareListener? = null

    /**
     * Each platform call receives this listener. It passes results to shareListener when one is
     * set and shows a toast for every result.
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
        // This must come before the binding1 read on the next line, because binding starts null
        // and that read would throw.
        binding = inflatedBinding
        setContentView(binding1.rootLayout)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        // This only widens the window to full width. Unlike the plain dialog, no gravity is set,
        // so positioning is left to BottomSheetDialog.
        window?.let { win ->
            val params = win.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = params
        }
        // Platform handlers dismiss before sharing. They read only the abstract payload properties
        // and never binding, so clearing binding in dismiss() does not affect them.
        binding1.shareOption9.onClick {
            dismiss()
            WeChatManager.shareWebPage(
                context,
                weChatShareObject,
                listener = mOnShareListener
            )
        }
        binding1.shareOption6.onClick {
            dismiss()
            QQManager.sendTextImage(context, qqTextImage, false, mOnShareListener)
        }
        // The two QQ buttons differ only in the boolean flag passed to sendTextImage.
        binding1.shareOption7.onClick {
            dismiss()
            QQManager.sendTextImage(context, qqTextImage, true, mOnShareListener)
        }
        binding1.shareOption8.onClick {
            dismiss()
            WeiboManager.sendWebpage(context, weiboWebpage, mOnShareListener)
        }
        // Copy and browser handlers finish their work before dismiss(), which clears binding.
        // Without a url the link copied is the share description, which every panel fills with its link.
        binding1.shareOption5.onClick {
            ShareUtils.copyLinkToClipboard(context, url ?: shareDescription)
            dismiss()
        }
        binding1.shareOption3.setOnClickListener {
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
            dismiss()
        }
        binding1.shareOption4.setOnClickListener {
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
            dismiss()
        }
        binding1.shareOption1.setOnClickListener {
            if (url != null) {
                ShareUtils.openLinkInBrowser(context, url)
            }
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This restores the reference cleared by an earlier dismiss(), so a dialog shown again
        // after dismissal can still reach its views. On the first show, init has already set it.
        binding = inflatedBinding
        // BottomSheetDialog places the content inside its bottom sheet container, so the root's
        // parent is the view that holds the BottomSheetBehavior. from() throws
        // IllegalArgumentException when that view has none.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding1.rootLayout.parent as View)
        // Because the sheet opens expanded and skips the collapsed state, a downward drag hides it
        // directly instead of stopping at peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    abstract val qqTextImage: QQShareObject.TextImage
    abstract val shareTitle: String
    abstract val shareDescription: String
    abstract val weiboWebpage: WeiboShareObject.Webpage
    abstract val weChatShareObject: WeChatShareObject
    abstract val weChatWebpage: WeChatShareObject.Webpage
}
