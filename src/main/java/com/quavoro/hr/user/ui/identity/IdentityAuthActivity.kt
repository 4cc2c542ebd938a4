package com.quavoro.hr.user.ui.identity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.databinding.HrLoginActivityIdentityAuthBinding
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentityAuthActivity : HRBaseActivity() {

    companion object {
        private val regionList = arrayListOf("大陆", "香港", "澳门", "台湾", "其他")

        fun start(context: Context) {
            context.startActivity(Intent(context, IdentityAuthActivity::class.java))
        }
    }

    private val viewModel: IdentityAuthVM by viewModels()
    private val binding by viewBinding(HrLoginActivityIdentityAuthBinding::inflate)
    private lateinit var moreImageBtn: UIAlphaImageButton
    private var imageUri: Uri? = null
    private val dataTrack = DAHelper.DAPage().apply { pageName = "sfrz" }
    /**
     * Launchers are registered as property initializers because they must be registered before the
     * activity reaches STARTED.
     */
    private val pickImageLauncher = registerForActivityResult(
        SxsResultContract.PickImage()
    ) { result ->
        imageUri = result?.imageUri
        // A cancelled pick gives a null result, and uploadImg turns that null into the failure
        // toast.
        uploadImg(imageUri)
    }
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Once permission is granted, the picker opens straight away without a second tap.
            pickImageLauncher.launch(Unit)
        } else {
            showToast("需要存储权限才能选择图片")
        }
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        viewModel.uploadImageResult.observe(this) {
            it.onSuccess { result ->
                if (isPersonalType()) {
                    viewModel.identityEntity.frontImage3 = result
                } else {
                    viewModel.identityEntity.frontImage1 = result
                }
                showToast("上传成功")
                updateNextButtonState()
            }.onFailure {
                showToast("选择图片失败，请重新选择上传")
            }
        }
        viewModel.identityAuthResult.observe(this) {
            if (it == true) {
                HrIdentityAuthResultActivity.start(
                    this,
                    ""
                )
            }
        }
        viewModel.bioassayTokenResult.observe(this) {
            if (it.isNullOrEmpty()) {
                showToast("人脸识别失败")
            }
        }
        // An empty callback still consumes the back press, so system back does nothing on this
        // screen.
        onBackPressedDispatcher.addCallback {
        }
        // Logging out from anywhere closes this screen.
        HrUserManager.addLogoutListener {
            finish()
        }
        setOnSingleClick(moreImageBtn) {
            HrLoginBlockItem(binding.root.context).showCenter()
        }
        binding.addressItem.setOnNextClickFunction {
            // The current value preselects its row, and a value not in regionList falls back to
            // the first row.
            tipDialog("", regionList, regionToIndex(viewModel.identityEntity.addressType)) { position, s ->
                viewModel.identityEntity.addressType = s
                updateNextButtonState()
            }
        }
        binding.nameItem.setOnNextClickFunction {
            tipDialog("", regionList, regionToIndex(viewModel.identityEntity.nationality)) { position, s ->
                viewModel.identityEntity.nationality = s
                updateNextButtonState()
            }
        }
        binding.idNumberItem.setOnNextClickFunction {
            tipDialog(
                "",
                arrayListOf("居民身份证"),
                0
            ) { position, s ->
                binding.idNumberItem.showIconSplitTouchableLayout = false
                binding.idNumberItem.setTitleScale("证件号", "居民身份证")
            }
        }
        setOnSingleClick(binding.photoImage) {
            // Android 13 and later use READ_MEDIA_IMAGES; older versions need
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    pickImageLauncher.launch(Unit)
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    pickImageLauncher.launch(Unit)
                }
            }
        }
        setOnSingleClick(binding.submitButton) {
            // The personal type goes through face verification first; other types submit directly.
            if (isPersonalType()) {
                requestBioassayToken()
            } else {
                viewModel.identityAuth()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pad the root so its content stays clear of the system bars
        val decorView = binding.root
        // rootWindowInsets is null until the view is attached. The posted block checks again
        // because it can still be null then.
        if (decorView.rootWindowInsets == null) {
            decorView.post {
                if (decorView.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                val il = decorView.paddingLeft
                val ir = decorView.paddingRight
                // Only top and bottom follow the system bars, and the existing left and right
                // padding are kept.
                decorView.setPadding(il, insets.top, ir, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val il = decorView.paddingLeft
            val ir = decorView.paddingRight
            decorView.setPadding(il, insets.top, ir, insets.bottom)
        }
        // This listener reapplies the padding whenever the insets change after the first pass.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val il = v.paddingLeft
            val ir = v.paddingRight
            v.setPadding(il, insets.top, ir, insets.bottom)
            windowInsets
        }
        // For example, totalSteps of 5 gives "身份认证(4/5)".
        binding.tipText.text = "身份认证(4/${HrUserManager.userInfo.totalSteps})"
        moreImageBtn = binding.titleBar.addRightImageButton(2131231252)
        binding.nameItem.setContent("大陆")
        binding.photoGroup.visibility = View.GONE
        binding.submitButton.text = "开始人脸认证"
    }

    /**
     * The personal type needs only a name and an ID number. Other types also need a picked image.
     */
    private fun updateNextButtonState() {
        binding.submitButton.isEnabled = if (isPersonalType()) {
            viewModel.identityEntity.name.isNotEmpty() && viewModel.identityEntity.idCardNo.isNotEmpty()
        } else {
            viewModel.identityEntity.name.isNotEmpty() && imageUri != null && viewModel.identityEntity.idCardNo.isNotEmpty()
        }
    }

    private fun requestBioassayToken() {
        viewModel.getBioassayToken()
    }

    private fun isPersonalType(): Boolean {
        // An idCardType of 0 is treated as the personal type everywhere in this screen.
        return viewModel.identityEntity.idCardType == 0
    }

    private fun uploadImg(imageUri: Uri?) {
        lifecycleScope.launch {
            // Compression runs on IO at quality 90. A null uri gives a null file and ends in the
            // failure toast.
            val file = withContext(Dispatchers.IO) {
                imageUri?.compressToFile(90)
            }
            if (file == null) {
                showToast("选择图片失败，请重新选择上传")
                return@launch
            }
            // The preview loads the original uri, while the upload sends the compressed file.
            binding.photoImage.load(imageUri)
            viewModel.uploadImage(file)
        }
    }

    /**
     * The indices must match the order of regionList.
     */
    private fun regionToIndex(region: String): Int {
        return when (region) {
            "大陆" -> 0
            "香港" -> 1
            "澳门" -> 2
            "台湾" -> 3
            "其他" -> 4
            else -> 0
        }
    }

    override fun onResume() {
        super.onResume()
        dataTrack.onResume("Register", "hr_1000018")
    }

}
