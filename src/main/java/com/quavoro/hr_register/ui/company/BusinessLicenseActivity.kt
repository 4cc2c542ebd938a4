/*
 * Lets the user upload a business license image, shows the company name and social credit code
 * recognized from it, and submits them. Tapping the upload area opens the image picker. A picked
 * Uri goes to uploadImage, which reads a file on the IO dispatcher and passes it to the view
 * model. Results come back through the LiveData observers set up in initObserver, which fill the
 * name field and the code hint and decide whether Next is enabled. Next submits the name and code,
 * and companyInfoLive then routes to either the join-company or the create-company screen.
 */
package com.quavoro.hr_register.ui.company

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import callback.LoginCallbackManager
import com.quavoro.baselibrary.extension.load
import com.quavoro.baselibrary.utils.ImageContracts
import com.quavoro.hr_register.BaseActivity
import com.quavoro.hr_register.R
import com.quavoro.hr_register.model.CompanyCodeInfoModel
import com.quavoro.hr_register.ui.dialog.ImagePickDialog
import com.quavoro.hr_register.ui.dialog.InputDialog
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.onClick
import databinding.BusinessLicenseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessLicenseActivity : BaseActivity<BusinessLicenseBinding>() {
    private val viewModel by viewModels<BusinessLicenseViewModel>()
    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; a cancelled pick arrives as null and onImagePicked drops
     * it.
     */
    private val pickImageLauncher = this.registerForActivityResult(ImageContracts.GetImageContract()) {
        onImagePicked(it)
    }
    /**
     * initView reads this field, so initTitleBar must assign it first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moreImageBtn: ImageButton
    private val backPressCallback = BackPressCallback()

    override fun createBinding() = BusinessLicenseBinding.inflate(layoutInflater)

    override fun initView() {
        bindViewModel(viewModel)
        initObserver()
        // Passing this as lifecycle owner ties the callback to the activity, so it is removed when
        // the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressCallback)
        onClick(moreImageBtn, ::onMoreClick)
        onClick(binding.tvNoLicense, ::onNoLicenseClick)
        onClick(binding.ivUploadBg, ::onUploadAreaClick)
        onClick(binding.btnNext, ::onNextClick)
        // The dialog's result is written to both the field and viewModel.locType, which keeps the
        // two in step.
        binding.etCompanyName.setOnNextClickFunction {
            InputDialog(
                this, binding.etCompanyName.getContent(), TITLE, MAX_LENGTH, singleLine = true,
                callback = { name: String ->
                    binding.etCompanyName.setContent(name)
                    viewModel.locType = name
                }
            ).show()
        }
    }

    override fun initTitleBar(savedInstanceState: Bundle?) {
        StatusBarUtils.setLightMode(this)
        StatusBarUtils.translucentStatusBar(this)
        moreImageBtn = binding.titleBar.addButton(R.drawable.ic_more)
        binding.ivUploadBg.clipToOutline = true
        binding.ivUploadBg.outlineProvider = OutlineProvider()
    }

    /**
     * All three values must be non-empty. The code is read from cntCode's hint because the
     * observers store the recognized code with setHint. For example, with licenseUrl set and a
     * name entered but an empty hint, Next stays disabled.
     */
    private fun updateNextButtonEnabled() {
        val enabled = viewModel.licenseUrl.isNotEmpty()
                && binding.etCompanyName.getContent().isNotEmpty()
                && binding.cntCode.getHint().isNotEmpty()
        binding.btnNext.isEnabled = enabled
    }

    private fun pickLicenseImage() {
        pickImageLauncher.launch(null)
    }

    private fun onUploadAreaClick(v: View) {
        pickLicenseImage()
    }

    private fun onMoreClick(v: View) {
        ImagePickDialog(this).show()
    }

    private fun onNoLicenseClick(v: View) {
        EnterpriseCertificationActivity.start(this)
        // Zero animation ids make the screen swap without a transition; finish removes this screen
        // from the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Repeats the checks in updateNextButtonEnabled, but shows a toast naming which piece is
     * missing.
     */
    private fun onNextClick(v: View) {
        if (viewModel.licenseUrl.isEmpty()) {
            ToastUtils.showToast(this, "请先上传营业执照")
            return
        }
        val companyName = binding.etCompanyName.getContent()
        val socialCode = binding.cntCode.getHint()
        if (companyName.isEmpty() || socialCode.isEmpty()) {
            ToastUtils.showToast(this, "未识别出公司信息")
            return
        }
        viewModel.submit(companyName, socialCode)
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            uploadImage(uri)
        }
    }

    private fun uploadImage(uri: Uri) {
        // The button shows a progress label until the clearData or companyCodeInfoLive observer
        // sets it back.
        binding.btnNext.text = "识别中"
        lifecycleScope.launch {
            // Runs the read off the main thread; a null result stops here before the preview or
            // upload.
            val file = withContext(Dispatchers.IO) {
                com.quavoro.hr_register.ui.company.ReadFileBlock()
            }
            if (file == null) {
                ToastUtils.showToast(this@BusinessLicenseActivity, "选择图片失败，请重新选择上传")
                return@launch
            }
            // Swaps the upload prompt for the retry link and previews the picked Uri.
            binding.gvUpload.visibility = View.GONE
            binding.tvRetryUpload.visibility = View.VISIBLE
            binding.ivUploadBg.load(uri)
            viewModel.uploadLicenseImage(file)
        }
    }

    private fun initObserver() {
        LoginCallbackManager.setLoginCallBack {
            finish()
        }
        // Resets both the screen and viewModel.licenseUrl, so the recheck that follows leaves Next
        // disabled.
        viewModel.clearData.observe(this) {
            binding.btnNext.text = "下一步"
            binding.etCompanyName.setContent("")
            binding.cntCode.visibility = View.GONE
            viewModel.licenseUrl = ""
            updateNextButtonEnabled()
        }
        viewModel.licenseUrlLive.observe(this) { url ->
            if (url != null) {
                binding.etCompanyName.setContent(url)
                viewModel.locType = url
            }
        }
        viewModel.companyInfoLive.observe(this) { info ->
            if (info != null) {
                val companyInfoModel = info.companyInfo
                // The join route is taken only when isJoin is true and companyInfo is non-null.
                // Otherwise the create route receives the on-screen name and code, plus whether
                // type equals "hr".
                if (info.isJoin && companyInfoModel != null) {
                    companyInfoModel.isBusinessLicenseJoin = true
                    companyInfoModel.licenseUrl = viewModel.licenseUrl
                    JoinCompanyActivity.start(this, companyInfoModel)
                } else {
                    val companyCodeInfo = CompanyCodeInfoModel(
                        binding.etCompanyName.getContent(),
                        binding.cntCode.getHint()
                    )
                    CreateCompanyActivity.startForLicense(
                        this,
                        viewModel.licenseUrl,
                        companyCodeInfo,
                        info.type == "hr",
                    )
                }
            }
        }
        viewModel.companyCodeInfoLive.observe(this) { info ->
            if (info != null) {
                binding.btnNext.text = "下一步"
                val socialCode = info.socialCode
                if (socialCode.isEmpty()) {
                    ToastUtils.showToast(this, "未识别出统一社会信用代码")
                    // setHint gets false for a recognized code and true for the placeholder text.
                    binding.cntCode.setHint("", false)
                    binding.cntCode.setHint("根据企业全称自动识别，无需您填写", true)
                    updateNextButtonEnabled()
                } else {
                    binding.gvCompanyInfo.visibility = View.VISIBLE
                    val companyName = info.companyName
                    if (companyName.isNotEmpty()) {
                        binding.etCompanyName.setContent(companyName)
                    }
                    binding.cntCode.setHint(socialCode, false)
                    updateNextButtonEnabled()
                }
            }
        }
        viewModel.clearSocialCodeLive.observe(this) {
            // Disables Next directly, without the full recheck.
            binding.btnNext.isEnabled = false
            binding.cntCode.setHint("根据企业全称自动识别，无需您填写", true)
        }
    }

    // Swallows back presses on this screen
    private class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * Enabled from construction with an empty body, so every back press is consumed and the
         * system back action never leaves this screen.
         */
        override fun handleOnBackPressed() {
        }
    }

    // Rounds the corners of the upload preview
    private class OutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Converts 8dp to pixels; at density 3.0 the radius is 24px.
            val radius = view.resources.displayMetrics.density * 8f
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

    companion object {
        /**
         * Length limit passed to the company-name InputDialog.
         */
        private const val MAX_LENGTH = 32
        private const val TITLE = "请输入企业全称"

        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            Intent(context, BusinessLicenseActivity::class.java)
                .let { context.startActivity(it) }
        }
    }
}
