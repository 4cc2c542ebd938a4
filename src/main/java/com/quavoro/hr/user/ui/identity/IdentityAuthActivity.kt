/*
 * Runs the identity-verification step of registration, where the user fills in name, region and ID
 * number, may pick an ID photo, and starts a camera face check. Field edits go to
 * IdentityAuthDialogAction handlers. Taps and the view model's observed results go to
 * IdentityAuthAction handlers, each picked by an integer code. The view model's identityEntity and
 * this activity's imageUri are the shared state that updateNextButtonState reads to decide whether
 * submitting is allowed. A granted camera permission is what starts the token request behind the
 * face check.
 */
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
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.hr.user.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentityAuthActivity : HRBaseActivity() {

    companion object {
        /**
         * The order matches the indices from regionToIndex, so regionList[regionToIndex(r)] gives
         * back r for each of the five names.
         */
        internal val regionList = arrayListOf("大陆", "香港", "澳门", "台湾", "其他")

        fun start(context: Context) {
            context.startActivity(Intent(context, IdentityAuthActivity::class.java))
        }
    }

    internal val viewModel: IdentityAuthVM by viewModels()
    internal val binding by viewBinding(HrLoginActivityIdentityAuthBinding::inflate)
    /**
     * Assigned in initData, so reading it before that call throws.
     */
    private lateinit var moreImageBtn: UIAlphaImageButton
    /**
     * Stays null until a photo is picked, and only ID types other than 0 need it before submit is
     * enabled.
     */
    internal var imageUri: Uri? = null
    /**
     * Tracking page that onResume logs its event against.
     */
    internal val dataTrack = DAHelper.DAPage().apply { pageName = "sfrz" }
    internal val pickImageLauncher = registerForActivityResult(
        SxsResultContract.PickImage()
    ) { result ->
        // The picked photo is uploaded when the identity is submitted.
        imageUri = result ?: return@registerForActivityResult
        binding.photoImage.load(result)
        updateNextButtonState()
    }
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Once the camera is granted, the face check starts straight away without a second tap.
            requestBioassayToken()
        } else {
            // A denied permission only shows this toast, and the face check is not started.
            showToast("需要相机权限才能进行人脸认证")
        }
    }

    override fun initData() {
        // The title bar's more button exists before its click handler is set below.
        moreImageBtn = binding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more)
        viewModel.initUIStateObserver()
        // An uploaded ID photo is followed by submitting the identity; a submitted identity moves on.
        viewModel.uploadImageResult.observe(this, IdentityAuthAction(this, 0))
        viewModel.identityAuthResult.observe(this, IdentityAuthAction(this, 4))
        // A face-check token opens the check page; without one the identity goes to manual review.
        viewModel.bioassayTokenResult.observe(this, IdentityAuthAction(this, 5))
        // An enabled callback with an empty body consumes back presses, so system back does not
        // leave this screen.
        onBackPressedDispatcher.addCallback {
        }
        // The logout listener holds only a weak reference, so it finishes the activity if it still
        // exists and does nothing once it has been collected.
        val activityRef = WeakReference(this)
        HrUserManager.addLogoutListener {
            activityRef.get()?.finish()
        }
        moreImageBtn.onClick(IdentityAuthAction(this, 6))
        binding.nameItem.setOnNextClickFunction(IdentityAuthDialogAction(this, 0))
        binding.addressItem.setOnNextClickFunction(IdentityAuthDialogAction(this, 1))
        binding.idNumberItem.setOnNextClickFunction(IdentityAuthDialogAction(this, 2))
        binding.photoImage.onClick(IdentityAuthAction(this, 7))
        binding.submitButton.onClick(IdentityAuthAction(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pad the root so its content stays clear of the system bars
        val decorView = binding.root
        // Insets are null before the view is attached. The post retries once after that and gives
        // up if they are still missing.
        if (decorView.rootWindowInsets == null) {
            decorView.post {
                if (decorView.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                val il = decorView.paddingLeft
                val ir = decorView.paddingRight
                // Left and right padding are kept, and only top and bottom take the system bar
                // insets, e.g. a 48 px status bar and 24 px navigation bar give top 48 and bottom
                // 24.
                decorView.setPadding(il, insets.top, ir, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val il = decorView.paddingLeft
            val ir = decorView.paddingRight
            decorView.setPadding(il, insets.top, ir, insets.bottom)
        }
        // Applies the same padding on later inset changes and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val il = v.paddingLeft
            val ir = v.paddingRight
            v.setPadding(il, insets.top, ir, insets.bottom)
            windowInsets
        }
        // Shows this screen as step 4 out of the user's total step count.
        binding.tipText.text = "身份认证(4/${HrUserManager.userInfo.totalStep})"
        // The default region is the name at index 0 of regionList.
        binding.addressItem.setContent("大陆")
        binding.contentGroup.visibility = View.GONE
        binding.submitButton.text = "开始人脸认证"
    }

    internal fun updateNextButtonState() {
        // ID type 0 needs only a name and an ID number. Any other type also needs a picked photo,
        // so with both fields filled but no photo the button stays disabled.
        binding.submitButton.isEnabled = if (isPersonalType()) {
            viewModel.identityEntity.name.isNotEmpty() && viewModel.identityEntity.idCardNo.isNotEmpty()
        } else {
            viewModel.identityEntity.name.isNotEmpty() && imageUri != null && viewModel.identityEntity.idCardNo.isNotEmpty()
        }
    }

    internal fun requestBioassayToken() {
        // Any failure while fetching the token shows its message as a toast.
        lifecycleScope.launchCatch(onError = { showToast(it.message) }) {
            viewModel.getBioassayToken()
        }
    }

    internal fun isPersonalType(): Boolean {
        return viewModel.identityEntity.idCardType == 0
    }

    internal fun uploadImg(imageUri: Uri?) {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                imageUri?.compressToFile(90)
            }
            // Covers both a null uri and a failed compression, and no upload is started in either
            // case.
            if (file == null) {
                showToast("选择图片失败，请重新选择上传")
                return@launch
            }
            binding.photoImage.load(imageUri)
            // Starts as a child of the outer coroutine, only after the preview has been loaded.
            launchCatch { viewModel.uploadImage(file) }
        }
    }

    internal fun regionToIndex(region: String): Int {
        // Unknown names fall back to 0, the same index as "大陆".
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
        // Logged on every resume, not only the first time the screen is shown.
        dataTrack.addEvent("Register", "hr_1000018")
    }

}
