/*
 * Shows a full-width menu anchored to the bottom of the screen for the current user's own profile,
 * and offers a helper that turns a list of names into one display string. The binding is built at
 * construction, onCreate sets it as the content, and onStart sets up the window and the click
 * handlers. The action text and the first entry only close the dialog. The second entry flips its
 * selected state and leaves the dialog open.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogSxhMineIndexBinding

class OwnerUserIndexDialog(
    context: Context,
) : Dialog(context, 2132017987) {

    companion object {
        const val defaultIndex = 0

        // Joins the entries with a full-width comma, or returns the "fill in now" prompt when empty
        @JvmStatic
        fun joinNames(list: List<String>): String {
            if (list.isEmpty()) {
                return "立即填写"
            }
            val builder = StringBuilder()
            list.forEachIndexed { idx, s ->
                builder.append(s)
                // The separator goes only between entries, so ["a","b","c"] gives "a，b，c" and a
                // single entry gets no comma.
                if (idx < list.size - 1) {
                    builder.append("，")
                }
            }
            return builder.toString()
        }
    }

    @JvmField
    val binding = TvDialogSxhMineIndexBinding.bind(LayoutInflater.from(context).inflate(R.layout.tv_dialog_sxh_mine_index, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val dialogWindow = window
        if(dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogWindow.setWindowAnimations(2132017986)
        }

        binding.actionText.onClick { v ->
                dismiss()
        }

        binding.firstEntry.onClick { v ->
            dismiss()
        }
        // The binding is created once per dialog, so this selected state survives a dismiss and a
        // later show, and nothing here resets it.
        binding.secondEntry.onClick { v ->
            binding.secondEntry.isSelected = !binding.secondEntry.isSelected
        }
    }

}
