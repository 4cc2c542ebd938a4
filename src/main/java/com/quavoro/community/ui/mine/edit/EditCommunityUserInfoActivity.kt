/*
 * Lets the user replace their community avatar and drives the save button. showPickMediaDialog
 * hands the choice to EditUserInfoClickListener. openCamera either launches the camera on a new
 * temp file or shows a permission prompt. Every launcher and LiveData observer sends its result to
 * an EditUserInfoResultCallback or EditUserInfoActionHandler built with a distinct integer code.
 * applyCroppedAvatar compresses the cropped image off the main thread, shows it and enables save.
 * The temp files are held in fields and deleted in onDestroy.
 */
package com.quavoro.community.ui.mine.edit

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityEditUserInfoBinding
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.getProviderAuthority
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCommunityUserInfoActivity : StudentBindingActivity<CommunityActivityEditUserInfoBinding>() {
    internal val viewModel by viewModels<CommunityEditUserInfoVM>()

    /**
     * The launchers are registered while the activity is constructed because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    val pickImageLauncher = registerForActivityResult(SxsResultContract.PickImage()) { EditUserInfoResultCallback(this, 1).onActivityResult(it) }
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { EditUserInfoResultCallback(this, 2).onActivityResult(it) }
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { EditUserInfoResultCallback(this, 3).onActivityResult(it) }
    val cropLauncher = registerForActivityResult(CropImageContract()) { EditUserInfoResultCallback(this, 0).onActivityResult(it) }
    /**
     * This must be assigned before applyCroppedAvatar or EditUserInfoTextWatcher touches it, or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rightSaveBtn: Button
    /**
     * These are kept on the activity so they outlive openCamera; onDestroy deletes cameraFile and
     * cropFile but leaves cameraUri set.
     */
    var cameraUri: Uri? = null
    var cameraFile: File? = null
    var cropFile: File? = null

    companion object {
        const val defaultCode: Int = 0

        /**
         * This prefers external cache and falls back to internal cache, creating tempPic if
         * needed. It only builds a path and does not create the file; two calls in the same
         * millisecond get the same name.
         */
        fun createTempImageFile(activity: EditCommunityUserInfoActivity): File {
            val cacheDir = activity.externalCacheDir ?: activity.cacheDir
            val saveDirPath = "${cacheDir.path}/tempPic/"
            val file = File(saveDirPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileName = "${System.currentTimeMillis()}.jpg"
            return File(file, fileName)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding.root.apply {
            // Pad the root for the system bars
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets == null) return@post
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    updatePadding(top = insets.top, bottom = insets.bottom)
                }
            } else {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                updatePadding(top = insets.top, bottom = insets.bottom)
            }
            // This listener keeps the padding in step with later inset changes, such as rotation,
            // and returns the insets unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val statusbars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    top = statusbars.top,
                    bottom = statusbars.bottom
                )
                insets
            }
        }
    }

    override fun initData() {
        // The two observers use different handler codes, 1 for userInfo and 4 for message.
        viewModel.userInfo.observe(this,
            EditUserInfoActionHandler(this, 1)
        )
        viewModel.message.observe(
            this,
            EditUserInfoActionHandler(this, 4)
        )
    }

    override fun inflateBinding() = CommunityActivityEditUserInfoBinding.inflate(layoutInflater)

    /** The choice between the camera and the album for a new avatar. */
    fun showPickMediaDialog() = EditUserInfoClickListener(this, 1).onClick(binding.avatarImage)

    fun openCamera() {
        // Without camera permission, no file is created and a prompt dialog is shown; its confirm
        // button goes to handler code 5.
        val hasCameraPermission = PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)
        if (hasCameraPermission) {
            try {
                cameraFile = createTempImageFile(this)
            } catch (e: IOException) {
                return
            }
            // The camera app runs in another process, so it needs a content URI; a file URI would
            // raise FileUriExposedException on API 24 and later.
            cameraUri = FileProvider.getUriForFile(
                this,
                getProviderAuthority(),
                cameraFile!!
            )
            takePictureLauncher.launch(cameraUri!!)
            return
        }
        TipsCommonDialog(this).apply {
            setTitleText("提示")
            setMessage("允许‘示例应用’使用你的【相机】权限，以便完善社区头像")
            setCancelButton("取消")
            setPrimaryButton("确定", listener = EditUserInfoActionHandler(this@EditCommunityUserInfoActivity, 5))
        }.show()
    }

    fun applyCroppedAvatar(croppedUri: Uri) {
        // This runs on the main thread, suspending only while compressCropped works on
        // Dispatchers.IO, so view updates after it are safe.
        lifecycleScope.launch {
            cropFile = compressCropped(croppedUri)
            try {
                // Deleting by path only reaches a local file, and a failure is logged rather than
                // stopping the avatar update.
                croppedUri.path?.let { File(it).deleteFile() }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.avatarImage.load(cropFile) {
                error(R.drawable.common_avatar)
                placeholder(R.drawable.common_avatar)
            }
            rightSaveBtn.isEnabled = true
        }
    }

    private suspend fun compressCropped(croppedUri: Uri): File? = withContext(Dispatchers.IO) {
        croppedUri.compressToFile(80)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraFile?.deleteFile()
        cropFile?.deleteFile()
    }
}
