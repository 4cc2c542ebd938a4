package com.quavoro.community.ui.treehole

import com.quavoro.community.ui.dialog.CreateRoleDialog
import com.quavoro.dalibrary.DAHelper

/**
 * Supplier of values for TreeHoleFragment.
 *
 * Depending on the type it returns the user UUID from the fragment arguments (or an
 * empty string), the "default to post" argument, a new CreateRoleDialog, or closes
 * the tree hole guide and reports it.
 *
 * @param typeId: Identifier representing the specific function to execute.
 */
internal class TreeHoleSupplier(private val fragment: TreeHoleFragment, private val typeId: Int) : () -> Any? {
    override fun invoke(): Any? = when (typeId) {
        0 -> {
            // Missing arguments or a missing key both give an empty string, never null.
            fragment.arguments?.getString("User_Uuid") ?: ""
        }
        // This returns null when there are no arguments, and false when only the key is missing.
        1 -> fragment.arguments?.getBoolean("default_to_post")
        2 -> CreateRoleDialog(fragment.requireContext(), fragment.viewModel)
        else -> {
            fragment.closeTreeHoleGuide()
            DAHelper.addEvent("sdydy", "bbs", "bbs_1000026", extValue1 = "finish")
            // Returns Unit so that every branch yields a value.
            Unit
        }
    }
}
