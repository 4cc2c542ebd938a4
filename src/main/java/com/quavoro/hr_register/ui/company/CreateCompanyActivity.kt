/*
 * Collects the details needed to create a company and keeps them in the view model's companyInfo,
 * with a square logo that the user either picks and crops or has drawn from the short name. The
 * companion offers two ways to start the screen, and they differ in the license type and in where
 * the full name comes from. Every input handler writes to both its view and companyInfo, then
 * calls updateConfirmEnabled, which enables the confirm button only when all required fields and a
 * logo file exist. Picking a logo goes pickLauncher, then startCrop, then cropLauncher, then
 * onCropResult. The view model's LiveData results feed back into the form and into CompanyStore.
 */
package com.quavoro.hr_register.ui.company

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.quavoro.base.extension.registerForResult
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.extension.load
import com.quavoro.baselibrary.utils.ImageContracts
import com.quavoro.baselibrary.widget.OptionPicker
import com.quavoro.hr_register.BaseActivity
import com.quavoro.hr_register.model.CompanyCodeInfoModel
import com.quavoro.hr_register.ui.dialog.ChooseDialog
import com.quavoro.hr_register.ui.dialog.ConfirmBackDialog
import com.quavoro.hr_register.ui.dialog.ImagePickDialog
import com.quavoro.hr_register.ui.dialog.InputDialog
import com.quavoro.hr_register.ui.dialog.SuccessDialog
import com.quavoro.hr_register.ui.intern.PostJobActivity
import com.quavoro.ktutils.core.ColorUtils
import com.quavoro.ktutils.core.FileUtils
import com.quavoro.ktutils.core.ImageSaver
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.lazyInit
import com.quavoro.ktutils.view.setOnSingleClick
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch
import databinding.CreateCompanyBinding
import appcontext.AppContextHolder
import session.CompanyStore

