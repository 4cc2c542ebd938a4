/*
 * Holds an inflated wiki card for search results, keeps a title and summary as plain strings, and
 * clips the root view to a 16 dp rounded rectangle.
 */
package com.quavoro.job.ui.search.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobItemSearchWikiBinding

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.quavoro.ktutils.core.dpToPxFloat

class WikiVH private constructor(
    val binding: JobItemSearchWikiBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both start empty and are only stored here; nothing in this holder writes them into the
     * views.
     */
    var title: String = ""
    var summary: String = ""
    constructor(group: ViewGroup) : this(JobItemSearchWikiBinding.inflate(LayoutInflater.from(group.context), group, false))

    init {
        //设置倒角
        binding.root.clipToOutline = true
        // The outline uses the view's size at the moment it is requested.
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                outline?.setRoundRect(0, 0, view.width, view.height, this@WikiVH.dpToPxFloat(16))
            }
        }
    }
}
