/*
 * Handles create-company screen events, with one branch per instance selected by type. Branch 0
 * previews the chosen avatar file with Coil and uploads it in the view model scope. Branches 5 and
 * 7 store a picked value in viewModel.companyInfo and its row, then call updateSubmitState. Branch
 * 6 consumes the creation result by saving the returned token, marking the local user as master,
 * and then either opening job posting or showing a tips dialog. Back and dialog actions are
 * delegated to CreateCompanyProvider instances.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View

import androidx.lifecycle.viewModelScope

import coil3.SingletonImageLoader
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

class CreateCompanyHandler(val activity: CreateCompanyActivity, val type: Int): (Any?) -> Unit {
    override fun invoke(params: Any?) {
        when (type) {
            0 -> {
                val view = params as View
                activity.daPage.addEvent("Register", "hr_1000013", from = activity.trackSource as String)
                val file = activity.avatarFile
                // Nothing happens without an avatar file. The logo placeholder is hidden so that
                // the loaded image shows in avatarImage.
                if (file != null) {
                    activity.viewBinding.logoImage.visibility = View.GONE
                    val imageView = activity.viewBinding.avatarImage
                    val imgLoader = SingletonImageLoader.get(imageView.context)
                    val request = ImageRequest.Builder(imageView.context).apply {
                        data(file)
                        target(imageView)
                    }.build()
                    imgLoader.enqueue(request)
                    val viewModel = activity.viewModel
                    // The upload runs as a plain launch, apart from the preview request, and has
                    // no progress or error listeners, unlike branch 1.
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
                // The confirm dialog gets a provider of type 6, whose action finishes the
                // activity.
                activity.showBackConfirmDialog(CreateCompanyProvider(activity, 6))
            }
            5 -> {
                val text = params as String? ?: return
                activity.viewModel.companyInfo.companyShortName = text
                activity.viewBinding.contentItem2.setContent(text)
                activity.updateSubmitState()
            }
            6 -> {
                val data = params as NewCompanyModel? ?: return
                val localUser = HrUserManager.userInfo
                // The local user's company name is taken from the short-name row, which branch 5
                // fills.
                localUser.companyName = activity.viewBinding.contentItem2.getContent()
                HrUserManager.saveToken(data.token)
                HrUserManager.userInfo.type = "master"
                // When welfare is hidden, the flow goes straight to job posting and no event is
                // logged. Otherwise the tips dialog's action, provider type 7, opens job posting,
                // and creation is tracked with the new company's uuid.
                if (activity.isWelfareHidden as Boolean) {
                    activity.startActivity(Intent(activity, PostJobActivity::class.java))
                } else {
                    val dialog = CreateCompanyTipsDialog(activity, CreateCompanyProvider(activity, 7))
                    dialog.show()

                    activity.daPage.addEvent("Register", "hr_1000014", data.uuid, from = activity.trackSource as String)
                }
            }
            7 -> {
                // Branch 7 receives the industry chosen in ChooseIndustryDialog, which provider
                // type 2 wires to this handler.
                val type = params as String
                activity.viewModel.companyInfo.field = type
                activity.viewBinding.contentItem4.setContent(type)
                activity.updateSubmitState()
            }
            else -> {
                val view = params as View
                // Every other type launches the image picker with no input.
                activity.pickImageLauncher.launch(null)
            }
        }
    }
}
