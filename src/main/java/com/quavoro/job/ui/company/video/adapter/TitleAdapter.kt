/*
 * Shows exactly one header row, a bold 18sp TextView built in code. The view gets TitleVH's fixed
 * id so binding can find it again, and its text is set to a fixed string.
 */
package com.quavoro.job.ui.company.video.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleAdapter : RecyclerView.Adapter<TitleVH>() {

    override fun getItemCount(): Int {
        // The count is 1 no matter what data the screen has.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleVH {
        val context = parent.context
        val textView = TextView(context)
        textView.id = TitleVH.TITLE_ID
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = params
        textView.textSize = 18f
        textView.setTextColor(Color.parseColor("#FF3F424F"))
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        return TitleVH(textView)
    }

    override fun onBindViewHolder(holder: TitleVH, position: Int) {
        // The position is ignored, so every bind sets the same text on the view found by TITLE_ID.
        holder.itemView.findViewById<TextView>(TitleVH.TITLE_ID).text = "宣讲会"
    }
}
