/*
 * Fills one industry row: rank badge by position, industry name, its tags joined with a middle
 * dot, and a count line. Tapping the row opens the positions list filtered by this industry name
 * and records a tracking event through the fragment.
 */
package com.quavoro.alumni.ui.alumni

import android.text.SpannableStringBuilder
import androidx.core.text.color
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.base.BindingHolder
import com.quavoro.ktutils.view.ClickHelper
import databinding.ItemJobBinding

internal class IndustryBinder(
    private val industryNumImages: ArrayList<Int>,
    private val fragment: AlumniDeliverFragment,
) : (BindingHolder<ItemJobBinding>, AlumniDeliveryModel.Industry) -> Unit {
    fun bindIndustry(holder: BindingHolder<ItemJobBinding>, bean: AlumniDeliveryModel.Industry) {
        val b = holder.binding
        // industryNumImages needs an entry for every bound position, since the badge is picked by
        // index.
        b.ivNum.setImageResource(industryNumImages[holder.bindingAdapterPosition])
        b.tvTitle.text = bean.name
        b.tvSubtitle.text = bean.tags.joinToString(" · ")
        // For jobCount 12 the text reads 等12个职位, with only 12 drawn in the span color.
        b.tvCount.text = SpannableStringBuilder()
            .append("等")
            .color(0xFF3577FF.toInt()) { append("${bean.jobCount}") }
            .append("个职位")
        with(ClickHelper) {
            b.root.onClick {
                PositionsListActivity.startWithIndustry(fragment.requireContext(), bean.name)
                fragment.trackingSource.track("", "sxs_1000624")
            }
        }
    }

    override fun invoke(holder: BindingHolder<ItemJobBinding>, bean: AlumniDeliveryModel.Industry) =
        bindIndustry(holder, bean)
}
