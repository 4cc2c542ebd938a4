/*
 * Hosts a company certification screen where the user picks a certificate image, fills in a
 * certification item and submits both. The picked image URI and the item's content together
 * control the submit button through updateNextButtonState, which both the picker callback and the
 * sensitive-word observer call. Clicks go to EnterpriseCertificationAction and CompanyFunction
 * objects built from this activity and an integer, and those objects use its internal members.
 * uploadImg compresses the image off the main thread, swaps the content group for the action text,
 * previews the image and hands the file to the view model.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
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
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivityEnterpriseCertificationBinding
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.ktutils.view.onClick
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnterpriseCertificationActivity : HRBaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding by viewBinding(HrLoginActivityEnterpriseCertificationBinding::inflate)
    private lateinit var moreImageBtn: UIAlphaImageButton

    /**
     * Set only by the image picker here, and it is half of the submit button's enabling condition.
     */
    internal var imageUri: Uri? = null
    internal val viewModel: EnterpriseCertificationVM by viewModels()
    internal val pickImageLauncher =
        registerForActivityResult(SxsResultContract.PickImage()) { uris ->
            val uri = uris ?: return@registerForActivityResult
            imageUri = uri
            updateNextButtonState()
        }

    /**
     * Enabled from creation with an empty handler, so once it is registered in initData every back
     * press is consumed and the activity stays open.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //拦截返回键
        }
    }
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "qyrz"
    }

    override fun initData() {
        // The title bar's more button exists before its click handler is set below.
        moreImageBtn = binding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)
        viewModel.initUIStateObserver()
        viewModel.sensitiveWordResult.observe(this) {
            // Null or empty words are ignored, so a blank check result never clears the item's
            // current content.
            if (it.isNullOrEmpty()) return@observe
            binding.certificationItem.setContent(it)
            updateNextButtonState()
        }
        // The company lookup after the upload decides between joining the company and creating it.
        viewModel.companyInfo.observe(this, EnterpriseCertificationAction(this, 6))
        // The listener holds only a weak reference, and an activity that is collected or already
        // destroyed is skipped rather than finished again.
        val activityRef = WeakReference(this)
        HrUserManager.addLogoutListener { activityRef.get()?.takeIf { !it.isDestroyed }?.finish() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        moreImageBtn.onClick(EnterpriseCertificationAction(this, 2))
        // The tip offers the business licence upload instead.
        binding.tipText.onClick(EnterpriseCertificationAction(this, 3))
        binding.certificateImage.onClick(EnterpriseCertificationAction(this, 4))
        // Unlike the other handlers, this one builds a fresh CompanyFunction on each click and
        // invokes it at once.
        binding.certificationItem.setOnNextClickFunction { CompanyFunction(this, 1).invoke() }
        binding.submitButton.onClick(EnterpriseCertificationAction(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = binding.root
        if (root.rootWindowInsets == null) {
            // Insets are only available once the view is attached
            root.post {
                // If the view is still detached when the posted block runs, padding is left as it
                // is.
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
        // Later inset changes rerun the same padding, and returning windowInsets unconsumed passes
        // them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        binding.certificateImage.apply {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    (view ?: return).apply {
                        // DEFAULT_INDEX gives zero for the left and top edges, so the rounded rect
                        // covers the whole view with 5 dp corners that clipToOutline applies to
                        // the image.
                        outline?.setRoundRect(
                            DEFAULT_INDEX,
                            DEFAULT_INDEX,
                            this.width,
                            this.height,
                            5.dpToPxFloat(this@EnterpriseCertificationActivity)
                        )
                    }
                }
            }

        }
    }

    internal fun updateNextButtonState() {
        binding.submitButton.apply {
            // Both conditions must hold: a picked image with empty item content keeps the button
            // disabled.
            isEnabled =
                imageUri != null && binding.certificationItem.getContent().isNotEmpty()
        }
    }

    internal fun uploadImg(uri: Uri?, companyName: String) {
        // lifecycleScope cancels this work if the activity is destroyed during compression.
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                uri?.compressToFile(90)
            }
            // A null uri and a failed compression both give null and end here with a toast, before
            // any view changes.
            if (file == null) {
                showToast("选择图片失败，请重新选择上传")
                return@launch
            }
            // 开始上传
            binding.contentGroup.visibility = View.GONE
            binding.actionText.visibility = View.VISIBLE
            val imageView = binding.certificateImage
            // The preview loads from the original uri rather than the compressed file and is only
            // enqueued, so it runs alongside the upload.
            SingletonImageLoader.get(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                    .build()
            )
            viewModel.uploadImage(companyName, file)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the image picker.
        daPage.addEvent("Register", "hr_1000007")
    }
}
