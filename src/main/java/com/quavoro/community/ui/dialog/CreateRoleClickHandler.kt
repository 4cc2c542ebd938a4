/*
 * Runs the steps of the role-creation dialog, chosen by index. Index 0 disables cancel and asks
 * the view model for a random name; that result comes back to a new handler with index 3, which
 * writes the name into the title and re-enables cancel. Index 1 disables confirm and submits the
 * title; the Boolean result reaches index 2.
 */
package com.quavoro.community.ui.dialog

/**
 * Actions of [CreateRoleDialog]; [index] selects which one this instance performs.
 */
class CreateRoleClickHandler(
    val dialog: CreateRoleDialog,
    val index: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(index){
            0->{
                dialog.binding.cancelText.isClickable = false
                dialog.viewModel.getRandomNewName(CreateRoleClickHandler(dialog, 3))
            }
            1->{
                dialog.binding.confirmButton.isClickable = false
                val name = dialog.binding.titleText.text.toString()
                dialog.viewModel.updateTreeHoleRole(name, CreateRoleClickHandler(dialog, 2))
            }
            2->{
                dialog.binding.confirmButton.isClickable = true
                // Confirm is re-enabled first, so a false result leaves the dialog open for
                // another try.
                if(p1 as Boolean){
                    //创建角色成功
                    dialog.dismiss()
                }
            }
            else->{
                dialog.binding.titleText.text = p1 as String
                dialog.binding.cancelText.isClickable = true
            }
        }
    }

}
