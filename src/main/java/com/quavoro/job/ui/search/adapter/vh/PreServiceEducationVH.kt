/*
 * Holds an inflated pre-service education card and clips its root view to a rounded rectangle with
 * a 16 dp corner radius.
 */
package com.quavoro.job.ui.search.adapter.vh

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobItemSearchPreServiceEducationBinding
import com.quavoro.ktutils.core.dpToPxFloat

class PreServiceEducationVH private constructor(
    val binding: JobItemSearchPreServiceEducationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(group: ViewGroup) : this(JobItemSearchPreServiceEducationBinding.inflate(LayoutInflater.from(group.context), group, false))

    init {
        //设置倒角
        binding.root.clipToOutline = true
        // getOutline runs each time the outline is rebuilt, so the rectangle follows the view's
        // current width and height, and the radius is converted from dp on every call.
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                outline?.setRoundRect(0, 0, view.width, view.height, this@PreServiceEducationVH.dpToPxFloat(16))
            }
        }
    }
}
