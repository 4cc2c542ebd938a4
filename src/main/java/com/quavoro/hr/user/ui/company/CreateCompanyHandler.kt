package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View

import androidx.lifecycle.viewModelScope

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.hr.user.model.NewCompanyModel
import com.quavoro.hr.user.ui.dialog.CreateCompanyTipsDialog
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.launchCatchLazy

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.launch

/**
 * This uses the same dispatch pattern: type picks the branch, and params must match that branch's
 * cast.
 */
class CreateCompanyHandler(val activity: CreateCompanyActivity, val type: Int): (Any?) -> Any? {
    override fun invoke(params: Any?) {
        when (type) {
            0 -> {
                val view = params as View
                activity.daPage.track("Register", "hr_1000013", type = activity.typeDelegate.value)
                val file = activity.avatarFile
                // With no avatarFile, only the tracking event is sent.
                if (file != null) {
                    activity.viewBinding.uploadHint.visibility = View.GONE
                    val imageView = activity.viewBinding.logoImage
                    val imgLoader = imageView.context.imageLoader
                    // The local file is shown as a preview right away, while the upload runs
                    // separately.
                    val request = ImageRequest.Builder(imageView.context).apply {
                        data(file)
                        target(imageView)
                    }.build()
                    imgLoader.enqueue(request)
                    val viewModel = activity.viewModel
                    // This is a plain launch with no progress or error-tip handlers, unlike the
                    // other requests.
                    viewModel.viewModelScope.launch {
                        viewModel.uploadImage(file)
                    }
                }
            }
            1 -> {
                val text = params as CharSequence
                val viewModel = activity.viewModel
                val keyword = text.toString()
                val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    checkSensitiveWords(keyword, viewModel)
                }
                viewModel.onProgress(lazy)
                viewModel.onErrorTips(lazy)
                lazy.start()
            }
            2 -> {
                val view = params as View
                MoreOperationDialog(activity).show()
            }
            3 -> {
                val view = params as View
                activity.finishWithResult()
            }
            4 -> {
                val view = params as View
                activity.showTipsDialog(CreateCompanyProvider(activity, 6))
            }
            5 -> {
                val text = params as String? ?: return
                activity.viewModel.companyInfo.companyShortName = text
                activity.viewBinding.shortNameField.setContent(text)
                activity.viewBinding.nextButton.isEnabled = true
                activity.updateNextButtonState()
            }
            6 -> {
                val data = params as NewCompanyModel? ?: return
                val localUser = HrUserManager.userInfo
                // The stored company name comes from the short-name field, not from the response.
                localUser.companyName = activity.viewBinding.shortNameField.getContent()
                HrUserManager.saveToken(data.token)
                HrUserManager.userInfo.type = "master"
                // HR users go straight to PostJobActivity. Others see a tips dialog, which is
                // given provider 7 (that provider opens PostJobActivity). The registration event
                // is tracked only on this path.
                if (activity.isHrDelegate.value) {
                    activity.startActivity(Intent(activity, PostJobActivity::class.java))
                } else {
                    val dialog = CreateCompanyTipsDialog(activity, CreateCompanyProvider(activity, 7))
                    dialog.show()

                    activity.daPage.track("Register", "hr_1000014", data.uuid, type = activity.typeDelegate.value)
                }
            }
            7 -> {
                // This local type shadows the handler's own type property.
                val type = params as String
                activity.viewModel.companyInfo.companyFieldName = type
                activity.viewBinding.natureField.setContent(type)
                activity.updateNextButtonState()
            }
            else -> {
                // Every type outside 0 to 7 lands here and requires a View.
                val view = params as View
                activity.pickImageLauncher.launch(null)
            }
        }
    }
}
