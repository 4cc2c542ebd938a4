/*
 * Screen where the user picks a photo for manual identity review and then submits it. `start`
 * passes in the identity entity. A tap on the photo opens the picker, and `uploadImg` compresses
 * the chosen image off the main thread, shows it and hands the file to `ManualReviewVM`. The
 * submit button unlocks once the view model reports an upload, and submitting sends the
 * authentication request, whose result goes to `ManualReviewAction`.
 */
package com.quavoro.hr.user.ui.identity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.SxsResultContract
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.databinding.HrLoginActivityManualReviewBinding
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.jpeg.compressToFile
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualReviewActivity : HRBaseActivity() {

    companion object {
        fun start(context: Context, identityEntity: IdentityEntity) {
            // Stores the entity under "key_identity_entity", so `putExtra` needs `IdentityEntity`
            // to be Parcelable or Serializable.
            context.startActivity(Intent(context, ManualReviewActivity::class.java).putExtra("key_identity_entity", identityEntity))
        }
    }

    /**
     * Set from every picker result, including null when the pick is cancelled.
     */
    internal var imageUri: Uri? = null

    internal val binding by viewBinding(HrLoginActivityManualReviewBinding::inflate)
    /** The identity to review, handed on by IdentityAuthActivity. */
    internal val lazyAction = lazy(LazyThreadSafetyMode.NONE, IdentityActivityInitializer(this, 1))
    @Suppress("UNCHECKED_CAST")
    internal val viewModel by viewModels<ManualReviewVM> { IdentityActivityInitializer(this, 0).invoke() as ViewModelProvider.Factory }
    private val extras by lazy(LazyThreadSafetyMode.NONE) { intent.extras }
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    internal val pickImageLauncher =
        registerForActivityResult(SxsResultContract.PickImage()) { uri ->
            imageUri = uri
            uploadImg(uri)
        }

    override fun initData() {
        viewModel.initUIStateObserver()
        // Nothing here disables the button again after the first successful upload.
        viewModel.imageUploaded.observe(this) { binding.submitButton.isEnabled = true }
        viewModel.authResult.observe(this, ManualReviewAction(this, 3))
        binding.photoImage.onClick { pickImageLauncher.launch(null) }
        binding.submitButton.onClick { viewModel.sendIdentityAuth() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val root = binding.root
        // Pad the root by the top and bottom system bar insets
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Reapplies padding on every inset change and returns the insets unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }
        binding.titleBar.addBackButton().onClick { finish() }
    }

    internal fun uploadImg(uri: Uri?) {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // Quality 90. A null URI skips compression and yields null.
                uri?.compressToFile(90)
            }
            // Covers both a cancelled pick and a failed compression: a toast is shown and nothing
            // is uploaded.
            if (file == null) {
                showToast("选择图片失败，请重新选择上传")
                return@launch
            }
            // The preview loads the original URI, not the compressed file.
            binding.photoImage.load(uri)
            viewModel.uploadImage(file)
        }
    }

}
