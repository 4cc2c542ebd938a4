/*
 * Lets the user pick a business licence image and enter the company's full name, then uploads both
 * and opens the next company page based on the result. The picked image lives in imageUri, set
 * only by the image picker callback. The name lives in the input widget, which is filled by an
 * observer of the view model's companyName. Both values gate the next button and are checked again
 * in onNextClicked. Once the image is copied to a file on an IO thread, the view model uploads it;
 * its companyInfo result sends the user to either the join page or the create page.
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
import com.quavoro.baselibrary.extension.load
import com.quavoro.baselibrary.utils.ImageContracts
import com.quavoro.hr_register.BaseActivity
import com.quavoro.hr_register.R
import com.quavoro.hr_register.ui.dialog.ImagePickDialog
import com.quavoro.hr_register.ui.dialog.InputDialog
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.onClick
import appcontext.AppContextHolder
import databinding.ActivityEnterpriseCertificationBinding
import event.PageCloseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 企业认证页
 */
class EnterpriseCertificationActivity : BaseActivity<ActivityEnterpriseCertificationBinding>() {

    companion object {
        /**
         * Passes no extras, because this screen gathers all of its state itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EnterpriseCertificationActivity::class.java))
        }
    }

    private val viewModel: EnterpriseCertificationViewModel by viewModels()
    /**
     * Null means no image has been picked yet; a cancelled pick never resets it, so an earlier
     * choice survives.
     */
    private var imageUri: Uri? = null

    // 标题栏更多按钮
    private lateinit var moreButton: ImageButton

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires; a null uri (a cancelled pick) changes nothing on
     * screen.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ImageContracts.GetImageContract()) { uri: Uri? ->
            uri?.let {
                imageUri = it
                // 加载并显示选中的图片
                binding.ivUploadBg.load(it)
                // 隐藏 gvUpload
                binding.gvUpload.visibility = View.GONE
                // 显示"重新上传"按钮
                binding.tvRetryUpload.visibility = View.VISIBLE
                updateNextButton()
            }
        }

