/*
 * Presents a bottom-anchored share sheet that sends one prepared link to several channels: the
 * Umeng share SDK, the system mail chooser, the clipboard or a browser. Callers configure it with
 * chained calls. setShareContent builds the web and mini-program media objects, setShareType picks
 * which of them the two WEIXIN buttons use, setOnGenerateImageClick adds an extra action, and
 * showShareDialog displays the sheet. setShareContent must run before any channel button is
 * tapped. The view binding is inflated once and reused, and onCreateDialog attaches it and wires
 * the buttons. Each button records a tracking event with the page, content id, source and a
 * channel label, then dismisses the sheet.
 */
package com.quavoro.baselibrary.view.share

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quavoro.baselibrary.R
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import databinding.ShareDialogBinding

class CompanyShareDialog(
    private val mActivity: FragmentActivity,
    private val pageName: String,
    private val contentId: String,
    private val daFrom: String?
) : DialogFragment() {
    /**
     * Invoked from onDismiss, after the fragment's own dismissal handling, only when non-null.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * With the default FRIEND, the WEIXIN button sends the mini-program card and the WEIXIN_CIRCLE
     * button sends the web link; ALL makes both send the card.
     */
    private var shareType: ShareType = ShareType.FRIEND


    /**
     * Inflated when the fragment is constructed, so it outlives each Dialog built in
     * onCreateDialog.
     */
    private var binding = ShareDialogBinding.inflate(mActivity.layoutInflater)


    /**
     * Every channel handler reads this, so setShareContent must assign it first or the lateinit
     * access throws.
     */
    private lateinit var webMediaObject: UMWeb // 分享类型为web

    /**
     * Stays null until setShareContent runs; it is handed to the SDK only by the two WEIXIN
     * buttons when the share type selects the card.
     */
    private var minMediaObject: UMMin? = null // 分享类型为miniProgram

    private val umShareListener = ShareListener()
    /**
     * Empty means the SINA handler falls back to the bundled logo drawable.
     */
    private var imageUrl = ""


    private fun setListeners() {
        binding.shareWechat.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "微信好友")
            // Example: with shareType CIRCLE the else branch runs, so this button shares the web
            // link instead of the card.
            when (shareType) {
                ShareType.FRIEND, ShareType.ALL -> {
                    ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(minMediaObject)
                        .setCallback(umShareListener)
                        .share()
                }
                else -> {
                    ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(webMediaObject)
                        .setCallback(umShareListener)
                        .share()
                }
            }
            dismiss()
        }
        binding.shareCircle.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "朋友圈")
            // Example: with shareType FRIEND the else branch runs and the web link is shared.
            when (shareType) {
                ShareType.CIRCLE, ShareType.ALL -> {
                    ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(minMediaObject)
                        .setCallback(umShareListener)
                        .share()
                }
                else -> {
                    // 重新赋值标题
                    webMediaObject.title = webMediaObject.title
                    ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(webMediaObject)
                        .setCallback(umShareListener)
                        .share()
                }
            }
            dismiss()
        }

        binding.shareQq.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "QQ好友")
            // Appends a fixed suffix to the title and blanks the description on the shared web
            // object itself, not on a copy.
            webMediaObject.title = "${webMediaObject.title}招聘实习生"
            webMediaObject.description = " "
            ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(webMediaObject)
                .setCallback(umShareListener)
                .share()
            dismiss()
        }
        binding.shareEmail.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "电子邮件")
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the subject
            // is the web title and the body is its URL.
            val data = Uri.parse("mailto:")
            val intent = Intent(Intent.ACTION_SENDTO, data)
            intent.putExtra(Intent.EXTRA_SUBJECT, webMediaObject.title)
            intent.putExtra(Intent.EXTRA_TEXT, webMediaObject.toUrl())
            mActivity.startActivity(Intent.createChooser(intent, "请选择邮件类应用"))
            dismiss()
        }
        binding.shareWeibo.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "新浪微博")
            // Example: an imageUrl of "" picks R.drawable.ic_share_logo; any non-empty value is
            // passed to UMImage as the image source.
            val image = if (imageUrl.isEmpty()) {
                UMImage(
                    requireContext(),
                    R.drawable.ic_share_logo
                )
            } else {
                UMImage(
                    requireContext(),
                    imageUrl
                )
            }
            // The SINA post carries the title, description, URL and a fixed hashtag as text,
            // alongside the chosen image.
            ShareAction(mActivity)
                .withText("${webMediaObject.title} ${webMediaObject.description} ${webMediaObject.toUrl()} #示例应用#")
                .setPlatform(SHARE_MEDIA.SINA)
                .withMedia(image)
                .setCallback(umShareListener)
                .share()
            dismiss()
        }
        binding.shareCopyLink.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "复制链接")
            // Any exception from getting the clipboard service or setting the clip is caught and
            // reported with a failure toast; the dialog is dismissed either way.
            try {
                val cm: ClipboardManager =
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本内容放到系统剪贴板里。
                val mClip: ClipData =
                    ClipData.newPlainText("", webMediaObject.toUrl())
                cm.setPrimaryClip(mClip)
                ToastUtils.showToast(mActivity, "复制成功")
            } catch (e: Exception) {
                ToastUtils.showToast(mActivity, "复制失败")
            }
            dismiss()
        }

        binding.shareGout.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "浏览器打开")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webMediaObject.toUrl()))
            mActivity.startActivity(intent)
            dismiss()
        }
    }

    /**
     * Sets the listener directly on the shared binding, so it can be called before the dialog is
     * shown. setListeners never touches this button, so the callback survives onCreateDialog.
     * Returns this for chaining.
     */
    fun setOnGenerateImageClick(click: (View) -> Unit) = apply {
        binding.shareCreateImage.setOnClickListener {
            TrackingSdk.trackEvent(pageName, "share", "sxs_1000565", contentId, daFrom, "生成图片")
            click(it)
            dismiss()
        }
    }

    /**
     * Builds both media objects from the same url and title. The web object takes its thumbnail
     * from imageUrl, and the mini-program object takes path and the thumb bitmap. imageUrl is also
     * kept for the SINA image.
     */
    fun setShareContent(
        title: String,
        url: String,
        imageUrl: String,
        path: String,
        thumb: Bitmap
    ) = apply {
        webMediaObject = UMWeb(url)
        webMediaObject.title = title
        webMediaObject.setThumb(UMImage(mActivity, imageUrl))

        minMediaObject = UMMin(url)
        minMediaObject!!.path = path
        minMediaObject!!.title = title // 小程序标题
        minMediaObject!!.userName = "YOUR_MINI_PROGRAM_ID"
        minMediaObject!!.setThumb(UMImage(mActivity, thumb)) // 小程序消息封面图片
        this.imageUrl = imageUrl
    }

    fun setShareType(type: ShareType) = apply {
        shareType = type
    }

    /**
     * Adds the fragment under the tag shareDialog, which makes the framework call onCreateDialog.
     */
    fun showShareDialog() = show(mActivity.supportFragmentManager, "shareDialog")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A new Dialog is made on each creation while the binding is reused. Its root is therefore
        // detached from any earlier parent before setContentView, because a view can have only one
        // parent.
        val dialog = Dialog(mActivity, R.style.ShareDialog)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The width is widened to the full screen and the window is pinned to the bottom; the
        // modified attributes are assigned back so the window applies them.
        dialog.window?.attributes?.apply {
            width = MATCH_PARENT
        }?.also {
            //设置dialog在底部
            dialog.window?.setGravity(Gravity.BOTTOM)
            //将属性设置给窗体
            dialog.window?.attributes = it
        }
        // Both optional rows are forced visible every time the dialog is built.
        binding.shareGout.visibility = View.VISIBLE
        binding.shareCreateImage.visibility = View.VISIBLE
        // Wired after the content is set, and rewired on every creation.
        setListeners()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.let { it() }
    }

    // 分享结果回调，不做处理
    private class ShareListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
        }

        override fun onResult(platform: SHARE_MEDIA?) {
        }

        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
        }
    }

    /**
     * FRIEND selects the card for the WEIXIN button, CIRCLE selects it for the WEIXIN_CIRCLE
     * button, and ALL selects it for both.
     */
    enum class ShareType {
        FRIEND, CIRCLE, ALL
    }
}
