/*
 * Builds one row for each LiveUrl in init and tags the row with its list index. A row whose
 * default is 1 starts highlighted and shows the tag badge. onStart recolors every row by
 * selectedIndex. A click stores the row's tag, recolors the rows, dismisses the dialog, and
 * reports the index and its LiveUrl through clarityCallback.
 */
package com.quavoro.tv.ui.live.dialog.land

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvDialogLandVideoClarityBinding
import com.quavoro.tv.model.LiveDetailModel.LiveUrl
import com.quavoro.tv.widget.BaseVideoLandRightDialog

/**
 * 横向清晰度选择
 */
class LandVideoClarityDialog(
    context: Context,
    private val urlList: MutableList<LiveUrl>
) : BaseVideoLandRightDialog(context) {

    /**
     * Set this before show(), because onStart recolors the rows from it. The coloring from the
     * default flag is overwritten at that point. For example, if entry 2 has default 1 but
     * selectedIndex stays 0, row 0 ends up highlighted, while row 2 keeps its visible badge.
     */
    var selectedIndex = 0
    private val binding = TvDialogLandVideoClarityBinding.inflate(LayoutInflater.from(context))
    var clarityCallback: ((Int, LiveUrl) -> Unit)? = null

    init {
        setContentView(binding.root)
        val container = binding.contentLayout
        // Clears any children from the layout so that child positions line up with list indices.
        // With an empty list the container stays empty and no callback can fire.
        container.removeAllViews()
        urlList.forEachIndexed { index, item ->
            val layout = LayoutInflater.from(this.context).inflate(2131559551, container, false)
            // A boxed Int tag. highlightSelected compares it to which, and onClickClarity casts it
            // back to Int.
            layout.tag = index
            val tvType = layout.findViewById<TextView>(2131364742)
            val tvTitle = layout.findViewById<TextView>(2131364792)
            val tvAliteTag = layout.findViewById<TextView>(2131364959)
            tvType.text = item.type
            tvTitle.text = item.title
            if (item.default == 1) {
                tvAliteTag.visibility = View.VISIBLE
                tvType.setTextColor(0xFF5D6AFF.toInt())
                tvTitle.setTextColor(0xFF5D6AFF.toInt())
            } else {
                tvAliteTag.visibility = View.GONE
                tvType.setTextColor(Color.WHITE)
                tvTitle.setTextColor(Color.WHITE)
            }
            layout.onClick(this::onClickClarity)
            container.addView(layout)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(dpToPx(210), ViewGroup.LayoutParams.MATCH_PARENT)
        highlightSelected(selectedIndex)
    }

    private fun highlightSelected(which: Int) {
        val container = binding.contentLayout
        for (index in 0 until container.childCount) {
            val item = container.getChildAt(index)
            val typeView = item.findViewById<TextView>(2131364742)
            val titleView = item.findViewById<TextView>(2131364792)
            // Comparing Any to Int uses equals, so a boxed Integer tag with the same value
            // matches.
            if (item.tag == which) {
                typeView.setTextColor(0xFF5D6AFF.toInt())
                titleView.setTextColor(0xFF5D6AFF.toInt())
            } else {
                typeView.setTextColor(Color.WHITE)
                titleView.setTextColor(Color.WHITE)
            }
        }
    }

    private fun onClickClarity(view: View) {
        val tag = view.tag as Int
        selectedIndex = tag
        highlightSelected(selectedIndex)
        // The dialog is dismissed before the callback runs. The callback receives both the index
        // and urlList[tag].
        dismiss()
        clarityCallback?.invoke(selectedIndex, urlList[tag])
    }

}
