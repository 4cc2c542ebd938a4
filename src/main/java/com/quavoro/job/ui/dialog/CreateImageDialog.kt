/*
 * Shows a full-screen, undimmed dialog that previews a generated bitmap and offers buttons to save
 * or share it. Each button gets a CreateImageClickListener built with this dialog and an action
 * code. The listener reads the bitmap, page fields, activity and shareListener back from here. The
 * nested StoragePermissionFragment holds the permission launcher used for saving on older Android
 * versions.
 */
package com.quavoro.job.ui.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.job.R
import com.quavoro.job.databinding.JobDialogCreateImageBinding
import com.quavoro.ktutils.view.onClick

class CreateImageDialog(
    val activity: AppCompatActivity,
    url: String,
    title: String,
    val bitmap: Bitmap,
    val pageId: String?,
    val pageTitle: String?,
    val pageSource: String?
) :
    Dialog(activity, R.style.AppDialogTheme) {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * A single listener instance is shared by every share action.
     */
    val shareListener = CreateImageShareListener()
    private val binding: JobDialogCreateImageBinding =
        JobDialogCreateImageBinding.inflate(LayoutInflater.from(context))

    /**
     * The binding is inflated in the field initializer and set as content here, so its views exist
     * by the time onCreate wires the clicks.
     */
    init {
        setContentView(binding.root)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            fifthText.onClick(CreateImageClickListener(this@CreateImageDialog, 1))
            firstText.onClick(CreateImageClickListener(this@CreateImageDialog, 2))
            secondText.onClick(CreateImageClickListener(this@CreateImageDialog, 3))
            fourthText.onClick(CreateImageClickListener(this@CreateImageDialog, 4))
            thirdText.onClick(CreateImageClickListener(this@CreateImageDialog, 0))
            // firstImage gets code 5, which has no branch of its own in the listener and falls
            // into its cancel case.
            firstImage.onClick(CreateImageClickListener(this@CreateImageDialog, 5))
            setDialogCancelable(true)
            secondImage.setImageBitmap(bitmap)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // Zero dim together with the MATCH_PARENT layout covers the screen without darkening
            // it; drawing system bar backgrounds lets the light status bar setting take effect.
            setDimAmount(0f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            OutlinedHelpers.setLightStatusBars(this, decorView, true)
        }
    }

    /**
     * Saves the image to the gallery in the activity's scope (cancelled with the activity), then
     * says whether it worked; the dialog closes only after a successful save.
     */
    fun saveImage() {
        activity.lifecycleScope.launch {
            val status = withContext(Dispatchers.IO) {
                bitmap.saveToGallery(Bitmap.CompressFormat.JPEG, false)
            }
            if (status != null) {
                context.showToast("保存成功")
                dismiss()
            } else {
                context.showToast("保存失败")
            }
        }
    }

    class StoragePermissionFragment : Fragment() {
        /**
         * Registered in a field initializer, before the fragment is created, as the Activity
         * Result API requires; results go to StoragePermissionCallback.
         */
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            StoragePermissionCallback(this)
        )
        /**
         * Set by the click listener before each launch and cleared after a granted result.
         */
        var onGranted: CreateImageSaveRunnable? = null
    }
}
