/*
 * Shows the result of generating an AI photo and lets the user retry, download it or go back to
 * the AI photo home screen. The lazy argument fields feed initListener, which shows the loading
 * view, starts the scanning animation and asks the view model to generate the photo. The view
 * model answers through photoResultData or errorData, and the observers set in initData swap the
 * loading view for the content or error view. downloadPhoto reads the latest result URL from the
 * view model, so it only works after a successful generation.
 */
package com.quavoro.student.user.ui.aiphoto.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import coil3.imageLoader
import coil3.load
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.file.download.CronetDownloadClient
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user.databinding.StuUserActivityGeneratePhotoResultBinding
import com.quavoro.student.user.ui.aiphoto.home.AiPhotoHomeActivity
import com.quavoro.student.user.ui.aiphoto.home.SizeType
import com.quavoro.student.user.ui.aiphoto.template.BgColor
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeneratePhotoResultActivity : StudentActivity() {
    private val binding by viewBinding(StuUserActivityGeneratePhotoResultBinding::inflate)
    private val viewModel by viewModels<GeneratePhotoResultVM>()

    /**
     * Each argument is read through the provider with its own index and cast to the expected type,
     * and only on first access. Unsynchronized lazy is enough because these fields are only read
     * from UI callbacks.
     */
    private val imageUrl by lazy(LazyThreadSafetyMode.NONE) {
        GeneratePhotoResultArgumentProvider(this, 1).invoke() as String
    }
    private val templateUuid by lazy(LazyThreadSafetyMode.NONE) {
        GeneratePhotoResultArgumentProvider(this, 2).invoke() as String
    }
    private val sizeType by lazy(LazyThreadSafetyMode.NONE) {
        GeneratePhotoResultArgumentProvider(this, 3).invoke() as SizeType
    }
    private val bgColor by lazy(LazyThreadSafetyMode.NONE) {
        GeneratePhotoResultArgumentProvider(this, 0).invoke() as BgColor
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        // Back presses do not simply close this screen; they go through onClickGoAiPhotoBtn so the
        // user lands on the home screen.
        onBackPressedDispatcher.addCallback {
            onClickGoAiPhotoBtn()
        }
        viewModel.photoResultData.observe(this) { photoUrl ->
            binding.loadingBinding.loadingShape.clearAnimation()
            binding.loadingBinding.root.visibility = View.GONE
            binding.contentBinding.root.visibility = View.VISIBLE
            binding.contentBinding.iconImage.load(photoUrl)
        }
        viewModel.errorData.observe(this) {
            binding.loadingBinding.loadingShape.clearAnimation()
            binding.loadingBinding.root.visibility = View.GONE
            binding.errorBinding.root.visibility = View.VISIBLE
        }
        arrayOf<View>(
            binding.contentBinding.bottomDivider,
            binding.contentBinding.descriptionText,
            binding.errorBinding.retryButton
        ).forEach {
            // These views call initListener again, which resets the views and requests a new
            // generation. This is how retry and regenerate work.
            it.onClick { initListener() }
        }
        binding.contentBinding.actionButton.onClick { downloadPhoto() }
        arrayOf<View>(
            binding.contentBinding.topDivider,
            binding.contentBinding.titleText
        ).forEach {
            it.onClick { onClickGoAiPhotoBtn() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = binding.root
        // 根据系统栏为根布局设置上下内边距
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // This keeps the top and bottom padding in step with later inset changes, such as the
        // system bars showing or hiding. Returning the insets unconsumed lets child views see them
        // too.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        binding.titleBar.addBackButton().onClick {
            onClickGoAiPhotoBtn()
        }
    }

    override fun initListener() {
        binding.contentBinding.root.visibility = View.GONE
        binding.errorBinding.root.visibility = View.GONE
        binding.loadingBinding.root.visibility = View.VISIBLE

        // 加载图片
        val photoImage = binding.loadingBinding.photoImage
        // A null layoutParams gives 0 for that dimension in the resized source image URL.
        val width = photoImage.layoutParams?.width ?: 0
        val height = photoImage.layoutParams?.height ?: 0
        val imageLoader = photoImage.context.imageLoader
        val request = ImageRequest.Builder(photoImage.context)
            .data(buildOssUrl(width, height, imageUrl))
            .target(photoImage)
            .build()
        imageLoader.enqueue(request)

        // 加载动画
        val translateAnim = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            202.dpToPxFloat(this)
        ).apply {
            duration = 1000
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        val loadingShapeAnimation = binding.loadingBinding.loadingShape.animation
        // Any earlier animation is cancelled first, so repeated retries do not stack animations on
        // the same view.
        loadingShapeAnimation?.cancel()
        binding.loadingBinding.loadingShape.startAnimation(translateAnim)
        // 生成证件照
        viewModel.generatePhoto(imageUrl, templateUuid, sizeType, bgColor)
    }

    fun onClickGoAiPhotoBtn() {
        // Finishing this screen means back from the home screen does not return to an old result.
        startActivity(Intent(this, AiPhotoHomeActivity::class.java))
        finish()
    }

    private fun downloadPhoto() {
        // The timestamp gives each download its own temporary file name in private storage.
        val file = File(filesDir, "证件照_${System.currentTimeMillis()}.png")
        // The coroutine is lazy, so the start, completion and error hooks below are attached
        // before start() runs it.
        lifecycleScope.launchCatchLazy(EmptyCoroutineContext) {
            val url = viewModel.photoResultData.value ?: return@launchCatchLazy
            // Any leftover file at this path is removed before the download writes to it.
            file.deleteFile()
            withContext(Dispatchers.IO) {
                CronetDownloadClient.Builder()
                    .apply { cookieJar = StudentCookieHelper.sharedCookieJar }
                    .build()
                    .download(file, url)
                // The file is decoded and saved to the gallery inside the IO block, so decoding
                // and writing stay off the main thread.
                val bitmap = BitmapFactory.decodeFile(file.path)
                bitmap.saveToGallery(Bitmap.CompressFormat.PNG, true)
            }
            showToast("下载成功")
        }.apply {
            onStart += { showProgress("下载中...") }
            onCompletion += {
                hideProgress()
                // 保存到相册后删除临时文件
                file.deleteFile()
            }
        }.onError {
            showToast("下载失败")
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // A page-view event is sent each time the screen resumes, including when the user returns
        // to it.
        DAHelper.DAPageChain("ai_photo_result").apply {
            eventType = "aiphoto"
            eventId = "aiphoto_1010"
        }.send()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
