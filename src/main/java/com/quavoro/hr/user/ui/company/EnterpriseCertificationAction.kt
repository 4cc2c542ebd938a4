/*
 * Dispatches the certification screen's events by mode. The next-step click validates input and
 * uploads the license image, and text changes trigger a sensitive-word check. Other clicks open
 * the more-operations dialog, switch to the business-license screen or launch the image picker.
 * Two result modes fill in a returned company name or route on a company check result. The
 * activity holds the state these branches read and write: imageUri, binding and viewModel.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import android.view.View
import com.quavoro.hr.user.model.CompanyInfoModel
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.ktutils.core.showToast

class EnterpriseCertificationAction(
    private val activity: EnterpriseCertificationActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                input as View
                // The image check runs first, so with neither an image nor a name only the image
                // prompt appears. An empty name then stops the flow before any upload.
                val uri = activity.imageUri
                if (uri == null) {
                    activity.showToast("请先上传营业执照")
                    return
                }

                val companyName = activity.binding.certificationItem.getContent()

                if (companyName.isEmpty()) {
                    activity.showToast("请输入企业全称")
                    return
                }

                // Reached only when both checks pass, so the tracking event below is recorded only
                // for attempted uploads.
                activity.uploadImg(uri, companyName)

                // 埋点
                activity.daPage.addEvent("Register", "hr_1000009")
            }
            1 -> {
                val s = input as CharSequence
                // Empty text skips checkSensitiveWords, so clearing the field triggers no check.
                if (s.isNotEmpty()) {
                    activity.viewModel.checkSensitiveWords(s.toString())
                }
            }
            2 -> {
                input as View
                MoreOperationDialog(activity).show()
            }
            3 -> {
                input as View
                val intent = Intent(activity, BusinessLicenseActivity::class.java)
                activity.startActivity(intent)
                // Zero transition animations make the switch to the business-license screen
                // instant, and finishing removes this screen from the back stack.
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
            4 -> {
                input as View
                activity.daPage.addEvent("Register", "hr_1000008")
                activity.pickImageLauncher.launch(null)
            }
            5 -> {
                val companyName = input as String?
                if (companyName != null) {
                    activity.binding.certificationItem.setContent(companyName)
                    activity.updateNextButtonState()
                }
            }
            else -> {
                val info = input as CompanyInfoModel?
                if (info != null) {
                    val exists = info.exists
                    // An existing company with details goes to the join screen, marked as a
                    // non-business-license join, with the uploaded image path as its license URL.
                    if (exists) {
                        val companyInfo = info.companyInfo
                        if (companyInfo != null) {
                            companyInfo.apply {
                                isBusinessLicenseJoin = false
                                licenseUrl = activity.viewModel.imagePath
                            }
                            val intent = Intent(activity, JoinCompanyActivity::class.java)
                            intent.putExtra("key_company_info", companyInfo)
                            activity.startActivity(intent)

                            // Returning keeps the create screen from also opening. An existing
                            // company with null details falls through to the create path below.
                            return
                        }
                    }

                    // The name comes from the input field, not from info, so whatever the user
                    // typed is what the create screen receives.
                    val companyName = activity.binding.certificationItem.getContent()
                    val licenseUrl = activity.viewModel.imagePath
                    // Example: companyType "hr" sends key_is_hr true; any other value sends false.
                    val isHr = info.companyType == "hr"
                    val intent = Intent(activity, CreateCompanyActivity::class.java)
                    intent.putExtra("key_is_business_license", false)
                    intent.putExtra("key_license_url", licenseUrl)
                    intent.putExtra("key_company_name", companyName)
                    intent.putExtra("key_license_type", "non-business")
                    intent.putExtra("key_is_hr", isHr)
                    // This screen is not finished here, so going back returns to certification.
                    activity.startActivity(intent)
                }
            }
        }
    }
}
