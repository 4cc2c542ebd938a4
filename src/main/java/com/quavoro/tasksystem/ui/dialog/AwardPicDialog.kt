/*
 * Shows a reward picture in a fixed-width dialog and lets the user save it to the gallery. A
 * caller builds it with newInstance, then calls showUserName or showRewardName before the view
 * exists to set contentType, which selects one of two loading paths in onViewCreated. The
 * certificate path loads through a custom Coil Target, stamps the user name onto a copy and keeps
 * that copy in bitmap; the reward path only displays the image, and saving fetches it again from
 * url. Tapping the picture saves it, asking for storage permission below API 29, and the other two
 * views fire the share and cancel callbacks.
 */
package com.quavoro.tasksystem.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import coil3.Image
import coil3.asDrawable
import coil3.load
import coil3.request.CachePolicy
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.target.Target
import coil3.toBitmap
import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.loadBitmap
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.saveToGallery
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogAwardPicBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 奖励图片弹框，支持保存到相册
 */
class AwardPicDialog : DialogFragment() {

    /**
     * url and tips travel in the arguments Bundle, so they are restored if the fragment is
     * recreated; the names and callbacks set later are plain fields and are not stored there.
     */
    companion object {
        fun newInstance(url: String, tips: String): AwardPicDialog {
            val args = Bundle().apply {
                putString("url", url)
                putString("tips", tips)
            }
            return AwardPicDialog().apply {
                arguments = args
            }
        }
    }

    // 请求的链接
    val url by lazy { arguments?.getString("url") }
    private val tips by lazy { arguments?.getString("tips") }

    private var viewBinding by AutoClearedValueFragmentOnDestroyView<TaskDialogAwardPicBinding>(this)

    /**
     * Holds the image saveImage writes when contentType is 0; only the Coil success callback sets
     * it, so it stays null until the certificate has loaded.
     */
    var bitmap: Bitmap? = null
    private var userName = ""
    private var rewardName = ""
    /**
     * 0 selects the certificate flow and 1 the reward flow; it defaults to 0 and is read in
     * onViewCreated and saveImage, so it must be set before the view is created.
     */
    var contentType = 0
    /**
     * Set through the setters at the end; as plain fields they are not restored if the system
     * recreates the fragment.
     */
    internal var onCancelCallback: (() -> Unit)? = null
    internal var onSaveCallback: (() -> Unit)? = null
    internal var onShareCallback: (() -> Unit)? = null

