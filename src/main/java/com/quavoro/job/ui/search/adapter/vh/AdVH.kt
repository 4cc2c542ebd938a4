/*
 * Holds one inflated ad row for the search list and reports a tag built from the bound ad; its
 * upload hook does nothing, so this holder sends no event.
 */
package com.quavoro.job.ui.search.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.databinding.JobItemListAdBinding

class AdVH private constructor(
    val binding: JobItemListAdBinding,
) : RecyclerView.ViewHolder(binding.root), IDaUpload {

    var adBean: AdBean? = null

    constructor(group: ViewGroup) : this(JobItemListAdBinding.inflate(LayoutInflater.from(group.context), group, false))

    override fun upload() {}

    override fun tag(): Any? {
        // The string template writes a missing bean or id as "null", so with no ad bound the tag
        // is "ad_null".
        return "ad_${adBean?.campaignUuid}"
    }
}
