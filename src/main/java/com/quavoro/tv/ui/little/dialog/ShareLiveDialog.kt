/*
 * A bottom sheet for sharing the live room. Its layout is inflated once in the constructor. Each
 * button either saves a snapshot of the content area to the gallery or passes a new snapshot to a
 * WeChat share action. Share results come back through one listener that shows a toast. Each share
 * or cancel tap also dismisses the sheet.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.toBitmap
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.ShareAction
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.tv.databinding.TvDialogShareLiveBinding
import com.quavoro.tv.ui.little.LittleLiveActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the activity so the save can run in its lifecycle scope, which is cancelled if the
 * activity is destroyed.
 */
class ShareLiveDialog(val activity: LittleLiveActivity) :
    Dialog(activity, 2132017982) {

    internal val binding: TvDialogShareLiveBinding

    /**
     * Both WeChat targets share this listener. The toast uses the application context, so it can
     * still show after the dialog has been dismissed.
     */
    private val shareListener = object : OnShareListener {
        override fun onSuccess(platformType: PlatformType) {
            KtUtilCode.getApplication().showToast("分享成功啦")
        }

        override fun onCancel(platformType: PlatformType) {
            KtUtilCode.getApplication().showToast("分享取消")
        }

        override fun onError(platformType: PlatformType, throwable: Throwable) {
            KtUtilCode.getApplication().showToast("分享失败")
        }
    }

    init {
        binding = TvDialogShareLiveBinding.inflate(layoutInflater)
        binding.ivSaveBitmap.onClick {
            saveImage()
        }
        binding.layoutWechat.onClick {
            ShareAction.shareToWeChat(cardImage(), shareListener)
            // The snapshot is taken inside cardImage() before this call, so dismissing right after
            // the share starts does not affect the image.
            dismiss()
        }
        binding.layoutWechatFriend.onClick {
            ShareAction.shareToWeChatMoments(cardImage(), shareListener)
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
        setContentView(binding.root)
    }

    fun saveImage() {
        activity.lifecycleScope.launch {
            // The snapshot and the JPEG write run on the IO dispatcher. The toast that follows
            // runs back in the scope's own context.
            val saveResult = withContext(Dispatchers.IO) {
                binding.contentLayout.toBitmap(Color.WHITE).saveToGallery(Bitmap.CompressFormat.JPEG, false)
            }
            // A null result counts as a failed save, and any non-null value counts as a success.
            if (saveResult != null) {
                activity.showToast("保存成功")
            } else {
                activity.showToast("保存失败")
            }
        }
    }

    /**
     * The share card as an image for WeChat. The snapshot keeps a transparent background for
     * sharing. The saved JPEG uses white instead, since JPEG has no alpha.
     */
    private fun cardImage() = WeChatShareObject.Image("直播分享", null).apply { imageBitmap = binding.contentLayout.toBitmap() }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once it exists. It spans the full width at its content's
        // height, sits at the bottom and dims the screen only lightly.
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.2f)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