class CreateCompanyActivity :
    BaseActivity<CreateCompanyBinding>() {

    /**
     * Extra keys and option lists are private, so the two start functions are the only way to
     * build an intent this screen understands.
     */
    companion object Launcher {
        private const val licenseUrlKey = "key_license_url"
        private const val companyInfoKey = "key_company_info"
        private const val isHrKey = "key_is_hr"
        private const val licenseTypeKey = "key_license_type"
        private const val companyNameKey = "key_company_name"
        /**
         * The picker shows these labels in list order, and the chosen label is stored as
         * companyInfo.scale exactly as written.
         */
        private val companySizes = arrayListOf(
            "少于15人",
            "15-50人",
            "50-150人",
            "150-500人",
            "500-2000人",
            "2000人以上"
        )
        private val companyTypes = arrayListOf(
            "国有企业",
            "民营企业",
            "股份制企业",
            "外资企业",
            "合作企业",
            "事业单位",
            "行政机关",
            "社会团体"
        )
        /**
         * These are opaque ARGB ints, and generateLogo picks one of the six at random as the logo
         * background.
         */
        private val colors = arrayListOf(
            0xFFA2BFEF.toInt(),
            0xFFB6E7CB.toInt(),
            0xFFF9CB9B.toInt(),
            0xFF9EA2EF.toInt(),
            0xFFFFC1C1.toInt(),
            0xFFE9B9F5.toInt()
        )

        /**
         * Starts the screen for a business license, carrying the full company info model, so the
         * full name and code come from that model.
         */
        fun startForLicense(context: Context, licenseUrl: String, bean: CompanyCodeInfoModel, isHr: Boolean) {
            val intent = Intent(context, CreateCompanyActivity::class.java)
            intent.putExtra(licenseUrlKey, licenseUrl)
            intent.putExtra(companyInfoKey, bean)
            intent.putExtra(licenseTypeKey, "business")
            intent.putExtra(isHrKey, isHr)
            context.startActivity(intent)
        }

        /**
         * Starts the screen for a non-business license with only a name, so companyCodeInfo stays
         * null and companyInfo.code is never set.
         */
        fun startForName(context: Context, licenseUrl: String, companyName: String, isHr: Boolean) {
            val intent = Intent(context, CreateCompanyActivity::class.java)
            intent.putExtra(licenseUrlKey, licenseUrl)
            intent.putExtra(companyNameKey, companyName)
            intent.putExtra(licenseTypeKey, "non-business")
            intent.putExtra(isHrKey, isHr)
            context.startActivity(intent)
        }
    }

    private val viewModel: CompanyViewModel by viewModels()
    /**
     * A missing extra becomes an empty string, which keeps the confirm button disabled, since
     * licenseUrl must be non-empty.
     */
    private val licenseUrl by lazyInit { intent.getStringExtra(licenseUrlKey).orEmpty() }
    private val licenseType by lazyInit { intent.getStringExtra(licenseTypeKey).orEmpty() }
    /**
     * This is null when the screen was started through startForName, and initData falls back to
     * companyName in that case.
     */
    private val companyCodeInfo by lazyInit {
        intent?.let { IntentCompat.getParcelableExtra(it, companyInfoKey, CompanyCodeInfoModel::class.java) }
    }
    private val companyName by lazyInit { intent?.getStringExtra(companyNameKey).orEmpty() }
    /**
     * Each option closes over its own label, so a tap writes that label to the size selector and
     * to companyInfo.scale before enabling is checked again.
     */
    private val sizePicker by lazyInit {
        OptionPicker(this).apply {
            companySizes.forEach { size ->
                addOption(size, textClickListener = {
                    binding.sizeSelector.setContent(size)
                    viewModel.companyInfo.scale = size
                    updateConfirmEnabled()
                })
            }
        }
    }
    private val typePicker by lazyInit {
        OptionPicker(this).apply {
            companyTypes.forEach { type ->
                addOption(type, textClickListener = {
                    binding.typeSelector.setContent(type)
                    viewModel.companyInfo.nature = type
                    updateConfirmEnabled()
                })
            }
        }
    }
    /**
     * When true, the welfare section is hidden, and a successful create opens PostJobActivity
     * instead of the success dialog.
     */
    private val isHr by lazyInit { intent.getBooleanExtra(isHrKey, false) }
    private lateinit var moreImageBtn: ImageButton
    /**
     * cropFile holds only the cropped output, while logoFile holds whichever logo was set last,
     * cropped or generated, and onDestroy deletes both.
     */
    private var cropFile: File? = null
    private var logoFile: File? = null
    // 接收UCrop裁剪结果
    private val cropLauncher = registerForResult { onCropResult(it) }

    // 使用 Contract 进行图片选择
    private val pickLauncher = registerForActivityResult(ImageContracts.GetImageContract()) { uri ->
        if (uri != null) startCrop(uri)
    }

    // UCrop配置
    private val cropOptions by lazy(LazyThreadSafetyMode.NONE) {
        // The 1:1 ratio matches the square logo that generateLogo draws, so both sources give the
        // same shape.
        UCrop.Options().apply {
            withAspectRatio(1f, 1f) // 强制正方形裁剪
            val toolbarColor = ContextCompat.getColor(this@CreateCompanyActivity, R.color.title_bar_background)
            setToolbarColor(toolbarColor)
            setStatusBarColor(toolbarColor)
            setActiveControlsWidgetColor(ColorUtils.getColor(R.color.accent))
            setToolbarWidgetColor(0xFF333333.toInt())
            setHideBottomControls(false) // 显示底部控制栏
        }
    }

    /**
     * moreImageBtn is a lateinit assigned in initData, so this method depends on initData having
     * run first, or the access at moreImageBtn throws.
     */
    override fun initViews() {
        bindViewModel(viewModel)
        observeViewModel()
        // 系统后退 -> 弹确认框
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.ivLogo.setOnSingleClick(::onLogoClick)
        // The dialog opens with the current short name, and its result is written to both the view
        // and companyInfo.companyShortName.
        binding.etShortName.setOnNextClickFunction {
            InputDialog(
                this,
                binding.etShortName.getContent(),
                "请输入企业简称",
                20,
                singleLine = true,
                listener = { words: String ->
                    binding.etShortName.setContent(words)
                    viewModel.companyInfo.companyShortName = words
                    updateConfirmEnabled()
                }
            ).show()
        }
        // ChooseDialog's value goes into companyInfo.field, even though the view is called
        // natureSelector, while nature is set by typePicker.
        binding.natureSelector.setOnNextClickFunction {
            ChooseDialog(this) { value: String ->
                binding.natureSelector.setContent(value)
                viewModel.companyInfo.field = value
                updateConfirmEnabled()
            }.show()
        }
        binding.sizeSelector.setOnNextClickFunction {
            sizePicker.show()
        }
        binding.typeSelector.setOnNextClickFunction {
            typePicker.show()
        }
        binding.btnConform.setOnSingleClick(::onConfirmClick)
        moreImageBtn.setOnSingleClick(::onMoreClick)
        // 自动生成logo按钮点击事件
        binding.tvAutoGenerated.setOnSingleClick(::onAutoGenerateClick)

    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.transparent(this)
        StatusBarUtils.lightMode(this)
        // generateLogo returns early if the short name is empty, leaving logoFile null and the
        // button disabled.
        generateLogo()
        binding.titleBar.backView().setOnSingleClick(::onTitleBackClick)
        binding.titleBar.apply {
            moreImageBtn = addRightIcon(com.quavoro.hr_register.R.drawable.ic_more)
        }
        // The welfare section is shown only for non-HR users.
        binding.llWelfare.visibility = if (!isHr) View.VISIBLE else View.GONE
        viewModel.companyInfo.apply {
            licenseUrl = this@CreateCompanyActivity.licenseUrl
            licenseType = this@CreateCompanyActivity.licenseType
            // The code info model takes priority over the plain name, and an empty model name
            // still becomes an empty full name through orEmpty.
            if (companyCodeInfo != null) {
                companyFullName = companyCodeInfo?.companyName.orEmpty()
                code = companyCodeInfo?.code.orEmpty()
            } else {
                companyFullName = companyName
            }
        }
        binding.etFullName.setContent(viewModel.companyInfo.companyFullName)
        // This first check runs after companyInfo gets the license fields and full name, so the
        // button state matches the prefilled data.
        updateConfirmEnabled()
    }

    override fun inflateBinding(): CreateCompanyBinding {
        return CreateCompanyBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 只做轻量清理
        if (!isChangingConfigurations) {
            Thread {
                clearTempFiles()
            }.start()
        }
    }

    private fun observeViewModel() {
        // A new short name from the view model replaces the typed one and turns the auto-generate
        // button back on.
        viewModel.shortNameLive.observe(this) { newShortName ->
            if (newShortName == null) return@observe
            viewModel.companyInfo.companyShortName = newShortName
            binding.etShortName.setContent(newShortName)
            binding.tvAutoGenerated.isEnabled = true
            updateConfirmEnabled()
        }
        // On success the short name is read back from the view rather than from companyInfo, and
        // the session role is set to master before navigating.
        viewModel.createResult.observe(this) {
            if (it == null) return@observe
            CompanyStore.session.companyShortName = binding.etShortName.getContent()
            CompanyStore.token = it.token
            CompanyStore.session.role = "master"
            if (isHr) PostJobActivity.start(this)
            else
                SuccessDialog(this) { finish() }.show()
        }
    }

    /**
     * All eight companyInfo fields must be non-empty and logoFile must be set; for example, a
     * filled form with no logo stays disabled.
     */
    private fun updateConfirmEnabled() {
        binding.btnConform.isEnabled = viewModel.companyInfo.run {
            companyShortName.isNotEmpty()
                    && companyFullName.isNotEmpty()
                    && logoFile != null
                    && field.isNotEmpty()
                    && scale.isNotEmpty()
                    && nature.isNotEmpty()
                    && licenseUrl.isNotEmpty()
                    && licenseType.isNotEmpty()
        }
    }

    private fun launchPicker() {
        pickLauncher.launch(null)
    }

    private fun onCropResult(result: ActivityResult) {
        // A cancelled crop has no data or no output uri, so it returns without changing the
        // current logo.
        val output = UCrop.getOutput(result.data ?: return) ?: return

        lifecycleScope.launch {
            val file = output.toFile()
            cropFile = file
            logoFile = file
            binding.ivLogo.setImageURI(output)
            binding.btnUploadLogo.isVisible = false
            updateConfirmEnabled()
        }
    }

    /**
     * Errors are printed instead of thrown, because this runs on a background thread after
     * destroy.
     */
    private fun clearTempFiles() {
        try {
            logoFile?.let { FileUtils.deleteFile(it) }
            cropFile?.let { FileUtils.deleteFile(it) }
        } catch (it: Throwable) {
            it.printStackTrace()
        }
    }

    /**
     * The callback is created enabled, so system back always shows the confirm dialog instead of
     * finishing right away.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ConfirmBackDialog(this@CreateCompanyActivity) {
                finish()
            }.showDialog()
        }
    }

    private fun onLogoClick(view: View) {
        launchPicker()
    }

    private fun startCrop(uri: Uri) {
        val tempDir = externalCacheDir ?: cacheDir
        // The timestamp gives each crop its own file name, so an earlier crop output is not
        // overwritten.
        val cropDest = File(tempDir, "crop_${System.currentTimeMillis()}.jpg")
        val intent = UCrop.of(uri, cropDest.toUri())
            .withOptions(cropOptions)
            .getIntent(this)
        cropLauncher.launch(intent)
    }

    /**
     * Draws a square logo sized 100dp: a random-colour background with the short name in white,
     * bold and centred, then saves it as a JPEG in the cache dir.
     */
    private fun generateLogo() {
        binding.etShortName.getContent().let { base ->
            if (base.isEmpty()) return
            // A name of up to three characters is drawn whole at 28 times scaledDensity. A longer
            // one is cut to its first four characters at 22: "ABCDEFG" becomes "ABCD".
            val text = if (base.length <= 3) base else base.substring(0, 4)
            val fontSize = if (base.length <= 3) {
                (AppContextHolder.context.resources.displayMetrics.scaledDensity * 28).toInt()
            } else {
                (AppContextHolder.context.resources.displayMetrics.scaledDensity * 22).toInt()
            }
            // At density 3 this gives (300 + 0.5).toInt() = 300 pixels per side.
            val length = (100 * AppContextHolder.context.resources.displayMetrics.density + 0.5f).toInt()
            // RGB_565 has no alpha channel, which does no harm because the rectangle fills the
            // whole bitmap.
            val bg = Bitmap.createBitmap(
                length,
                length,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bg)
            val paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                textSize = fontSize.toFloat()
                isFakeBoldText = true
                color = colors[(0 until colors.size).random()]
                textAlign = Paint.Align.CENTER
            }
            val fm = paint.fontMetrics
            // The baseline starts at the vertical centre (50dp), subtracts descent and adds half
            // the line height, so the glyphs sit near the middle.
            val baseline =
                (50 * AppContextHolder.context.resources.displayMetrics.density + 0.5f).toInt() - fm.descent + (fm.bottom - fm.top) / 2
            // The rectangle uses the paint's random background colour before the colour is
            // switched to white for the text.
            canvas.drawRect(0f, 0f, 100 * AppContextHolder.context.resources.displayMetrics.density, 100 * AppContextHolder.context.resources.displayMetrics.density, paint)
            paint.color = Color.WHITE
            canvas.drawText(
                text,
                50 * AppContextHolder.context.resources.displayMetrics.density,
                baseline,
                paint
            )
            val tempDir = externalCacheDir ?: cacheDir
            val file = File(tempDir, "create_${System.currentTimeMillis()}.jpg")
            val saved = ImageSaver.saveBitmapToFile(
                bg,
                file,
                Bitmap.CompressFormat.JPEG,
                80,
                false
            )
            // If saving fails, logoFile and the view are left as they were and only a toast is
            // shown.
            if (!saved) {
                ToastUtils.showToast(this@CreateCompanyActivity, "生成图片失败")
                return
            }
            binding.ivLogo.setImageBitmap(bg)

            // A generated logo replaces any cropped one as logoFile, but cropFile keeps its old
            // value for cleanup.
            logoFile = file
            binding.btnUploadLogo.isVisible = false
            updateConfirmEnabled()
        }
    }

    /**
     * A null file is ignored. Otherwise the upload button is hidden, the image is reloaded from
     * the file and the file is handed to the view model.
     */
    private fun showLogo(file: File?) {
        if (file == null) return
        binding.btnUploadLogo.visibility = View.GONE
        binding.ivLogo.load(file)
        viewModel.setLogoFile(file)
    }

    /**
     * Confirm only passes the current logoFile to showLogo, and the button is enabled only when
     * logoFile is non-null.
     */
    private fun onConfirmClick(view: View) {
        showLogo(logoFile)
    }

    private fun onMoreClick(view: View) {
        ImagePickDialog(this@CreateCompanyActivity).showDialog()
    }

    // 点击事件处理函数
    private fun onAutoGenerateClick(view: View) {
        generateLogo()
    }

    /**
     * This shows the same confirmation as system back, so both exits need the user to confirm.
     */
    private fun onTitleBackClick(view: View) {
        ConfirmBackDialog(this) {
            finish()
        }.showDialog()
    }
}
