/*
 * Dispatches UI actions for the personal-info editing screen, choosing a branch by the integer
 * code fixed at construction. Instances with different codes are handed as callbacks to dialogs,
 * pickers, the phone launcher and the router. Codes 0 to 9 and 16 start a save, a picker or
 * navigation, while 10 to 14 receive the chosen value through the argument. Those result branches
 * write it into the activity's baseInfo and on-screen rows and set avatarChanged, which the
 * back-press branch (15) reads to decide whether to warn about unsaved changes.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.EditType
import com.quavoro.resume.ui.editPersonalInfo.edit.phone.ModifyPhoneActivity
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.utils.showYearMonthPicker
import com.xiaojinzi.component.impl.Router
import java.util.Calendar

/**
 * The meaning of the argument depends on the code: a String for 10 and 11, an Intent for 14, an
 * OnBackPressedCallback for 15, and a nullable ResumeDetailResponse2 for any code not listed; a
 * mismatched type throws ClassCastException.
 */
internal class EditPersonalInfoHandler(private val activity: EditPersonalInfoActivity, private val action: Int) : (Any?) -> Unit {
    
    override fun invoke(p1: Any?) {
        activity.run {
            when(action) {
                0 -> {
                    // Saving only proceeds after validation passes; baseInfo!! throws if no base
                    // info has been bound yet.
                    if (validateForm()) {
                        DAHelper.addEvent("jbxx", "OL_Resume", "sxs_1000325")
                        viewModel.saveResumeBaseInfo(guuid, language, baseInfo!!, tempFile)
                    }
                }

                /**
                 * 保存step信息
                 */
                1 -> {
                    // Records the step as "0/0" for the current parse id without saving any form
                    // data.
                    viewModel.saveStep(hashMapOf<String, String>("parse_id" to step.parseId, "step" to "0/0"))
                }

                /**
                 * 保存resolve上传的数据
                 */
                2 -> {
                    // Same validation and save as code 0, but the step map is sent in the same
                    // call so form data and step are stored together.
                    if (validateForm()) {
                        viewModel.saveDataAndStep(
                            hashMapOf<String, String>("parse_id" to step.parseId, "step" to "0/0"),
                            language,
                            guuid,
                            baseInfo!!,
                            tempFile,
                        )
                    }
                }

                3 -> {
                    binding.editBox.hideKeyboard()
                    val dialog = ResumeShortInputContentDialog(activity)
                    dialog.setShowList(isChinese())
                    dialog.setTitleText(if (isChinese()) "邮箱" else "email")
                    dialog.setText(binding.thirdItem.content)
                    dialog.setHint(if (isChinese()) "请输入你的邮箱" else "Please Enter")
                    dialog.setMaxLength(64)
                    dialog.editType = EditType.Email
                    // The dialog's confirm passes the entered text as the argument to a new
                    // handler with code 10.
                    dialog.onConfirm = EditPersonalInfoHandler(activity, 10)
                    dialog.show()
                }

                4 -> {
                    binding.editBox.hideKeyboard()
                    val content = binding.firstItem.content
                    // With no birthday shown, the picker opens at the current date moved back 20
                    // years; otherwise it opens at the displayed year and month.
                    val selectDate = if (content.isBlank()) {
                        Calendar.getInstance().apply {
                            set(Calendar.YEAR, get(Calendar.YEAR) - 20)
                        }
                    } else {
                        content.parseYearMonthToCalendar()
                    }
                    val startDate = Calendar.getInstance()
                    // Month 0 is January, so the earliest selectable date is 1 January 1970; the
                    // end is the current moment, so future dates cannot be picked.
                    startDate.set(1970,0,1)
                    val endDate = Calendar.getInstance()
                    showYearMonthPicker(
                        "生日",
                        startDate,
                        endDate,
                        selectDate,
                        EditPersonalInfoHandler(this, 11)
                    )
                }

                5 -> {
                    binding.editBox.hideKeyboard()
                    val sexWindow = BottomSinglePickerViewDialog(activity).apply {
                        // The first option routes to code 12 (gender 1) and the second to code 13
                        // (gender 2).
                        addOption(activity.getGenderText(1), EditPersonalInfoHandler(activity, 12))
                        addOption(activity.getGenderText(2), EditPersonalInfoHandler(activity, 13))
                    }
                    sexWindow.showPicker()
                }

                6 -> {
                    binding.editBox.hideKeyboard()
                    // Null fields become empty strings, so both extras are always present in the
                    // intent.
                    val phone = baseInfo?.phone ?: ""
                    val areaCode = baseInfo?.areaCode ?: ""
                    val intent = Intent(activity, ModifyPhoneActivity::class.java)
                    intent.putExtra("key_phone", phone)
                    intent.putExtra("key_area_code", areaCode)
                    modifyPhoneLauncher.launch(intent)
                }

                7 -> {
                    binding.editBox.hideKeyboard()
                    // A null city yields a null list, so the city page gets no default selection.
                    val city = baseInfo?.city?.let { arrayListOf(it) }

                    Router.with(activity)
                        .host("unit")
                        .path("city")
                        .putInt("key_mode", 1)
                        .putStringArrayList("intent_default", city)
                        .requestCode(1)
                        .forwardForIntentAndResultCodeMatch(Activity.RESULT_OK, EditPersonalInfoHandler(activity, 14))
                }

                8 -> {
                    onBackPressedDispatcher.onBackPressed()
                }

                9 -> {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }

                10 -> {
                    val email = p1 as String
                    baseInfo?.email = email
                    binding.thirdItem.setContent(email)
                    // avatarChanged serves as the dirty flag for every edit, not only the avatar.
                    avatarChanged = true
                }

                11 -> {
                    val birth = p1 as String
                    binding.firstItem.setContent(birth)
                    baseInfo?.birth = birth
                    avatarChanged = true
                }

                12 -> {
                    // Re-picking the current gender changes nothing and leaves the flag unset;
                    // when baseInfo is null the comparison is still true, so setGender runs and
                    // the flag is set.
                    if (baseInfo?.sex != 1) {
                        baseInfo?.sex = 1
                        setGender(1)
                        avatarChanged = true
                    }
                }

                13 -> {
                    if (baseInfo?.sex != 2) {
                        baseInfo?.sex = 2
                        setGender(2)
                        avatarChanged = true
                    }
                }

                14 -> {
                    val intent = p1 as Intent
                    // A missing extra or an empty list falls back to the literal 全国.
                    val result = intent.getStringArrayListExtra("key_result_array")?.firstOrNull() ?: "全国"
                    baseInfo?.city = result
                    avatarChanged = true
                    binding.secondItem.setContent(result)
                }

                15 -> {
                    val onBack = p1 as OnBackPressedCallback
                    // In resolve mode the save-step dialog is shown and the screen is not left
                    // here.
                    if (isResumeResolve) {
                        SaveResolveStepDialog(activity).show()
                    } else if (avatarChanged) {
                        showUnsavedChangesDialog {
                            // The callback is disabled before re-dispatching, so the dispatcher
                            // skips it and the default back handling runs instead of returning to
                            // code 15.
                            onBack.isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    } else {
                        onBack.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }

                16 -> {
                    showCheckDialog()
                }

                else -> {
                    // A null response, or one with no base entry, binds nothing; only the first
                    // base entry is used.
                    val detailResponse = p1 as ResumeDetailResponse2?
                    if (detailResponse != null) {
                        val baseInfo = detailResponse.info.base.getOrNull(0)
                        if (baseInfo != null) {
                            bindBaseInfo(detailResponse.uuid, baseInfo)
                        }
                    }
                }
            }
        }
    }
}
