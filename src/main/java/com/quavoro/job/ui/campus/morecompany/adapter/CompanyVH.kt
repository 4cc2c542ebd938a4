/*
 * Binds one company row from JobItemMoreCompanyBinding, loading the logo through Glide and filling
 * the name, the info line and the job count.
 */
package com.quavoro.job.ui.campus.morecompany.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.job.databinding.JobItemMoreCompanyBinding
import com.quavoro.job.model.CampusCompanyListResponse
import com.quavoro.util.ellipsizeText
import com.quavoro.util.positionText

class CompanyVH(
    parent: ViewGroup,
    private val binding: JobItemMoreCompanyBinding = JobItemMoreCompanyBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: CampusCompanyListResponse.Data) {
        val ivCompany = binding.ivCompany
        // Request the logo sized to the image view's layout bounds
        val imageUrl = resizeImageUrl(
            item.logo,
            ivCompany.layoutParams?.width ?: 0,
            ivCompany.layoutParams?.height ?: 0,
            90
        )
        val options = Options<Drawable>()
        val builder = Glide.with(ivCompany).asDrawable().let {
            // Cross-fade is added only when the default Options enables it.
            if (options.crossFade) it.transition(Options.crossFadeTransition()) else it
        }
        builder.loadInto(imageUrl, options, ivCompany)
        // The name is shortened with ellipsizeText at a limit of 14.
        binding.tvCompanyName.text = ellipsizeText(item.name, 14)
        // Uses only the first city, and null cities pass null on to positionText.
        binding.tvCompanyInfo.text = positionText(
            item.cities?.firstOrNull(),
            item.industry,
            item.scale,
            limit = 3
        )
        // A count of zero or less shows the no-jobs text.
        binding.tvJobCount.text =
            if (item.jobCount > 0) "在招职位数 ${item.jobCount}" else "暂无在招职位"
        // Apply time is always hidden in this list.
        binding.tvApplyTime.visibility = View.GONE
    }
}
