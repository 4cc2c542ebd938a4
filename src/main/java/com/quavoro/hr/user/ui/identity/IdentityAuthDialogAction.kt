package com.quavoro.hr.user.ui.identity

import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.hr.user.ui.dialog.ContentInputDialog
import com.quavoro.hr.user.ui.identity.OptionSelected

class IdentityAuthDialogAction(
    private val activity: IdentityAuthActivity,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                with(activity) {
                    // Names are capped at 20 characters. The entered text goes to
                    // IdentityAuthAction case 3.
                    val dialog = ContentInputDialog(this, binding.nameItem.content, "请输入真实姓名", 20, IdentityAuthAction(this, 3))
                    dialog.show()
                }
            }
            1 -> {
                with(activity) {
                    val pickerViewDialog = BottomSinglePickerViewDialog(this)
                    IdentityAuthActivity.regionList.forEach {
                        pickerViewDialog.addOption(it, OptionSelected(18, this, it))
                    }
                    pickerViewDialog.show()
                }
            }
            else -> {
                with(activity) {
                    // The non-personal limit of 10 matches the longest pattern IdentityAuthAction
                    // case 2 accepts (10 characters). Input is validated there.
                    val maxLength = if (isPersonalType()) 50 else 10
                    val dialog = ContentInputDialog(this, binding.idCardItem.content, null, maxLength, IdentityAuthAction(this, 2))
                    dialog.show()
                }
            }
        }
    }

}
