/*
 * Supplies values and actions for the create-company screen, with one per instance selected by
 * type. Several types read the launch extras that BusinessLicenseHandler writes, such as the
 * license URL, license type, business-license flag, company info and HR flag, and fall back to
 * defaults when an extra is absent. The other types open dialogs or navigate and return Unit.
 * Dialog choices flow back into the activity through CreateCompanyHandler and
 * CompanyInfoFieldSetter.
 */
package com.quavoro.hr.user.ui.company

import android.content.Intent

import androidx.core.content.IntentCompat

import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.hr.user.R
import com.quavoro.hr.user.model.CompanyCodeInfoModel
import com.quavoro.hr.user.ui.dialog.ChooseIndustryDialog
import com.quavoro.hr.user.ui.dialog.ContentInputDialog
import com.quavoro.hr.user.ui.intern.PostJobActivity
import com.yalantis.ucrop.UCrop

class CreateCompanyProvider(val activity: CreateCompanyActivity, val type: Int): () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                activity.intent.getStringExtra("key_license_url") ?: ""
            }
            1 -> {
                ContentInputDialog(
                    activity,
                    activity.viewBinding.contentItem2.getContent(),
                    "请输入企业简称",
                    20,
                    CreateCompanyHandler(activity, 1),
                ).show()
            }
            2 -> {
                ChooseIndustryDialog(activity, CreateCompanyHandler(activity, 7)).show()
            }
            3 -> {
                val dialog = BottomSinglePickerViewDialog(activity)
                // Each scale option gets a setter with field index 1, while the nature options
                // below use index 0.
                CreateCompanyActivity.SCALE_OPTIONS.forEach {
                    dialog.addOption(it, CompanyInfoFieldSetter(activity, it, 1))
                }
                dialog.showPicker()
            }
            4 -> {
                val dialog = BottomSinglePickerViewDialog(activity)
                CreateCompanyActivity.COMPANY_NATURE_OPTIONS.forEach {
                    dialog.addOption(it, CompanyInfoFieldSetter(activity, it, 0))
                }
                dialog.showPicker()
            }
            5 -> {
                activity.intent.getStringExtra("key_license_type") ?: ""
            }
            6 -> activity.finish()
            7 -> {
                activity.startActivity(Intent(activity, PostJobActivity::class.java))
            }
            8 -> {
                // The result is "0" for the business-license flow and "1" otherwise; a missing
                // extra counts as business license.
                if (activity.intent.getBooleanExtra("key_is_business_license", true)) {
                    "0"
                } else {
                    "1"
                }
            }
            9 -> activity.intent?.let {
                IntentCompat.getParcelableExtra(it, "key_company_info", CompanyCodeInfoModel::class.java)
            }
            10 -> activity.intent?.getStringExtra("key_company_name") ?: ""
            11 -> activity.intent.getBooleanExtra("key_is_hr", false)
            12 -> {
                // The crop is locked to a square, matching the square avatar preview.
                UCrop.Options().apply {
                    withAspectRatio(1f, 1f)
                    val toolbarColor = activity.getColor(R.color.hr_login_crop_toolbar)
                    setToolbarColor(toolbarColor)
                    setStatusBarColor(toolbarColor)
                    setActiveWidgetColor(activity.getColor(R.color.hr_login_crop_widget))
                    setToolbarWidgetColor(-13421773)
                    setHideBottomControls(false)
                }
            }
            else -> activity.finish()
        }
    }
}
