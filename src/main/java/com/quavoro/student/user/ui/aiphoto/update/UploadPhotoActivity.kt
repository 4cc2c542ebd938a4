/*
 * Lets the user take or pick a photo, turns it into a compressed file and shows it as a preview on
 * this upload screen. Clicks open a source dialog; the camera path checks the permission, creates
 * a temp file and content URI, and launches the camera app, while the gallery path launches a
 * PNG/JPEG picker. Each launcher forwards its result to UploadPhotoResultCallback with its own
 * number. The two update methods compress on the IO dispatcher and swap the placeholder for the
 * preview. The three file and URI fields are shared across these steps and cleared in onDestroy.
 */
package com.quavoro.student.user.ui.aiphoto.update

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil3.load
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.getProviderAuthority
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user.databinding.StuUserActivityUpdatePhotoBinding
import com.quavoro.student.user.ui.aiphoto.home.SizeType
import com.quavoro.student.user.ui.aiphoto.template.BgColor
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPhotoActivity : StudentActivity(){
    companion object {
        const val defaultRequestCode = 0

        // Creates a new jpg file under the (external) cache dir's tempPic folder
        @JvmStatic
        fun createTempPicFile(activity: UploadPhotoActivity): File {
            // externalCacheDir is null when external storage is unavailable, so the internal cache
            // directory is used instead.
            val cacheDir = activity.externalCacheDir ?: activity.cacheDir
            val dir = File(cacheDir.path + "/tempPic/")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, "${System.currentTimeMillis()}.jpg")
        }
    }

    val viewBinding: StuUserActivityUpdatePhotoBinding by viewBinding(StuUserActivityUpdatePhotoBinding::inflate)
    val viewModel by viewModels<UploadPhotoVM>()

    /**
     * tempPhotoFile is where the camera writes, photoUri is the URI handed to it, and
     * compressedPhotoFile is the copy shown in the preview; each file is deleted before it is
     * replaced.
     */
    var tempPhotoFile: File? = null
    var photoUri: Uri? = null
    var compressedPhotoFile: File? = null

    /**
     * Launchers are registered as fields because registerForActivityResult must run before the
     * activity reaches STARTED. The number passed to UploadPhotoResultCallback tells it which
     * launcher returned.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { UploadPhotoResultCallback(this, 2).onActivityResult(it) }

    val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { UploadPhotoResultCallback(this, 0).onActivityResult(it) }

    /**
     * The picker only offers images whose MIME type is PNG or JPEG.
     */
    val selectPictureLauncher = registerForActivityResult(
        SxsResultContract.PickImage("image/png", "image/jpeg")
    ) { UploadPhotoResultCallback(this, 1).onActivityResult(it) }

    /**
     * Each intent value is cast on first access, so a mismatched type throws ClassCastException
     * there; NONE skips locking, so these are read on one thread.
     */
    @JvmField
    val templateUuidLazy = lazy(LazyThreadSafetyMode.NONE) { UploadPhotoIntentValueProvider(this, 0).invoke() as String }
    @JvmField
    val sizeTypeLazy = lazy(LazyThreadSafetyMode.NONE) { UploadPhotoIntentValueProvider(this, 1).invoke() as SizeType }
    @JvmField
    val bgColorLazy = lazy(LazyThreadSafetyMode.NONE) { UploadPhotoIntentValueProvider(this, 2).invoke() as BgColor }
    @JvmField
    val remainingCountLazy = lazy(LazyThreadSafetyMode.NONE) { UploadPhotoIntentValueProvider(this, 3).invoke() as Int }
    @JvmField
    val uploadTipsLazy = lazy(LazyThreadSafetyMode.NONE) { UploadPhotoIntentValueProvider(this, 4).invoke() as CharSequence }

    override fun initData() {
        viewModel.initUIStateObserver()

        // The result LiveData and the three clickable views share UploadPhotoClickListener, each
        // with its own number.
        viewModel.resultLiveData.observe(this, UploadPhotoClickListener(this, 7))

        viewBinding.shapeLinearLayout.onClick(UploadPhotoClickListener(this, 0))
        viewBinding.roundImageView.onClick(UploadPhotoClickListener(this, 1))
        viewBinding.shapeTextView.onClick(UploadPhotoClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the root layout by the system bars' top and bottom insets
        val rootLayout = viewBinding.rootLayout
        // rootWindowInsets is null until the view is attached, so the padding is deferred with
        // post; if still null then, the insets listener below takes over.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        // Keeps the padding in step with later inset changes and returns the insets unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        viewBinding.titleBar
            .addBackButton()
            .setOnClickListener(UploadPhotoFinishListener(this))

        // Reads "剩余 N 次免费使用次数" (N free uses left), with N bold and dark grey; a count of 3 shows a
        // bold 3 between the two parts.
        viewBinding.textView.text = buildSpannedString {
            append("剩余 ")
            color(0xFF1F1F1F.toInt()) {
                bold {
                    append(remainingCountLazy.value.toString())
                }
            }
            append(" 次免费使用次数")
        }

        // A count of 0 shows "邀请好友" (invite friends), and any positive count shows "立即生成"
        // (generate now).
        viewBinding.shapeTextView.text = if (remainingCountLazy.value > 0) "立即生成" else "邀请好友"
    }

    fun showPhotoSourceDialog() {
        BottomSinglePickerViewDialog(this).apply {
            addOption("从相册中选择", UploadPhotoClickListener(this@UploadPhotoActivity, 4))
            addOption("去拍照", UploadPhotoClickListener(this@UploadPhotoActivity, 5))
        }.show()
    }

    fun openCamera() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                // Deletes the previous capture first so repeated camera launches leave at most one
                // temp file behind.
                tempPhotoFile?.delete()
                tempPhotoFile = createTempPicFile(this)
                // The camera app needs a content URI for a file it can write to, not a raw file
                // path.
                photoUri = FileProvider.getUriForFile(
                    this,
                    getProviderAuthority(),
                    tempPhotoFile!!
                )

                // Ask the camera app to open the front-facing camera
                photoUri = "$photoUri?android.intent.extras.CAMERA_FACING=1".toUri()

                takePhotoLauncher.launch(photoUri!!)
            } catch (e: IOException) {

            }
        } else {
            // Without the permission, a prompt is shown whose confirm button uses listener 6.
            TipsCommonDialog(this).apply {
                setTitleText("提示")
                setMessage("允许‘示例应用’使用你的【相机】权限")
                setCancelButton("取消")
                setPrimaryButton("确定", listener = UploadPhotoClickListener(this@UploadPhotoActivity, 6))
            }.show()
        }
    }

    /**
     * Compresses photoUri by calling compressToFile with 80 off the main thread, then returns to
     * the caller's dispatcher for view work. A null photoUri leaves compressedPhotoFile null.
     */
    suspend fun updateTakenPhoto(){
        compressedPhotoFile?.delete()
        compressedPhotoFile = withContext(Dispatchers.IO) {
            photoUri?.compressToFile(80)
        }
        // Showing the preview and hiding the placeholder happen together, so only one of them is
        // ever visible after an update.
        viewBinding.roundImageView.visibility = View.VISIBLE
        viewBinding.shapeLinearLayout.visibility = View.GONE
        viewBinding.roundImageView.load(compressedPhotoFile)
    }

    /**
     * Does the same as updateTakenPhoto but for a URI passed in by the caller, such as a picked
     * image.
     */
    suspend fun updateSelectedPhoto(uri: Uri){
        compressedPhotoFile?.delete()
        compressedPhotoFile = withContext(Dispatchers.IO) {
            uri.compressToFile(80)
        }
        viewBinding.roundImageView.visibility = View.VISIBLE
        viewBinding.shapeLinearLayout.visibility = View.GONE
        viewBinding.roundImageView.load(compressedPhotoFile)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both files live in the cache directory, so they are deleted here and their references
        // cleared.
        compressedPhotoFile?.delete()
        tempPhotoFile?.delete()
        compressedPhotoFile = null
        tempPhotoFile = null
    }

    override fun onResume() {
        super.onResume()
        // Sends the page event on every resume, so returning from the camera or picker sends it
        // again.
        val chain = DAHelper.DAPageChain("ai_photo_upload")
        chain.eventType = "aiphoto"
        chain.eventId = "aiphoto_1006"
        chain.send()
    }
}
