/*
 * Declares an ad holder whose IDaUpload upload does nothing and whose tag is always the fixed
 * string AdVH_null.
 */
package com.quavoro.job.ui.home.recommend.adapter.vh

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quavoro.baselibrary.extension.IDaUpload

class AdVH protected constructor() : ViewHolder(null), IDaUpload {
    override fun upload() {
    }

    override fun tag(): Any {
        return "AdVH_null"
    }
}
