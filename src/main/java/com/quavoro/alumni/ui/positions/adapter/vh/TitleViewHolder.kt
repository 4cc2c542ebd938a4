/*
 * Builds a bold 14sp title TextView in code, with wrap-content width and height and a 10dp top
 * margin, and exposes it for binding.
 */
package com.quavoro.alumni.ui.positions.adapter.vh

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.ktutils.core.dpToPx

class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
            setMargins(0, dpToPx(10, context), 0, 0)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        /**
         * The ARGB literal is too large for Int, so it is a Long; toInt keeps its bits, which
         * gives an opaque colour.
         */
        setTextColor(0xFF3F424F.toInt())
    }
) {
    val titleView: TextView = itemView as TextView

    companion object
}
