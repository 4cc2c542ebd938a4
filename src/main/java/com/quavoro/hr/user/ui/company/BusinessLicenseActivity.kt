/*
 * Lets the user pick a business license image, compresses it off the main thread, previews it and
 * passes the compressed file to the view model for upload. The view model's observed results and
 * the page's clicks all go to BusinessLicenseHandler instances, each built with an integer
 * selector, so the handling logic lives in that class. updateSubmitEnabled gates the submit button
 * on three values. The page finishes itself when a logout is reported and ignores back presses.
 */
package com.quavoro.hr.user.ui.company

import android.graphics.Color
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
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
import com.quavoro.hr.user.R
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.ktutils.view.onClick
import com.quavoro.hr.user.databinding.HrLoginActivityUploadBusinessLicenseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class BusinessLicenseActivity : HRBaseActivity() {

    val viewBinding by viewBinding(HrLoginActivityUploadBusinessLicenseBinding::inflate)

    val viewModel: BusinessLicenseVM by viewModels()
    /**
     * Assigned in initData but read in initView, so initData must run first or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moreImageBtn: UIAlphaImageButton

    /**
     * Records a page event on every onResume.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "qyrz" }

    /**
     * Registered as a field initializer so registration happens before the activity starts; a null
     * uri from a cancelled pick is ignored.
     */
    val pickImageLauncher = registerForActivityResult(SxsResultContract.PickImage()) { uri ->
        if (uri != null) {
            uploadImg(uri)
        }
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        // The listener captures only a weak reference, so it holds no strong reference to the
        // activity; the isDestroyed check skips finishing an already destroyed one.
        val activityRef = WeakReference(this)
        HrUserManager.addLogoutListener {
            activityRef.get()?.let { activity -> if (!activity.isDestroyed) activity.finish() }
        }
        // A failed upload or recognition, or a failed code lookup, leaves submit disabled.
        viewModel.identificationResult.observe(this, BusinessLicenseHandler(this, 5))
        viewModel.errorEvent.observe(this, BusinessLicenseHandler(this, 5))
        // A name that passed the sensitive-word check is filled in and its credit code looked up.
        viewModel.sensitiveWordCheck.observe(this, BusinessLicenseHandler(this, 2))
        viewModel.companyCodeInfo.observe(this, BusinessLicenseHandler(this, 4))
        // The company query decides between joining the company and creating it.
        viewModel.companyInfo.observe(this, BusinessLicenseHandler(this, 3))
        // Passing this as the lifecycle owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Clicks use the same handler class as the observers, told apart by selector; selector 0
        // is the submit button.
        moreImageBtn.onClick(BusinessLicenseHandler(this, 6))
        viewBinding.hintText.onClick(BusinessLicenseHandler(this, 7))
        viewBinding.licenseImage.onClick(BusinessLicenseHandler(this, 8))
        viewBinding.submitButton.onClick(BusinessLicenseHandler(this, 0))

        viewBinding.nameItem.setOnNextClickFunction {
            CompanyFunction(this, 0).invoke()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets.
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the padding is deferred with
        // post; if the view is still unattached then, nothing is applied and the listener below
        // handles later insets.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
        moreImageBtn = viewBinding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)
        viewBinding.licenseImage.clipToOutline = true
        viewBinding.licenseImage.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                // The radius is recomputed on each outline request, and clipToOutline above makes
                // the image clip to this rounded rectangle.
                val cornerRadius = 5.dpToPxFloat(this@BusinessLicenseActivity)
                outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the image picker also resumes the page, so this event is recorded again.
        daPage.addEvent("Register", "hr_1000007")
    }

    private fun uploadImg(uri: Uri) {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // Compression runs on the IO dispatcher with quality 90; a null result means no
                // usable file.
                uri.compressToFile(90)
            }
            if (file == null) {
                showToast("选择图片失败，请重新选择上传")
                return@launch
            }
            // The UI switches only once a file exists; the preview loads the original uri, while
            // the upload gets the compressed file.
            viewBinding.secondGroup.visibility = View.GONE
            viewBinding.nextText.visibility = View.VISIBLE
            viewBinding.licenseImage.load(uri)
            viewModel.uploadImage(file)
        }
    }

    /**
     * Constructed enabled, so it intercepts every back press while registered.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Back presses are consumed without leaving the page.
        override fun handleOnBackPressed() {
        }
    }

    fun updateSubmitEnabled() {
        // All three must be non-empty; the company item is checked by its hint, not its content.
        // Example: image uploaded and name entered but empty company hint leaves submit disabled.
        viewBinding.submitButton.isEnabled =
            viewModel.imagePath.isNotEmpty()
                    && viewBinding.nameItem.getContent().isNotEmpty()
                    && viewBinding.companyItem.getHint().isNotEmpty()
    }

    companion object
}