    /**
     * Enabled from the start, and its empty body consumes the back press. The page then leaves
     * only through the licence shortcut or the page close event.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回键
        }
    }

    override fun inflateBinding(): ActivityEnterpriseCertificationBinding {
        return ActivityEnterpriseCertificationBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarDark(this)
        // moreButton is lateinit and initData attaches its click handler, so this assignment must
        // run first or that access throws.
        moreButton = binding.toolbar.addRightImageButton(R.drawable.ic_more)

        // 设置上传区域图片的圆角
        setupRoundedCorners()
    }

    /**
     * 设置圆角效果
     */
    private fun setupRoundedCorners() {
        // 圆角半径：5dp
        binding.ivUploadBg.apply {
            clipToOutline = true
            // The rounded rectangle is rebuilt from the view's current size; the radius is 5 times
            // the density, so a density of 3 gives 15 px corners.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.let {
                        outline?.setRoundRect(
                            0,
                            0,
                            it.width,
                            it.height,
                            5 * AppContextHolder.getContext().resources.displayMetrics.density
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        bindViewModel(viewModel)
        observeViewModel()

        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher
            .addCallback(this, backPressCallback)

        // 事件绑定
        moreButton.onClick { onHelpClicked(it) }
        binding.tvHaveLicense.onClick { onHaveLicenseClicked(it) }
        binding.ivUploadBg.onClick { onUploadAreaClicked(it) }
        // The dialog never writes to the input directly: a non-empty value goes to the view model,
        // and the companyName observer copies it back and refreshes the button. An empty value is
        // ignored, so the name cannot be cleared this way.
        binding.companyNameInput.setOnNextClickFunction {
            val currentText = binding.companyNameInput.getContent()
            InputDialog(
                context = this,
                defaultValue = currentText,
                hint = "请输入企业全称",
                maxLength = 32,
                showCount = true
            ) { newValue ->
                if (newValue.isNotEmpty()) {
                    viewModel.setCompanyName(newValue.toString())
                }
            }.show()
        }
        binding.btnNext.onClick { onNextClicked(it) }
    }

    /**
     * 更新下一步按钮状态
     */
    private fun updateNextButton() {
        // 选了图片，输入了企业名称，才能点击下一步按钮
        val hasImage = imageUri != null
        // Reads the name from the widget rather than the view model, so it matches what the user
        // sees.
        val hasCompanyName = binding.companyNameInput.getContent().isNotEmpty()
        binding.btnNext.isEnabled = hasImage && hasCompanyName
    }

    /**
     * 启动图片选择器
     */
    private fun launchImagePicker() {
        imagePickerLauncher.launch(null)
    }

    /**
     * 上传区域点击事件
     */
    private fun onUploadAreaClicked(view: View) {
        launchImagePicker()
    }

    /**
     * 更多按钮点击事件
     */
    private fun onHelpClicked(view: View) {
        // 显示图片选择对话框
        val dialog = ImagePickDialog(this)
        dialog.show()
    }

    /**
     * 已有营业执照点击事件
     */
    private fun onHaveLicenseClicked(view: View) {
        // No state is passed on; the zero transition suppresses the animation, and finish removes
        // this page so back from the licence page will not return here.
        BusinessLicenseActivity.start(this)
        // 取消页面切换动画
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * 下一步按钮点击事件
     */
    private fun onNextClicked(view: View) {
        // Repeats the button's gating checks as a guard, showing a specific toast for each missing
        // input.
        val uri = imageUri
        if (uri == null) {
            ToastUtils.show(this, "请先上传营业执照")
            return
        }

        val companyName = binding.companyNameInput.getContent()
        if (companyName.isEmpty()) {
            ToastUtils.show(this, "请输入企业全称")
            return
        }

        // 上传图片
        uploadImg(uri, companyName)
    }

    /**
     * 关闭当前页面
     */
    private fun onCloseClicked() {
        finish()
    }

    /**
     * 上传图片
     */
    private fun uploadImg(uri: Uri, companyName: String) {
        // lifecycleScope cancels the upload if the activity is destroyed. The conversion runs on
        // IO, and the code then resumes on the main thread for the view updates.
        lifecycleScope.launch {
            // 将 Uri 转换为 File
            val file = withContext(Dispatchers.IO) {
                loadImageToFile(uri)
            }

            // On failure only a toast appears and no upload starts; the user can pick again.
            if (file == null) {
                ToastUtils.show(this@EnterpriseCertificationActivity, "选择图片失败，请重新选择上传")
                return@launch
            }

            // 隐藏 gvUpload，显示"重新上传"按钮
            binding.gvUpload.visibility = View.GONE
            binding.tvRetryUpload.visibility = View.VISIBLE
            // 显示选中的图片
            binding.ivUploadBg.load(uri)

            // 调用 ViewModel 上传
            viewModel.uploadLicense(file, companyName)
        }
    }

    private fun observeViewModel() {
        // 观察企业名称
        viewModel.companyName.observe(this) { name ->
            name?.let {
                binding.companyNameInput.setContent(it)
                updateNextButton()
            }
        }

        // 观察企业信息（用于跳转）
        viewModel.companyInfo.observe(this) { model ->
            model?.let {
                // An existing company with non-null info goes to the join page, marked as not
                // joined by licence and carrying the view model's licenseUrl. Anything else, for
                // example exists true but companyInfo null, goes to the create page, where
                // createNew is true only when companyType equals "hr".
                val companyInfo = it.companyInfo
                if (it.exists && companyInfo != null) {
                    // 跳转到加入企业页
                    companyInfo.isBusinessLicenseJoin = false
                    companyInfo.licenseUrl = viewModel.licenseUrl
                    JoinCompanyActivity.start(this, companyInfo)
                } else {
                    // 跳转到创建企业页
                    val companyName = binding.companyNameInput.getContent()
                    CreateCompanyActivity.start(
                        activity = this,
                        licenseUrl = viewModel.licenseUrl,
                        companyName = companyName,
                        createNew = it.companyType == "hr"
                    )
                }
            }
        }

        // 收到关闭通知时关闭当前页面
        PageCloseEvent.register {
            onCloseClicked()
        }
    }
}
