/*
 * Header row that passes each click on its moreLayout to the listener given at construction; the
 * companion holds viewType 0 for this row.
 */
package com.quavoro.tv.ui.playback.vh

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R

class TitleQaVH(parent: ViewGroup,private val listener: () -> Unit) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(parent, R.layout.playback_title_qa, parent, false)
) {

    init {
        // The layout is looked up only here, since the click handler is all the holder needs from
        // it.
        val moreLayout: LinearLayout = itemView.findViewById(R.id.moreLayout)
        moreLayout.onClick {
            listener()
        }
    }

    companion object {
        const val viewType = 0
    }
}
