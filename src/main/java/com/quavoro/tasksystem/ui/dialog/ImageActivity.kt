/*
 * Shows one image full screen. It loads it with Coil from the URL extra, or shows the companion
 * sharedBitmap when no URL is passed. Tapping the image closes the activity. Tapping shapeText
 * saves the image: on API 29+ it saves at once, and on older versions only after
 * WRITE_EXTERNAL_STORAGE is granted. System-bar insets move both controls clear of the bars. The
 * runnable and the insets listener do this through the public binding.
 */
package com.quavoro.tasksystem.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setMargins
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tasksystem.databinding.TaskActivityImageBinding

class ImageActivity : StudentBindingActivity<TaskActivityImageBinding>() {
    /**
     * Null when the extra is absent, and that null selects the sharedBitmap fallback below.
     */
    private val imageUrl by lazy { intent.getStringExtra(IntentKey.TASK_KEY_IMAGE_URL) }
    /**
     * Only registered below API 29; on newer versions it stays null and is never launched.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun initView() {
        binding.imageView.onClick {
            finish()
        }
        binding.shapeText.onClick {
            if (Build.VERSION.SDK_INT >= 29) {
                saveImage()
            } else {
                // Saving happens only in the grant callback below; a denial does nothing and shows
                // no message.
                permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun inflateBinding(): TaskActivityImageBinding = TaskActivityImageBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // 按系统栏内边距调整关闭和保存按钮的位置
        binding.rootLayout.apply {
            // rootWindowInsets is null until the view is attached, so the margin work is posted to
            // run after attachment.
            if (rootWindowInsets == null) {
                post(ImageActivityInsetsRunnable(this, this@ImageActivity))
            } else {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Insets are in pixels; for example, a 72px top bar plus 8dp at density 3 (24px)
                // gives a 96px top margin.
                binding.imageView.setMargins(top = insets.top + 8.dpToPx(this@ImageActivity))
                binding.shapeText.setMargins(bottom = insets.bottom + 15.dpToPx(this@ImageActivity))
            }
            // Reapplies the margins on every later insets dispatch, so they follow changes in the
            // system bars.
            ViewCompat.setOnApplyWindowInsetsListener(this, ImageActivityInsetsListener(this@ImageActivity))
        }
        if (Build.VERSION.SDK_INT < 29) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { result ->
                if (result) {
                    saveImage()
                }
            }
        }
        imageUrl?.let {
            val layoutParams = binding.photoView.layoutParams
            // The layout width and height are passed on as they are, including negative
            // MATCH_PARENT/WRAP_CONTENT values; missing params give 0.
            binding.photoView.load(buildOssUrl(width = layoutParams?.width ?: 0, height = layoutParams?.height ?: 0, url = it)) {
                listener(ImageActivityLoadListener(this@ImageActivity))
            }
        } ?: run {
            // If sharedBitmap is null here the view is left without an image.
            binding.photoView.setImageBitmap(sharedBitmap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is recycled and then cleared, so it cannot be drawn again.
        sharedBitmap?.recycle()
        sharedBitmap = null
    }

    companion object {
        /**
         * Static and shared by all instances; it must hold a bitmap before launch when no URL
         * extra is given.
         */
        var sharedBitmap: Bitmap? = null
    }
}
