/*
 * Screen where a user enters a new company's details and a logo before submitting. initView pads
 * the root view for the system bars, draws a default logo from the short name and fills the view
 * model's companyInfo from lazily provided launch values. initData wires LiveData observers and
 * click actions, each handed to a CreateCompanyHandler or CreateCompanyProvider picked by an int
 * index. The submit button stays disabled until updateSubmitState finds every required companyInfo
 * field filled and avatarFile set; generateAvatar and loadCorpPicture both set avatarFile and then
 * re-run that check.
 */
package com.quavoro.hr.user.ui.company

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.registerStartActivityForResult
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivityCompanyInfoBinding
import com.quavoro.hr.user.model.CompanyCodeInfoModel
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.saveToFile
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.spToPx
import com.quavoro.ktutils.view.onClick
import java.io.File
import kotlin.random.Random

class CreateCompanyActivity : HRBaseActivity() {

    /**
     * Holds companyInfo, the data updateSubmitState checks, and the LiveData observed in initData.
     */
    internal val viewModel by viewModels<CreateCompanyVM>()

    internal val viewBinding by viewBinding(HrLoginActivityCompanyInfoBinding::inflate)

    internal val daPage = DAHelper.DAPage().apply { pageName = "xzqy" }

    /**
     * Each lazy value is computed on first read by a CreateCompanyProvider with its index;
     * LazyThreadSafetyMode.NONE does no locking, so reads off the main thread are unsynchronized.
     */
    internal val initialLicenseUrl by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 0))

    internal val initialLicenseType by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 5))

    internal val trackSource by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 8))

    internal val companyCodeInfo by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 9))

    internal val initialCompanyFullName by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 10))

    internal val isWelfareHidden by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 11))

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so both
     * launchers are registered during construction; results go to a CreateCompanyResultCallback
     * with index 0 or 1.
     */
    internal val corpPictureLauncher = registerStartActivityForResult { CreateCompanyResultCallback(this, 0).onActivityResult(it) }
    internal val pickImageLauncher =
        registerForActivityResult(SxsResultContract.PickImage()) { CreateCompanyResultCallback(this, 1).onActivityResult(it) }

    internal val pictureSourceDialog by lazy(LazyThreadSafetyMode.NONE, CreateCompanyProvider(this, 12))

    // Asks for confirmation before leaving, since the entered data is not kept
    internal val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The provider only runs from the dialog's primary button; cancelling keeps the user
            // on this page.
            showBackConfirmDialog(CreateCompanyProvider(this@CreateCompanyActivity, 13))
        }
    }

    /**
     * Assigned in initData; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var moreImageBtn: UIAlphaImageButton

    /**
     * Set by loadCorpPicture from the picked Uri's path.
     */
    var pickedFile: File? = null

    /**
     * The logo image; while null, updateSubmitState keeps the submit button disabled.
     */
    var avatarFile: File? = null

    override fun initData() {
        // The title bar's more button exists before its click handler is set below.
        moreImageBtn = viewBinding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)
        viewModel.initUIStateObserver()
        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // started and are removed on destroy.
        viewModel.sensitiveWordsResult.observe(this, CreateCompanyHandler(this, 5))
        viewModel.createResult.observe(this, CreateCompanyHandler(this, 6))

        // With an enabled callback tied to this activity, system back shows the confirm dialog
        // instead of finishing at once.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        viewBinding.avatarImage.onClick(CreateCompanyHandler(this, 8))

        // Each row's next action runs the provider with index 1 to 4.
        viewBinding.contentItem2.setOnNextClickFunction { CreateCompanyProvider(this, 1).invoke() }
        viewBinding.contentItem4.setOnNextClickFunction { CreateCompanyProvider(this, 2).invoke() }
        viewBinding.contentItem5.setOnNextClickFunction { CreateCompanyProvider(this, 3).invoke() }
        viewBinding.contentItem3.setOnNextClickFunction { CreateCompanyProvider(this, 4).invoke() }

        viewBinding.submitButton.onClick(CreateCompanyHandler(this, 0))
        moreImageBtn.onClick(CreateCompanyHandler(this, 2))
        viewBinding.actionText.onClick(CreateCompanyHandler(this, 3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        val rootView = viewBinding.root
        // Applies only the top and bottom system bar insets, keeping the current left and right
        // padding.
        fun updatePadding() {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootView.setPadding(rootView.paddingLeft, insets.top, rootView.paddingRight, insets.bottom)
        }

        // rootWindowInsets is null until the view is attached; post retries later, and the second
        // check skips the update if still unattached.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                if (rootView.rootWindowInsets == null) return@post
                updatePadding()
            }
        } else {
            updatePadding()
        }
        // Reapplies the padding whenever insets change later; returning windowInsets unconsumed
        // lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        // Reads contentItem2; if it is empty here, no logo is drawn and avatarFile stays null.
        generateAvatar()

        viewBinding.titleBar.addBackButton().onClick(CreateCompanyHandler(this, 4))

        viewBinding.welfareLayout.welfareText.text = "与奖励还差一步"
        // The casts here and below throw ClassCastException if a provider returns another type or,
        // for the non-null casts, null.
        viewBinding.welfareLayout.root.isGone = isWelfareHidden as Boolean

        viewModel.companyInfo.apply {
            licenseUrl = initialLicenseUrl as String
            licenseType = initialLicenseType as String
            // companyCodeInfo wins when present: name and code both come from it, with null fields
            // turned into empty strings; otherwise only the full name is set.
            if (companyCodeInfo != null) {
                companyFullName = (companyCodeInfo as CompanyCodeInfoModel?)?.companyName.orEmpty()
                code = (companyCodeInfo as CompanyCodeInfoModel?)?.code.orEmpty()
            } else {
                companyFullName = initialCompanyFullName as String
            }
            viewBinding.contentItem1.setContent(companyFullName)
        }

        // Checks the submit button once all initial values are in place.
        updateSubmitState()
    }

    internal fun showBackConfirmDialog(onConfirm: () -> Any?) {
        val dialog = TipsCommonDialog(this)
        dialog.setTitleText("提示")
        dialog.setMessage("返回后本页编辑信息将不会保存，是否返确认返回上一步")
        dialog.setCancelButton("取消")
        dialog.setPrimaryButton(listener = { onConfirm() })
        dialog.show()
    }

    // Draws the first characters of the short name on a random colour as the default logo
    internal fun generateAvatar() {
        var content = viewBinding.contentItem2.getContent()
        if (content.isEmpty()) {
            return
        }
        val textSize: Int
        // Up to three characters are drawn at 28sp; longer names are cut to four at 22sp, so
        // "ABCDE" becomes "ABCD" while "ABCD" stays whole.
        if (content.length <= 3) {
            textSize = spToPx(28)
        } else {
            content = content.substring(0, 4)
            textSize = spToPx(22)
        }
        // A 100dp square RGB_565 bitmap, which has no alpha channel.
        val bitmap = Bitmap.createBitmap(100.dpToPx(this), 100.dpToPx(this), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = textSize.toFloat()
        paint.isFakeBoldText = true
        // Both ends are inclusive, giving one of the six AVATAR_COLORS indices.
        val colorIndex = (0..5).random(Random)
        paint.color = AVATAR_COLORS[colorIndex]
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = paint.fontMetrics
        // Example: with 50dp = 150px, descent 7, top -30 and bottom 8, baseline is 143 and textY
        // is 19 + 143 = 162.
        val baseline = 50.dpToPx(this) - fontMetrics.descent
        val textY = (fontMetrics.bottom - fontMetrics.top) / 2 + baseline
        // The background is filled with the random colour before the paint turns white; swapping
        // the steps would draw text and background in one colour.
        canvas.drawRect(0f, 0f, 100.dpToPxFloat(this), 100.dpToPxFloat(this), paint)
        paint.color = Color.WHITE
        canvas.drawText(content, 50.dpToPxFloat(this), textY, paint)
        // Falls back to internal cacheDir when no external cache exists; the millisecond timestamp
        // keeps names apart between calls.
        val file = File(externalCacheDir ?: cacheDir, "create_" + System.currentTimeMillis() + ".jpg")
        // On a failed save nothing is shown and avatarFile keeps its previous value.
        if (!bitmap.saveToFile(file, Bitmap.CompressFormat.JPEG, 80, false)) {
            showToast("生成图片失败")
            return
        }
        viewBinding.avatarImage.setImageBitmap(bitmap)
        avatarFile = file
        viewBinding.logoImage.visibility = View.GONE
        updateSubmitState()
    }

    internal fun finishWithResult() {
        // The caller gets RESULT_OK with no data Intent.
        setResult(RESULT_OK)
        finish()
    }

    internal fun updateSubmitState() {
        val info = viewModel.companyInfo
        // All seven companyInfo strings must be non-empty and avatarFile set; any single empty
        // field keeps the button disabled.
        viewBinding.submitButton.isEnabled = info.companyShortName.isNotEmpty() && info.companyFullName.isNotEmpty() &&
                avatarFile != null && info.field.isNotEmpty() && info.scale.isNotEmpty() &&
                info.nature.isNotEmpty() && info.licenseUrl.isNotEmpty() && info.licenseType.isNotEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // File cleanup runs on a new plain thread, so disk work does not hold up destroy.
        Thread(CreateCompanyFileCleaner(this)).start()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including each return from the picture screens.
        daPage.addEvent("Register", "hr_1000012", from = trackSource as String)
    }

    companion object {
        val SCALE_OPTIONS = arrayListOf("少于15人", "15-50人", "50-150人", "150-500人", "500-2000人", "2000人以上")
        val COMPANY_NATURE_OPTIONS =
            arrayListOf("国有企业", "民营企业", "股份制企业", "外资企业", "合作企业", "事业单位", "行政机关", "社会团体")
        /**
         * ARGB colours written as signed ints; the six entries match the 0..5 range in
         * generateAvatar.
         */
        val AVATAR_COLORS = arrayListOf(-6111249, -4790325, -406629, -6380817, -15935, -1459723)
    }
}
