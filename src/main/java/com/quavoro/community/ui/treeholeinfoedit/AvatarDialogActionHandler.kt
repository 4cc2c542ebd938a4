/*
 * Handles the avatar dialog's events, picked by action. Action 0 receives the observed avatar
 * list: it closes the dialog when the list is empty and otherwise feeds it to the adapter. Action
 * 1 closes the dialog on a view click. Any other action takes a tapped position, copies that
 * avatar into viewModel.nickName and closes the dialog.
 */
package com.quavoro.community.ui.treeholeinfoedit

import android.view.View

// Shared callback of the avatar dialog; action selects which callback it is.
class AvatarDialogActionHandler(private val dialog: AvatarListPopupDialog, private val action: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                val data = argument as List<String>
                if (data.isEmpty()) { dialog.dismiss() }
                else {
                    dialog.adapterLazy.value.submitList(data)
                }
            }
            1 -> {
                val view: View = argument as View
                dialog.dismiss()
            }
            else -> {
                val position = argument as Int
                dialog.viewModel.run {
                    // A null list returns without dismissing. A position outside the list throws.
                    val avatar = avatarList.value?.get(position) ?: return@run
                    if (avatar.isNotEmpty()) {
                        // An empty string leaves nickName unchanged, but the dialog is still
                        // dismissed.
                        nickName.value = avatar
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
