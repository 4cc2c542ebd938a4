/*
 * Runs a front-camera screen that checks live frames for a single face held roughly straight on,
 * then lets the user take a photo and returns the compressor's output to the caller. onResume
 * either asks for camera permission or calls startCamera. startCamera binds preview, capture and
 * analysis once the provider future completes, and it shows a confirm dialog whose acceptance sets
 * the analyzing flag. Each analyzed frame goes through the face detector, and the verdict drives
 * the tip text, the pass/fail icon and whether the confirm button is enabled. Pressing that button
 * saves a JPEG to the cache directory, compresses it off the main thread and finishes with
 * RESULT_OK.
 */
package com.quavoro.hr_register.ui.face

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.quavoro.baselibrary.extension.StatusBarExt
import com.quavoro.baselibrary.view.activity.BaseBindingActivity
import com.quavoro.hr_register.R
import com.quavoro.hr_register.ui.dialog.ConfirmDialog
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.onClick
import databinding.FaceVerificationBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import compressor.ImageCompressor

class FaceVerificationActivity : BaseBindingActivity<FaceVerificationBinding>(true) {

    companion object {
        /**
         * takePhoto puts the compressor's result in the returned Intent under this key. When
         * savedUri is null, the extra holds null.
         */
        const val KEY_IMG_URI = "key_img_uri"

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * start() launches with startActivity, so the caller never receives the result. A caller
         * that needs the photo must launch this intent for a result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, FaceVerificationActivity::class.java)
        }
    }

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Lazy, so binding.previewView is only read on first use. Rotation falls back to ROTATION_0
     * while the view has no display. The same instance is reused every time bindCamera runs.
     */
    private val imageCapture: ImageCapture by lazy {
        ImageCapture.Builder()
            .setTargetRotation(binding.previewView.display?.rotation ?: Surface.ROTATION_0)
            .build()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. On
     * denial, the rationale check decides which of the two toasts is shown.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            startCamera()
        } else {
            if (PermissionUtils.shouldShowRationale(this, listOf(Manifest.permission.CAMERA))) {
                ToastUtils.showToast(this, "应用没有<相机>权限，请前往设置打开")
            } else {
                ToastUtils.showToast(this, "应用没有<相机>权限")
            }
        }
    }

    /**
     * externalCacheDir can be null when external storage is unavailable. In that case the internal
     * cacheDir is used instead.
     */
    private val outputDir: File? by lazy {
        externalCacheDir ?: cacheDir
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(this)
        StatusBarExt.init(this)
        // Push the title bar below the status bar
        val titleBarLayoutParams = binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        // On API 30 and later, the status bar height comes from the window insets. Older versions
        // read the system dimen resource and stay at 0 if getIdentifier returns 0, which leaves
        // the title bar with no top margin.
        val statusBarHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            var result = 0
            resources.getIdentifier("status_bar_height", "dimen", "android").let {
                if (it > 0) {
                    result = resources.getDimensionPixelSize(it)
                }
            }
            result
        }
        titleBarLayoutParams.setMargins(0, statusBarHeight, 0, 0)
        binding.titleBar.layoutParams = titleBarLayoutParams
        binding.titleBar.backView.onClick {
            finish()
        }
        // lateinit field read by startCamera, so this must run before the first startCamera call.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
    }

    override fun initListener() {
        binding.apply {

            btnConform.onClick {
                takePhoto()
            }
        }
    }

    /**
     * The file name is the current millis, for example 1700000000000.jpg. createNewFile makes an
     * empty file that the capture then writes into.
     */
    private fun takePhoto() {
        val photo = File(
            outputDir?.absolutePath,
            "${System.currentTimeMillis()}.jpg"
        ).apply { createNewFile() }
        val outputFileOption = ImageCapture.OutputFileOptions.Builder(photo).build()
        imageCapture.takePicture(
            outputFileOption,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The callback runs on the main executor. Compression runs on IO, and setResult
                // and finish run back on lifecycleScope's main dispatcher.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    lifecycleScope.launch {
                        val compressImg = withContext(Dispatchers.IO) {
                            outputFileResults.savedUri?.let { ImageCompressor.compress(it, 80) }
                        }
                        val intent = Intent()
                        intent.putExtra(KEY_IMG_URI, compressImg)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                // The activity stays open, so the user can press the button again.
                override fun onError(exception: ImageCaptureException) {
                    ToastUtils.showToast(this@FaceVerificationActivity, "出错了，请重新拍照")
                }
            })
    }

    // Frames are only analyzed after the confirm dialog has been accepted
    private var analyzing = false

    // The permission prompt is shown at most once per screen instance
    private var permissionRequested = false

    /**
     * A min face size of 0.7 means a head narrower than 70% of the image width is not reported.
     * The user must therefore be close to the camera. The client is closed in onDestroy.
     */
    private val detector by lazy {
        FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setMinFaceSize(0.7F)
                .build()
        )
    }

    /**
     * startCamera runs on every resume that has permission. Because onPause clears analyzing, the
     * dialog must be confirmed again before frames are checked. Without permission, the system
     * prompt is launched only on the first resume.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasPermission(this@FaceVerificationActivity, Manifest.permission.CAMERA)) {
            startCamera()
        } else if (!permissionRequested) {
            permissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops analysis so analyzeImage closes frames immediately until the next confirmation.
        analyzing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        detector.close()
    }

    private fun startCamera() {
        try {
            // The listener runs on the main thread once the provider is ready. The dialog is shown
            // right away without waiting for it.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                bindCamera(cameraProvider)
            }, ContextCompat.getMainExecutor(this))
            ConfirmDialog(this)
                .setOnConfirmListener {
                    analyzing = true
                }
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        // Clears the bindings from an earlier resume so the shared imageCapture can be bound
        // again.
        cameraProvider.unbindAll()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()
        if (cameraProvider.hasCamera(cameraSelector)) {
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // KEEP_ONLY_LATEST delivers the next frame only after the current proxy is closed.
            // Because closing happens in the detector's complete listener, at most one detection
            // runs at a time.
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), ImageAnalysis.Analyzer {
                analyzeImage(it)
            })
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)
            return
        }
        // Reached only when the device has no front lens. The screen closes in that case.
        ToastUtils.showToast(this, "没有找到可用的前置摄像头")
        finish()
    }

    /**
     * Every path must close imageProxy. Otherwise analysis receives no further frames.
     */
    private fun analyzeImage(imageProxy: ImageProxy) {
        if (!analyzing) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        detector.process(image).addOnSuccessListener {
            when {
                it.isEmpty() -> {
                    binding.tipText.text = "没有检测到人脸"
                    binding.btnConform.isEnabled = false
                }

                it.size > 1 -> {
                    binding.tipText.text = "请不要拍摄多个人脸"
                    binding.btnConform.isEnabled = false
                }

                else -> {
                    val face = it[0]
                    when {
                        // Pitch beyond ±10° and yaw beyond ±12° fail the check, tested in this
                        // order so the first violation sets the prompt. For example, X=15 asks the
                        // user to lower their head, and X=5 with Y=-14 asks them to face the
                        // lens's right side. Both cases disable the button.
                        face.headEulerAngleX > 10 -> {
                            binding.tipText.text = "请低头调整角度正对摄像头"
                            binding.btnConform.isEnabled = false
                        }

                        face.headEulerAngleX < -10 -> {
                            binding.tipText.text = "请抬头调整角度正对摄像头"
                            binding.btnConform.isEnabled = false
                        }

                        face.headEulerAngleY > 12 -> {
                            binding.tipText.text = "请面部朝向镜头左侧调整正对摄像头"
                            binding.btnConform.isEnabled = false
                        }

                        face.headEulerAngleY < -12 -> {
                            binding.tipText.text = "请面部朝向镜头右侧调整正对摄像头"
                            binding.btnConform.isEnabled = false
                        }

                        else -> {
                            binding.tipText.text = "检测通过"
                            binding.btnConform.isEnabled = true
                        }
                    }
                }
            }
            // The icon mirrors the button state set by the branch above.
            if (binding.btnConform.isEnabled) {
                binding.resultImage.setImageResource(R.drawable.ic_face_check_pass)
            } else {
                binding.resultImage.setImageResource(R.drawable.ic_face_check_fail)
            }
        }.addOnFailureListener {
            // A failure leaves the tip text and button state from the previous frame unchanged.
            ToastUtils.showToast(this@FaceVerificationActivity, "识别出错，请关闭页面重试")
        }.addOnCompleteListener {
            imageProxy.close()
        }
    }

    override fun inflateBinding() = FaceVerificationBinding.inflate(layoutInflater)

}
