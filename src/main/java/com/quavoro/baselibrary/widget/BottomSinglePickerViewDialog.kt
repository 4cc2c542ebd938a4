/*
 * Builds a bottom sheet of tappable text rows at runtime inside the inflated
 * base_dialog_simple_bottom layout, with its title hidden. Callers add rows with addOption and may
 * recolor them with setItemColor. They then call showPicker, which appends the cancel row last and
 * shows the sheet. Options appear in the order they were added.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

/**
 * Bottom sheet listing text options, one per row, with a "取消" row last. Tapping an option closes
 * the sheet and then runs its action.
 */
open class BottomSinglePickerViewDialog(context: Context) : BottomSheetDialog(context) {

    private val rootLayout =
        LayoutInflater.from(context).inflate(R.layout.base_dialog_simple_bottom, null, false) as LinearLayout
    private val contentLayout: LinearLayout = rootLayout.findViewById(R.id.content_layout)
    private val optionViews = mutableListOf<AppCompatTextView>()
    /**
     * Held so that a repeated showPicker removes the old cancel row and the sheet never lists two.
     */
    private var cancelRow: AppCompatTextView? = null
    /**
     * addRow reads this for each new row. The cancel row is rebuilt on every showPicker, so it
     * always takes the current value.
     */
    private var itemColor = Color.parseColor("#FF333333")

    init {
        rootLayout.setBackgroundColor(Color.WHITE)
        rootLayout.findViewById<View>(R.id.title_text).visibility = View.GONE
        contentLayout.orientation = LinearLayout.VERTICAL
        setContentView(rootLayout)
    }

    private fun addRow(text: String, action: (View) -> Unit): AppCompatTextView {
        val row = AppCompatTextView(context)
        row.text = text
        row.gravity = Gravity.CENTER
        row.textSize = 16f
        row.setTextColor(itemColor)
        row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dpToPx(52))
        row.onClick(action)
        contentLayout.addView(row)
        return row
    }

    fun addOption(text: String, action: (View) -> Unit) {
        // dismiss runs before the action, so anything the action opens comes after this sheet is
        // dismissed.
        optionViews += addRow(text) {
            dismiss()
            action(it)
        }
    }

    fun setItemColor(color: Int) {
        itemColor = color
        optionViews.forEach { it.setTextColor(color) }
    }

    fun showPicker() {
        // Options added after an earlier showPicker would otherwise sit below the old cancel row.
        // Removing it and re-adding it keeps cancel last.
        cancelRow?.let { contentLayout.removeView(it) }
        cancelRow = addRow("取消") { dismiss() }
        show()
    }
}
