package com.quavoro.job.ui.company.video.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the header TextView built in TitleAdapter, with no binding class.
 */
class TitleVH(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        // View id assigned in code to the title TextView
        const val TITLE_ID = 1233211
    }
}
