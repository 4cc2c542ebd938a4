/*
 * Title row that exposes its titleText view so binding code can set the text.
 */
package com.quavoro.tv.ui.playback.vh

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.tv.R

class TitleVH(parent: ViewGroup) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(parent, R.layout.playback_title, parent, false)
) {

    val titleText = itemView.findViewById<TextView>(R.id.titleText)

}
