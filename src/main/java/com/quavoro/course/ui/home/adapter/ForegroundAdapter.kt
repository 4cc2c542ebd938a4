/*
 * Binds each banner page's picture. The tap handler is attached once per holder, when the holder
 * is created, so rebinding a recycled page adds no further listeners.
 */
package com.quavoro.course.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.course.databinding.CourseBannerForegroundBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.view.onClick

/**
 * The pages of a course banner: each page's picture; a tap opens its app_url (ModuleItemClick).
 */
class ForegroundAdapter(val lifecycle: Lifecycle) :
    BaseBannerAdapter<HomeResponse.ImageAtom?, ForegroundAdapter.ForegroundHolder>(null) {

    class ForegroundHolder(val binding: CourseBannerForegroundBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForegroundHolder =
        ForegroundHolder(CourseBannerForegroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            binding.image.onClick(ModuleItemClick(this@ForegroundAdapter, this, 1))
        }

    override fun bindData(holder: ForegroundHolder, data: HomeResponse.ImageAtom?) {
        // Uses bgUrl only when imgUrl is present but blank. A null item or a null imgUrl passes
        // null to the loader, with no fallback.
        holder.binding.image.load(data?.imgUrl?.ifBlank { data.bgUrl })
    }
}