    /**
     * Registered only below API 29, so on newer devices it stays null and the click handler calls
     * saveImage directly.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null

    init {
        setStyle(STYLE_NORMAL, R.style.TransparentActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Below API 29 writing to the gallery needs WRITE_EXTERNAL_STORAGE; the result callback
        // saves only once the permission is granted, and a denial does nothing.
        if (Build.VERSION.SDK_INT < 29) {
            permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    saveImage()
                }
            }
        }
        viewBinding = TaskDialogAwardPicBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the kept image's pixels and drops the reference, so a later saveImage finds no
        // bitmap to write.
        bitmap?.recycle()
        bitmap = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Certificates get a fixed title; rewards show the name from showRewardName, or an empty
        // title if it was never called.
        viewBinding.titleText.text = if (contentType == 0) "证书" else rewardName
        val tips = tips
        viewBinding.messageText.apply {
            text = tips
            // The message line is hidden when tips is null, empty or only whitespace.
            isVisible = !tips.isNullOrBlank()
        }

        viewBinding.picture.onClick {
            if (Build.VERSION.SDK_INT < 29) {
                permissionLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveImage()
            }
            // Fires right after the tap whether or not saving happens, for example before the
            // permission prompt is answered.
            onSaveCallback?.invoke()
        }
        viewBinding.shapeText.onClick {
            onShareCallback?.invoke()
        }

        viewBinding.imageView.setOnClickListener {
            // Allowing state loss lets a tap after the state is saved still dismiss the dialog
            // instead of throwing.
            dismissAllowingStateLoss()
            onCancelCallback?.invoke()
        }
        if (contentType == 0) {
            val imageView = viewBinding.picture
            // Sizes come from layout params, not from measurement, so WRAP_CONTENT (-2),
            // MATCH_PARENT (-1) or missing params (0) reach buildOssUrl unchanged.
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            imageView.load(buildOssUrl(width, height, url)) {
                crossfade(false)
                // With the memory cache off, the result is neither read from nor written to Coil's
                // memory cache.
                memoryCachePolicy(CachePolicy.DISABLED)
                placeholder(R.drawable.task_no_cert_bg)
                error(R.drawable.task_no_cert_bg)
                target(object : Target {
                    override fun onSuccess(result: Image) {
                        // 成功加载后执行文字渲染
                        viewBinding.footerText.isVisible = false
                        viewBinding.progressBar.isVisible = false
                        // With no user name the loaded bitmap is shown and kept as it is;
                        // otherwise a copy has the name drawn on it.
                        val sourceBitmap = result.toBitmap()
                        val name = userName
                        if (name.isNotEmpty()) {
                            val textView = TextView(requireContext()).apply {
                                setTextColor(Color.BLACK)
                                // The size is 50 raw pixels rather than scaled by density, so the
                                // text has the same pixel height on any device.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f)
                                setText(name)
                            }
                            val textBitmap = textView.let {
                                // UNSPECIFIED specs let the TextView take its natural size; layout
                                // then gives it bounds so draw renders it into a bitmap of exactly
                                // that size.
                                it.measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                    ),
                                    View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                    )
                                )
                                it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { textBitmap ->
                                    val textCanvas = Canvas(textBitmap)
                                    textCanvas.drawColor(Color.TRANSPARENT)
                                    it.draw(textCanvas)
                                }
                            }
                            val sourceWidth = sourceBitmap.width
                            val sourceHeight = sourceBitmap.height
                            // 计算文字水印中心位置
                            val watermarkCenterX = (sourceWidth - textBitmap.width) / 2
                            // For a 1000x700 certificate and a 300x60 name, x is 350 and y is 320;
                            // the draw below lifts y by 80 to 240, so the name sits above the
                            // centre.
                            val watermarkCenterY = (sourceHeight - textBitmap.height) / 2
                            // A mutable copy is needed because Canvas can only draw onto a mutable
                            // bitmap.
                            val mutableBitmap =
                                sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)

                            val canvas = Canvas(mutableBitmap)
                            // 绘制文字水印
                            canvas.drawBitmap(
                                textBitmap,
                                watermarkCenterX.toFloat(),
                                watermarkCenterY.toFloat() - 80f,
                                null
                            )

                            // 将水印文字合并到图片，并保存到内存
                            viewBinding.picture.setImageBitmap(mutableBitmap)
                            // This stamped copy is what saveImage writes, so the saved certificate
                            // carries the name.
                            bitmap = mutableBitmap
                        } else {
                            viewBinding.picture.setImageBitmap(sourceBitmap)
                            bitmap = sourceBitmap
                        }
                    }

                    // On failure the error drawable is shown, and footerText replaces the progress
                    // bar.
                    override fun onError(error: Image?) {
                        if (error != null) {
                            viewBinding.picture.setImageDrawable(error.asDrawable(resources))
                        }
                        viewBinding.footerText.isVisible = true
                        viewBinding.progressBar.isVisible = false
                    }

                    override fun onStart(placeholder: Image?) {
                        // 图片加载开始时显示占位图和进度条
                        if (placeholder != null) {
                            viewBinding.picture.setImageDrawable(placeholder.asDrawable(resources))
                        }
                        viewBinding.footerText.isVisible = false
                        viewBinding.progressBar.isVisible = true
                    }
                }
                )
            }
        } else {
            // The reward image waits for the first layout, then loads with Coil's default target;
            // the listener only toggles the progress bar and footer, and no bitmap is kept.
            viewBinding.picture.doOnLayout {
                viewBinding.progressBar.isVisible = true
                val imageView = viewBinding.picture
                val width = imageView.layoutParams?.width ?: 0
                val height = imageView.layoutParams?.height ?: 0
                imageView.load(buildOssUrl(width, height, url)) {
                    listener(
                        onError = { _, _ ->
                            viewBinding.footerText.isVisible = true
                            viewBinding.progressBar.isVisible = false
                        },
                        onSuccess = { _, _ ->
                            viewBinding.footerText.isVisible = false
                            viewBinding.progressBar.isVisible = false
                        }
                    )
                }
            }
        }
    }

    fun saveImage() {
        // Runs in the view lifecycle scope, and the onError lambda shows any error's message as a
        // toast.
        viewLifecycleOwner.lifecycleScope.launchCatch(onError = {
            context?.showToast(it.message)
        }) {
            viewBinding.progressBar.isVisible = true
            // Loading and writing run on the IO dispatcher; a null result, whether from a missing
            // bitmap, a null url or a null from the save calls, ends in the failure toast.
            val uri = withContext(Dispatchers.IO) {
                if (contentType == 0) {
                    bitmap?.saveToGallery(Bitmap.CompressFormat.JPEG, false)
                } else {
                    // Rewards are fetched again from url because only the certificate flow keeps a
                    // bitmap.
                    url?.loadBitmap()
                        ?.saveToGallery(Bitmap.CompressFormat.JPEG, false)
                }
            }
            viewBinding.progressBar.isVisible = false
            if (uri != null) {
                requireContext().showToast("保存成功")
            } else {
                requireContext().showToast("保存失败")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Only imageView closes the dialog, so onCancelCallback always runs when it is
            // dismissed by the user.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.apply {
                val layoutParams = attributes
                // The window is 320 dp wide and centred, and it keeps its own height.
                layoutParams.width = this@AwardPicDialog.dpToPx(320)
                layoutParams.gravity = Gravity.CENTER
                attributes = layoutParams
            }
        }
    }

    /**
     * 设置资格证书
     */
    fun showUserName(userName: String) {
        this.userName = userName
        // Marks the dialog as a certificate; the name is drawn only if it is not empty.
        contentType = 0
    }

    /**
     * 设置奖品图片
     */
    fun showRewardName(rewardName: String) {
        this.rewardName = rewardName
        // Whichever of the two setters runs last decides contentType.
        contentType = 1
    }

    /**
     * 取消监听
     */
    fun setOnCancelCallback(onCancel: (() -> Unit)?) {
        onCancelCallback = onCancel
    }

    /**
     * 保存监听
     */
    fun setOnSaveCallback(onSave: (() -> Unit)?) {
        onSaveCallback = onSave
    }

    /**
     * 分享监听
     */
    fun setOnShareCallback(onShare: (() -> Unit)?) {
        onShareCallback = onShare
    }
}
