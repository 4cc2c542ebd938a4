/*
 * Shows one image full screen, taken from the intent's image URL extra, and saves it to the
 * gallery when the page indicator is tapped. initView lays the screen out edge to edge and sizes
 * the top spacer and the indicator's bottom margin from the system bar insets. It also wires the
 * back button and loads the image through Coil, using a URL built from the image view's layout
 * size. initListener turns whatever drawable is currently shown into a bitmap off the main thread,
 * saves it as JPEG and reports the outcome with a toast.
 */
package com.quavoro.question.ui.center

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.ktutils.core.saveBitmapToGallery
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.updateMargin
import com.quavoro.question.databinding.QaActivityBigPicBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BigPicActivity: BaseActivity(0) {
    
    companion object {
        const val defaultIndex = 0
    }
    
    val binding by viewBinding(QaActivityBigPicBinding::inflate)
    /**
     * Falls back to an empty string when the intent carries no ExtraKey.ImageUrl extra, so later
     * calls get a non-null value.
     */
    private val imageUrl: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(ExtraKey.ImageUrl) ?: ""
    }
    
    override fun initListener() {
        binding.pageIndicator.onClick {
            // Taps before the image has loaded are ignored, because there is no drawable yet to
            // save.
            if (binding.picImage.drawable != null) {
                lifecycleScope.launch {
                    try {
                        // url is whatever saveBitmapToGallery returns, or null when the drawable
                        // or its bitmap is missing, so either case leads to the failure toast.
                        val url = withContext(Dispatchers.IO) {
                            val drawable = binding.picImage.drawable
                            val bitmap = drawable?.let { drawable1 ->
                                // Convert drawable to bitmap
                                drawable1.toBitmap()
                            }
                            bitmap?.let { img ->
                                // Save to gallery
                                saveBitmapToGallery(img, Bitmap.CompressFormat.JPEG, false)
                            }
                        }
                        
                        // A non-null result counts as success; a null result and any exception
                        // thrown while saving both show the same failure message.
                        if (url != null) {
                            showToast(this@BigPicActivity, "保存成功")
                        } else {
                            showToast(this@BigPicActivity, "保存失败")
                        }
                    } catch (e: Exception) {
                        showToast(this@BigPicActivity, "保存失败")
                    }
                }
            }
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            this,
            SystemBarStyle.OooO0O0(),
            SystemBarStyle.OooO0O0(),
        )
        
        // Apply system bar insets now if they are available, otherwise after the next layout pass
        binding.root.apply {
            // rootWindowInsets is null until the view is attached to a window, so the same inset
            // handling is posted to run after attachment.
            if (rootWindowInsets == null) {
                post {
                    rootWindowInsets?.apply {
                        WindowInsetsCompat.toWindowInsetsCompat(this)
                            .getInsets(WindowInsetsCompat.Type.systemBars()).let { insets ->
                                // Spacer takes the status bar height
                                binding.spacer.updateLayoutParams {
                                    height = insets.top
                                }
                                
                                // Keep the page indicator above the navigation bar
                                binding.pageIndicator.updateMargin(
                                    bottom = insets.bottom,
                                )
                            }
                    }
                }
            } else {
                rootWindowInsets?.apply {
                    WindowInsetsCompat.toWindowInsetsCompat(this)
                        .getInsets(WindowInsetsCompat.Type.systemBars()).let { insets ->
                            // Spacer takes the status bar height
                            binding.spacer.updateLayoutParams {
                                height = insets.top
                            }
                            
                            // Keep the page indicator above the navigation bar
                            binding.pageIndicator.updateMargin(
                                bottom = insets.bottom,
                            )
                        }
                }
            }
            
            // Runs the inset handling again whenever new insets are dispatched, so the spacer and
            // margin track later changes to the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
                windowInsets.apply {
                    getInsets(WindowInsetsCompat.Type.systemBars()).let { insets ->
                        // Spacer takes the status bar height
                        binding.spacer.updateLayoutParams {
                            height = insets.top
                        }
                        
                        // Keep the page indicator above the navigation bar
                        binding.pageIndicator.updateMargin(
                            bottom = insets.bottom,
                        )
                    }
                }
            }
        }
        binding.titleBar.addBackButton()
            .onClick {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity falls back to finishing.
                onBackPressedDispatcher.onBackPressed()
            }
        
        binding.picImage.apply {
            // The declared layout width and height are passed to buildOssUrl, with 0 used for each
            // when the view has no layout params.
            load(buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, imageUrl))
        }
    }
}
