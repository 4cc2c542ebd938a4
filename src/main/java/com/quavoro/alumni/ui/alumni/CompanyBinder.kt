/*
 * Fills one company row: rank badge, logo, name, tag line, open-job count and collect icon, then
 * wires two clicks. Tapping the icon passes the company to the fragment's toggleCollect; tapping
 * elsewhere on the row opens the company page and records a tracking event through the fragment.
 */
package com.quavoro.alumni.ui.alumni

import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.base.BindingHolder
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.util.formatTags
import common.CompanyNavigator
import common.R
import databinding.ItemCompanyBinding

internal class CompanyBinder(
    private val companyNumImages: ArrayList<Int>,
    private val fragment: AlumniDeliverFragment,
) : (BindingHolder<ItemCompanyBinding>, AlumniDeliveryModel.Company) -> Unit {
    fun bindCompany(holder: BindingHolder<ItemCompanyBinding>, bean: AlumniDeliveryModel.Company) {
        val b = holder.binding
        // The badge is looked up by row index, so companyNumImages needs an entry for every
        // position bound, or this throws.
        b.ivNum.setImageResource(companyNumImages[holder.bindingAdapterPosition])
        b.ivCompany.loadImage(bean.logo, 5)
        b.tvName.text = bean.name
        b.tvTags.text = formatTags(
            listOf(bean.industry, bean.size, bean.location),
            0xFFCCCCCC.toInt(),
            dividerWidth = 1,
        )
        b.tvJobCount.text = "在招职位 ${bean.jobCount}"
        b.ivCollect.setImageResource(if (bean.isCollected) R.drawable.ic_collected else R.drawable.ic_uncollected)
        // onClick is ClickHelper's extension, reachable only inside this with block.
        with(ClickHelper) {
            b.ivCollect.onClick { fragment.toggleCollect(bean) }
            b.root.onClick {
                CompanyNavigator.open(fragment.requireContext(), bean.companyId)
                fragment.trackingSource.track("", "sxs_1000623")
            }
        }
    }

    override fun invoke(holder: BindingHolder<ItemCompanyBinding>, bean: AlumniDeliveryModel.Company) =
        bindCompany(holder, bean)
}
