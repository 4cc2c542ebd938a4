/*
 * Holds an inflated intern position card in search results and rounds its corners like the other
 * cards. Through IDaUpload it reports an exposure event and a tag, both keyed by the bound
 * intern's uuid.
 */
package com.quavoro.job.ui.search.adapter.vh

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemPositionListBinding
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPxFloat

class SearchInternVH private constructor(
    val binding: JobItemPositionListBinding,
) : RecyclerView.ViewHolder(binding.root), IDaUpload {

    /**
     * upload and tag read this; while it is null, upload sends nothing and tag returns null.
     */
    var intern: InternResponse? = null
    val neutralColor = 0xFF82858E.toInt()

    constructor(group: ViewGroup) : this(JobItemPositionListBinding.inflate(LayoutInflater.from(group.context), group))

    init {
        //设置倒角
        binding.root.clipToOutline = true
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                outline?.setRoundRect(0, 0, view.width, view.height, this@SearchInternVH.dpToPxFloat(16))
            }
        }
    }

    override fun upload() {
        val uuid = intern?.uuid
        // A null, empty or whitespace-only uuid sends nothing.
        if (!uuid.isNullOrBlank()) {
            // The event is built on page chain "ssjgy" and sent as soon as its fields are set.
            DAHelper.DAPageChain("ssjgy").apply {
                eventType = "exposure"
                eventId = "sxs_1000074"
                eventParam = intern?.uuid
                eventValue = "xgzw"
            }.send()
        }
    }

    override fun tag(): Any? {
        // This is null when no intern is bound.
        return intern?.uuid
    }
}
