/*
 * Runs the identity step of registration. The user enters a name, picks a document region and
 * enters an ID number. Then they either start face verification or attach a document image,
 * depending on the view model's card type. Each field change re-checks the confirm button. On the
 * face path, the returned file is Base64-encoded and passed to the view model. On the image path,
 * the picked image is copied off the main thread and uploaded. The view model's results then
 * refresh the identity or move on to the next screen.
 */
package com.quavoro.hr_register.ui.identity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.extension.fitStatusBar
import com.quavoro.baselibrary.extension.load
import com.quavoro.baselibrary.extension.setLightStatusBar
import com.quavoro.baselibrary.utils.ImageContracts
import com.quavoro.baselibrary.widget.RegionPickerDialog
import com.quavoro.hr_register.BaseActivity
import com.quavoro.hr_register.R
import com.quavoro.hr_register.ui.dialog.ImagePickDialog
import com.quavoro.hr_register.ui.dialog.InputDialog
import com.quavoro.hr_register.ui.face.FaceVerificationActivity
import com.quavoro.hr_register.ui.home.HrLoginHomeActivity
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.setOnSafeClick
import databinding.ActivityIdentityAuthBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import userinfo.HrLoginUserInfoManager

class IdentityAuthActivity : BaseActivity<ActivityIdentityAuthBinding>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, IdentityAuthActivity::class.java))
        }
        /**
         * The order of these labels sets the picker order. The labels must match the literals
         * compared in getRegionType, initData and onRegionSelected.
         */
        private val regions = arrayListOf("大陆", "香港", "澳门", "台湾", "其他")
    }

    private val viewModel: IdentityAuthViewModel by viewModels()

    /**
     * This is set only by onImagePicked. While it is null, the non-mainland path keeps the confirm
     * button disabled.
     */
    private var imageUri: Uri? = null

    private lateinit var moreImageBtn: ImageButton

    /**
     * This is registered as a property initializer so that registration happens before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ImageContracts.GetImageContract()) { uri ->
            onImagePicked(uri)
        }

    /**
     * The dialog is built on its first show, when the activity context is ready. Each item writes
     * its own label back through onRegionSelected.
     */
    private val regionPicker by unsafeLazy {
        RegionPickerDialog(this).apply {
            regions.forEach { region ->
                addItem(region) { onRegionSelected(region) }
            }
        }
    }

    private val faceVerifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFaceVerifyResult(result)
        }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        this.fitStatusBar()
        this.setLightStatusBar()
        binding.titleText.text =
            "身份认证(4/${HrLoginUserInfoManager.getModel().totalStepAlias})"
        moreImageBtn = binding.titleBar.setup(R.drawable.ic_more)
        // The default label is the first list entry. This keeps the hidden upload group and the
        // mainland label in agreement from the start.
        binding.regionInput.content = "大陆"
        binding.uploadGroup.visibility = View.GONE
        binding.confirmButton.text = "开始人脸认证"
    }

    override fun initView() {
        initViewModel(viewModel)
        observeViewModel()
        // 拦截系统返回
        onBackPressedDispatcher.addCallback {
        }
        HrLoginUserInfoManager.setBackListener {
            finish()
        }
        moreImageBtn.setOnSafeClick {
            ImagePickDialog(this).show()
        }

        // 输入姓名的回调
        binding.nameInput.setOnNextClickFunction {
            val text = binding.nameInput.content
            InputDialog(this,text, "请输入真实姓名", 20) {
                onNameEntered(it)
            }.show()
        }

        // 输入持证地区的回调
        binding.regionInput.setOnNextClickFunction {
            regionPicker.show()
        }

        // 输入证件号码的回调
        binding.idNumberInput.setOnNextClickFunction {
            val text = binding.idNumberInput.content
            // The length limit follows the view model's card type, not the region label. Mainland
            // numbers get 50 characters, all others get 10.
            val maxLen = if (isMainlandRegion()) 50 else 10
            InputDialog(this, text, null, maxLen, "[^a-zA-Z0-9]") {
                onIdNumberEntered(it)
            }.show()
        }

        // 选择图片的回调
        binding.identificationImage.setOnSafeClick {
            imagePickerLauncher.launch(null)
        }

        // 确认提交按钮点击
        binding.confirmButton.setOnSafeClick {
            // The mainland check reads viewModel.identity, so the path taken can differ from the
            // region the user picked.
            if (isMainlandRegion()) {
                val intent = FaceVerificationActivity.newIntent(this)
                faceVerifyLauncher.launch(intent)
            } else {
                uploadImage(imageUri)
            }
        }
    }

    private fun isMainlandRegion() =
        viewModel.identity.idCardTypeValue == 0

    /**
     * Returns the input unchanged when it matches, or shows a toast and returns null. The mainland
     * pattern accepts 18 characters (6+4+2+2+3 digits, then a digit or X) or an older 15-digit
     * form (6+2+2+2+3).
     */
    private fun validateIdentityNumber(content: String): String? {
        if (isMainlandRegion()) {
            if (!Regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")
                    .matches(content)
            ) {
                ToastUtils.showToast(this, "请输入正确身份证号码")
                return null
            }
        } else {
            // Code 1 expects one or two letters, six digits and a check character. Code 2 expects
            // seven digits, with or without a bracketed check character. Code 3 expects one letter
            // and nine digits. Any other code accepts 1 to 10 uppercase letters or digits.
            val folioReg = when (getRegionType(binding.regionInput.content)) {
                1 ->
                    "^((\\s?[A-Za-z])|([A-Za-z]{2}))\\d{6}(\\([0-9aA]\\)|[0-9aA])$"
                2 ->
                    "^[1|5|7][0-9]{6}\\([0-9Aa]\\)"
                3 ->
                    "^[a-zA-Z][0-9]{9}$"
                else ->
                    "^[A-Z0-9]{1,10}$"
            }
            if (!Regex(folioReg).matches(content)) {
                ToastUtils.showToast(this, "请输入正确证件号码")
                return null
            }
        }
        return content
    }

    /**
     * For example, a non-mainland identity with a name and a number but no picked image stays
     * disabled.
     */
    private fun updateConfirmButton() {
        binding.confirmButton.isEnabled = if (isMainlandRegion()) {
            with(viewModel.identity) {
                nameValue.isNotEmpty() && idCardNoValue.isNotEmpty()
            }
        } else {
            with(viewModel.identity) {
                nameValue.isNotEmpty() && imageUri != null && idCardNoValue.isNotEmpty()
            }
        }
    }

    /**
     * Any label not listed, including "大陆", maps to 0 and falls into the default pattern.
     */
    private fun getRegionType(region: String): Int = when (region) {
        "其他" -> 4
        "台湾" -> 3
        "澳门" -> 2
        "香港" -> 1
        else -> 0
    }

    private fun onImagePicked(uri: Uri?) {
        // A null uri means the pick was cancelled, so any earlier image and state stay as they
        // are.
        if (uri == null) return
        imageUri = uri
        binding.uploadButton.visibility = View.GONE
        binding.identificationImage.load(uri)
        updateConfirmButton()
    }

    private fun onFaceVerifyResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        // If the result has no extra, or the extra is not a File, the method returns without any
        // feedback.
        val uri = result.data?.getSerializableExtra("key_img_uri") as? File ?: return
        // The whole file is read into memory. Calling use closes the source even if the read
        // throws.
        val bytes = uri.source()
            .buffer()
            .use { it.readByteString() }
        val base64Encoded = bytes.base64()
        viewModel.updatePhotoUrl(base64Encoded)
    }

    private fun onRegionSelected(region: String) {
        binding.regionInput.content = region
        binding.uploadGroup.visibility = if (region == "大陆" ) View.GONE else View.VISIBLE
        updateConfirmButton()
    }

    private fun onNameEntered(name: String) {
        binding.nameInput.content = name
        updateConfirmButton()
    }

    private fun onIdNumberEntered(id: String) {
        val validId = validateIdentityNumber(id) ?: return
        binding.idNumberInput.content = validId
        updateConfirmButton()
    }

    /**
     * 订阅ViewModel结果
     */
    private fun observeViewModel() {
        // Every face result triggers a fresh identity load.
        viewModel.faceResult.observe(this) {
            viewModel.refreshIdentity() // 刷新认证
        }
        viewModel.saveResult.observe(this) {
            HrLoginUserInfoManager.getModel().apply {
                // The name is written into the shared model before navigating, so later screens
                // see the name typed here.
                name = binding.nameInput.content //同步name
                // Only the 5-step flow with staff status 0 continues to personal authentication.
                // Every other case returns to the home screen with backHome set.
                if (totalStepAlias == 5 && staffStatusAlias == 0) {
                    PersonalAuthActivity.start(this@IdentityAuthActivity)
                } else {
                    HrLoginHomeActivity.start(this@IdentityAuthActivity, backHome = true)
                }
            }

        }
    }

    /**
     * 上传图片
     * @param uri Uri?
     */
    private fun uploadImage(uri: Uri?) {
        lifecycleScope.launch {
            // The copy runs on the IO dispatcher. A null result is treated as a failed copy and is
            // reported with a toast.
            val file = withContext(Dispatchers.IO) { copyUriToFile(uri) }
            if (file == null) {
                ToastUtils.showToast(this@IdentityAuthActivity, "选择图片失败，请重新选择上传")
                return@launch
            }
            binding.identificationImage.load(uri)
            viewModel.uploadPhoto(file)
        }
    }

    override fun createBinding(): ActivityIdentityAuthBinding =
        ActivityIdentityAuthBinding.inflate(layoutInflater)
}
