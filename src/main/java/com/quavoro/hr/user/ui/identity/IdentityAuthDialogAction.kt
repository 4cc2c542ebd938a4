/*
 * Opens the input and picker dialogs of the identity authentication screen, chosen by the case
 * index fixed at construction. Each dialog writes its result back through IdentityAuthAction or
 * straight into viewModel.identityEntity and the form, then relies on updateNextButtonState to
 * refresh the submit button.
 */
package com.quavoro.hr.user.ui.identity

import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.hr.user.ui.dialog.ContentInputDialog
import android.view.View

class IdentityAuthDialogAction(
    private val activity: IdentityAuthActivity,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                with(activity) {
                    // Caps the name at 20 characters and hands the text to IdentityAuthAction case
                    // 3, which stores it.
                    val dialog = ContentInputDialog(this, binding.nameItem.getContent(), "请输入真实姓名", 20, IdentityAuthAction(this, 3))
                    dialog.show()
                }
            }
            1 -> {
                with(activity) {
                    val pickerViewDialog = BottomSinglePickerViewDialog(this)
                    IdentityAuthActivity.regionList.forEach {
                        pickerViewDialog.addOption(it) { _ ->
                            // Mainland identity cards go through the face check; other regions
                            // upload a photo of the card for review.
                            val region = it
                            // The region index stored here is what IdentityAuthAction case 2 later
                            // uses to pick the ID-number pattern.
                            viewModel.identityEntity.idCardType = regionToIndex(region)
                            binding.addressItem.setContent(region)
                            if (region == "大陆") {
                                // Hides the card-photo section for mainland, because that path
                                // uses the face check instead of an upload.
                                binding.contentGroup.visibility = View.GONE
                                binding.submitButton.text = "开始人脸认证"
                            } else {
                                binding.contentGroup.visibility = View.VISIBLE
                                binding.submitButton.text = "提交审核"
                            }
                            updateNextButtonState()
                        }
                    }
                    pickerViewDialog.showPicker()
                }
            }
            else -> {
                with(activity) {
                    // Personal type allows up to 50 characters, while other types allow 10, which
                    // matches the ten-character limit of the fallback pattern; IdentityAuthAction
                    // case 2 validates the result.
                    val maxLength = if (isPersonalType()) 50 else 10
                    val dialog = ContentInputDialog(this, binding.idNumberItem.getContent(), null, maxLength, IdentityAuthAction(this, 2))
                    dialog.show()
                }
            }
        }
    }

}
