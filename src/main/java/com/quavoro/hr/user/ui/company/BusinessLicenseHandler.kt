/*
 * Dispatches the business-license screen's UI events, with one branch per handler instance chosen
 * by the type given at construction. Every branch works directly on the activity's view binding
 * and view model, so a handler can only run once both exist. Network work runs as a lazy coroutine
 * in the view model's scope, with progress and error listeners attached before start() so that no
 * outcome is missed. Branch 3 takes a CompanyInfoModel and moves on to either the join-company or
 * the create-company screen, carrying the uploaded license image path.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View

import androidx.lifecycle.viewModelScope

import com.quavoro.hr.user.model.CompanyCodeInfoModel
import com.quavoro.hr.user.model.CompanyInfoModel
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each instance handles one event, chosen by type. Each branch casts params to its own expected
 * type, so a mismatched type and argument throws ClassCastException. The branches return.
 */
class BusinessLicenseHandler(val activity: BusinessLicenseActivity, val type: Int): (Any?) -> Unit {
    override fun invoke(params: Any?) {
        when (type) {
            0 -> {
                val view = params as View
                // Branch 0 is submit. It stops with a toast when no license image has been
                // uploaded, because imagePath later travels on as the license URL.
                if (activity.viewModel.imagePath.isEmpty()) {
                    activity.showToast("请先上传营业执照")
                    return
                }
                val companyName = activity.viewBinding.nameItem.getContent()
                // The credit code is read from the company item's hint, not its content, because
                // branch 4 writes the recognized code there through setHintBold.
                val code = activity.viewBinding.companyItem.getHint()
                if (companyName.isEmpty() || code.isEmpty()) {
                    activity.showToast("未识别出公司信息")
                    return
                }
                val viewModel = activity.viewModel
                // The job is built lazily so that progress and error listeners can be registered
                // before lazy.start() runs it.
                val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    queryCompany(companyName, code, viewModel)
                }
                viewModel.onProgress(lazy)
                viewModel.onErrorTips(lazy)
                lazy.start()
                // The tracking event is logged as soon as the query starts, whatever its result.
                activity.daPage.addEvent("Register", "hr_1000009")
            }
            1 -> {
                val text = params as CharSequence
                if (text.isEmpty()) return
                val model = activity.viewModel.companyCodeInfo.value
                // The check is skipped when the text equals the name already held in
                // companyCodeInfo, so re-showing the recognized name does not trigger another
                // check.
                if (model?.companyName == text.toString()) return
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
                // Branch 2 ends silently on a null name; otherwise it shows the name and looks up
                // its code.
                val text = params as String? ?: return
                activity.viewBinding.nameItem.setContent(text)
                val viewModel = activity.viewModel
                val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    getCompanyCode(text, viewModel)
                }
                viewModel.onProgress(lazy)
                // Lookup failures go to getCompanyCodeError instead of onErrorTips, so they get
                // their own handling instead of the generic tips.
                lazy.onError.add {
                    getCompanyCodeError(it, viewModel)
                }
                lazy.start()
            }
            3 -> {
                val data = params as CompanyInfoModel? ?: return
                // An existing company with non-null companyInfo opens the join screen, flagged as
                // a license join with the uploaded image URL. Every other case, including exists
                // with null companyInfo, falls through to creating a company.
                if (data.exists) {
                    val companyInfo = data.companyInfo
                    if (companyInfo != null) {
                        companyInfo.isBusinessLicenseJoin = true
                        companyInfo.licenseUrl = activity.viewModel.imagePath
                        val intent = Intent(activity, JoinCompanyActivity::class.java)
                        intent.putExtra("key_company_info", companyInfo)
                        activity.startActivity(intent)
                        return
                    }
                }
                val companyCodeInfoModel = CompanyCodeInfoModel(
                    activity.viewBinding.nameItem.getContent(),
                    activity.viewBinding.companyItem.getHint()
                )
                val licenseUrl = activity.viewModel.imagePath
                // isHr is true only for the exact string "hr"; any other value, or null, opens
                // creation as non-HR.
                val isHr = data.companyType == "hr"
                val intent = Intent(activity, CreateCompanyActivity::class.java).apply {
                    putExtra("key_license_url", licenseUrl)
                    putExtra("key_company_info", companyCodeInfoModel)
                    putExtra("key_license_type", "business")
                    putExtra("key_is_business_license", true)
                    putExtra("key_is_hr", isHr)
                }
                activity.startActivity(intent)
            }
            4 -> {
                val data = params as CompanyCodeInfoModel? ?: return
                activity.viewBinding.submitButton.text = "下一步"
                val code = data.code
                // With an empty code, the hint is cleared and reset to the bold placeholder and
                // the submit state is recomputed, but firstGroup stays hidden.
                if (code.isEmpty()) {
                    activity.showToast("未识别出统一社会信用代码")
                    activity.viewBinding.companyItem.setHintBold("", false)
                    activity.viewBinding.companyItem.setHintBold("根据企业全称自动识别，无需您填写", true)
                    activity.updateSubmitEnabled()
                    return
                }
                activity.viewBinding.firstGroup.visibility = View.VISIBLE

                // An empty recognized name keeps whatever is already in the name row.
                if (data.companyName.isNotEmpty()) {
                    activity.viewBinding.nameItem.setContent(data.companyName)
                }
                activity.viewBinding.companyItem.setHintBold(code, false)
                activity.updateSubmitEnabled()
            }
            5 -> {
                // Branch 5 disables submit and restores the bold placeholder hint without touching
                // the name.
                activity.viewBinding.submitButton.setEnabled(false)
                activity.viewBinding.companyItem.setHintBold("根据企业全称自动识别，无需您填写", true)
            }
            6 -> {
                val view = params as View
                MoreOperationDialog(activity).show()
            }
            7 -> { // goto EnterpriseCertificationActivity
                val view = params as View
                activity.startActivity(Intent(activity, EnterpriseCertificationActivity::class.java))
                // Zero-duration transitions make the swap instant, and finish() removes this
                // screen from the back stack.
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
            8 -> {
                val view = params as View
                activity.daPage.addEvent("Register", "hr_1000008")
                // The image picker is launched with no input after the tracking event.
                activity.pickImageLauncher.launch(null)
            }
            else -> {
                // The default branch resets the form: it clears the name, hides the company row,
                // drops the uploaded image path, and then recomputes whether submit is enabled.
                activity.viewBinding.submitButton.text = "下一步"
                activity.viewBinding.nameItem.setContent("")
                activity.viewBinding.companyItem.visibility = View.GONE
                activity.viewModel.imagePath = ""
                activity.updateSubmitEnabled()
            }
        }
    }
}
