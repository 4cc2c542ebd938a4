/*
 * Serves as one callback for EnterpriseCertificationActivity, and the type code fixed at
 * construction picks the branch. Code 0 sends non-empty text to the view model's sensitive-word
 * check. Code 1 sets the company name input and then calls onCompanyNameChanged. Any other code
 * sends a company lookup result to JoinCompanyActivity or to CreateCompanyActivity.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent
import com.quavoro.hr.user.model.CompanyInfoModel

class EnterpriseCertificationCallback (private val activity: EnterpriseCertificationActivity, private val type: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when(type) {
      0 -> {
        // The cast is to a non-null CharSequence, so a null value throws here.
        val text = value as CharSequence
        if (text.isNotEmpty()) {
          val viewModel = activity.viewModel
          val keyword = text.toString()
          viewModel.checkSensitiveWords(keyword)
        }
      }
      1 -> {
        val name = value as String?
        if (name != null) {
          activity.binding.companyNameInput.setContent(name)
          activity.onCompanyNameChanged()
        }
      }
      else -> {
        val companyModel = value as CompanyInfoModel?
        if (companyModel != null) {
          if (companyModel.exists) {
            val companyInfo = companyModel.companyInfo
            if (companyInfo != null) {
              val intent = Intent(activity, JoinCompanyActivity::class.java)
              companyInfo.isBusinessLicense = false
              companyInfo.licenseUrl = activity.viewModel.licenseUrl
              intent.putExtra("key_company_info", companyInfo)
              activity.startActivity(intent)
              return
            }
          }
          // This is also reached when exists is true but companyInfo is null, so that case falls
          // back to creating a company. key_is_hr is true only when the role is exactly "hr".
          val intent = Intent(activity, CreateCompanyActivity::class.java)
          intent.putExtra("key_is_business_license", false)
          intent.putExtra("key_license_url", activity.viewModel.licenseUrl)
          intent.putExtra("key_company_name", activity.binding.companyNameInput.getContent())
          intent.putExtra("key_license_type", "non-business")
          intent.putExtra("key_is_hr", companyModel.role == "hr")
          activity.startActivity(intent)
        }
      }
    }
  }
}
