/*
 * Shows a full-screen dialog that previews a poster bitmap, with buttons to share it, save it to
 * the gallery or close it. Each button gets a ShareClickListener built with a numeric kind, and
 * that listener reads this dialog's activity, bitmap, tracking fields and mOnShareListener. Below
 * Q, saving goes through StoragePermissionFragment, whose callback must be set before its launcher
 * is launched.
 */
package com.quavoro.community.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.saveToGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogCreateImageBinding
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.protocol.OnShareListener

class CreateImageDialog(
    val activity: AppCompatActivity,
    url: String,
    title: String,
    val bitmap: Bitmap,
    val trackPage: String? = null,
    val trackExtra: String? = null,
) : Dialog(activity, R.style.FullScreenDialog) {

    private val binding = CommunityDialogCreateImageBinding.inflate(LayoutInflater.from(activity))

    init {
        // The content view is set in init rather than onCreate, so the views are in place as soon
        // as the dialog object is built.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kinds map to actions in ShareClickListener as follows: textOne is 1, textTwo is 2,
        // textFour is 3, textThree is 4, textFive is 0 (save) and imageOne is 5 (close only).
        binding.textOne.onClick(ShareClickListener(this, 1))
        binding.textTwo.onClick(ShareClickListener(this, 2))
        binding.textFour.onClick(ShareClickListener(this, 3))
        binding.textThree.onClick(ShareClickListener(this, 4))
        binding.textFive.onClick(ShareClickListener(this, 0))
        binding.imageOne.onClick(ShareClickListener(this, 5))
        setDialogCancelable(true)
        binding.imageTwo.setImageBitmap(bitmap)
    }

    /**
     * Every share branch in ShareClickListener uses this listener. It touches only the application
     * context, so it can still report a result after the dialog has been dismissed.
     */
    val mOnShareListener = object : OnShareListener {
        override fun onSuccess(platform: PlatformType) {
            KtUtilCode.application.showToast("分享成功啦")
        }

        override fun onCancel(platform: PlatformType) {
            KtUtilCode.application.showToast("分享取消")
        }

        override fun onError(platform: PlatformType, error: Throwable) {
            KtUtilCode.application.showToast("分享失败")
        }
    }

    override fun onStart() {
        super.onStart()
        val mWindow: Window? = window
        if (mWindow != null) {
            // No dim and a layout of -1 by -1 (match parent both ways) make the dialog cover the
            // whole screen. The flag makes this window draw the system bar backgrounds.
            mWindow.setDimAmount(0.0f)
            mWindow.setLayout(-1, -1)
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            cn.jiguang.ah.OutlinedHelpers.setLightStatusBars(mWindow, mWindow.decorView, true)
        }
    }

    /**
     * Saves the poster to the gallery (after the storage permission, below Q); the dialog closes once
     * it is saved.
     */
    fun saveImage() {
        activity.lifecycleScope.launch {
            // Compression and the file write run on the IO dispatcher, and a non-null result from
            // saveToGallery counts as saved. The coroutine is tied to the activity's lifecycle,
            // not the dialog's.
            val saved = withContext(Dispatchers.IO) {
                bitmap.saveToGallery(Bitmap.CompressFormat.JPEG, false) != null
            }
            if (saved) {
                context.showToast("保存成功")
                dismiss()
            } else {
                context.showToast("保存失败")
            }
        }
    }

    /**
     * Because it is nested rather than inner, the fragment keeps no reference to a dialog and can
     * be recreated by the fragment manager. Its launcher is registered in a property initializer,
     * before the fragment is created. A denied permission does nothing.
     */
    class StoragePermissionFragment : Fragment() {
        var permissionCallback: DialogActionTask? = null

        val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    permissionCallback?.run()
                }
            }
    }
}
