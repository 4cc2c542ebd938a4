/*
 * Holds one similar-position row's binding, plus the item and page id that the adapter assigns on
 * each bind. upload() sends an exposure event through DAHelper only when the item's uuid is
 * non-blank and a page id is set. tag() reports that same uuid.
 */
package com.quavoro.job.ui.position.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemSimilarPositionBinding
import com.quavoro.job_export.InternResponse

class SimilarInternVH private constructor(
    val binding: JobItemSimilarPositionBinding,
) : RecyclerView.ViewHolder(binding.root), IDaUpload {

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches item views
     * itself.
     */
    constructor(parent: ViewGroup) : this(
        JobItemSimilarPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    var response: InternResponse? = null
    var pageId: String? = null
    val highlightColor = -0x7d7a72

    override fun upload() {
        val uuid = response?.uuid
        if (!uuid.isNullOrBlank()) {
            pageId?.let { pageId ->
                DAHelper.DAPageChain(pageId).apply {
                    eventType = "exposure"
                    eventId = "sxs_1000074"
                    eventParam = response?.uuid
                    eventValue = "xstd"
                    send()
                }
            }
        }
    }

    override fun tag(): Any? = response?.uuid
}
